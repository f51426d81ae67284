package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

// Mode 0 exposes the provider's state as a read-only StateFlow, any other mode its events as a SharedFlow.
public final class StateOrSharedFlowGetter implements Function0 {

    /**
     * Fixed at construction; only 0 selects the state, and every other value falls through to the
     * events.
     */
    public final int mode;

    public final IlrdFlowProvider provider;

    public StateOrSharedFlowGetter(IlrdFlowProvider provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Each call wraps the flow again as a read-only view, so callers can observe the
        // provider's flows but never emit into them.
        switch (this.mode) {
            case 0:
                return FlowKt.asStateFlow(this.provider.mutableState);
            default:
                return FlowKt.asSharedFlow(this.provider.mutableEvents);
        }
    }
}
