package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

// Mode 0 exposes the provider's state as a read-only StateFlow, any other mode its events as a SharedFlow.
public final class ProviderFlowGetter implements Function0 {

    /**
     * Fixed at construction; only 0 returns the state, and any other value returns the events.
     */
    public final int mode;

    public final ImpressionDataProvider provider;

    public ProviderFlowGetter(ImpressionDataProvider provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // A new read-only wrapper is made on every call; the mutable state and events stay
        // reachable only through the provider.
        switch (this.mode) {
            case 0:
                return FlowKt.asStateFlow(this.provider.mutableState);
            default:
                return FlowKt.asSharedFlow(this.provider.mutableEvents);
        }
    }
}
