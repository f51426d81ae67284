/*
 * Holds suppliers for main, IO and default coroutine dispatchers. It exposes the main and IO
 * dispatchers through lazies, so a dispatcher is created only when it is first requested. DEFAULT
 * wires in the providers from DispatcherProviders.
 */
package io.bidmachine.util;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

import unnamed.LazyFactory;
import unnamed.SynchronizedLazy;

public final class Dispatchers2 {

    @NonNull
    public static final Dispatchers2 DEFAULT;

    static {
        DEFAULT = new Dispatchers2(DispatcherProviders.MAIN, DispatcherProviders.IO, DispatcherProviders.DEFAULT);
    }

    @NonNull
    public final Function0 mainProvider;
    @NonNull
    public final Function0 ioProvider;
    @NonNull
    public final Function0 defaultProvider;
    @NonNull
    public final SynchronizedLazy mainDispatcher;
    @NonNull
    public final SynchronizedLazy ioDispatcher;

    public Dispatchers2(
        Function0 mainProvider,
        Function0 ioProvider,
        Function0 defaultProvider
    ) {
        // getClass rejects null providers with NullPointerException before any field is assigned.
        mainProvider.getClass();
        ioProvider.getClass();
        defaultProvider.getClass();
        this.mainProvider = mainProvider;
        this.ioProvider = ioProvider;
        this.defaultProvider = defaultProvider;
        this.mainDispatcher = LazyFactory.create(new DispatcherFactory(this, 2));
        this.ioDispatcher = LazyFactory.create(new DispatcherFactory(this, 1));
        LazyFactory.create(new DispatcherFactory(this, 0));
    }

    @NotNull
    public final CoroutineDispatcher getIoDispatcher() {
        // The first call resolves the lazy. Later calls return the value it holds.
        return (CoroutineDispatcher) ioDispatcher.getValue();
    }

    @NotNull
    public final CoroutineDispatcher getMainDispatcher() {
        return (CoroutineDispatcher) mainDispatcher.getValue();
    }
}
