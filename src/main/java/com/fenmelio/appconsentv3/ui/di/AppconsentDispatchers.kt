package com.fenmelio.appconsentv3.ui.di

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the coroutine dispatchers used by the UI.
 *
 * @property defaultCoroutineDispatcher the default coroutine dispatcher
 * @property mainCoroutineDispatcher the main coroutine dispatcher
 * @property ioCoroutineDispatcher the io coroutine dispatcher
 */
data class AppconsentDispatchers(
    internal val defaultCoroutineDispatcher: CoroutineDispatcher,
    internal val mainCoroutineDispatcher: CoroutineDispatcher,
    internal val ioCoroutineDispatcher: CoroutineDispatcher)
