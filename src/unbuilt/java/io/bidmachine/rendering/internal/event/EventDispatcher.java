/*
 * Adapts a captured sink, model and argument array to a one-argument function over a list. A
 * non-null list goes through the static model dispatch, and a null list falls back to the sink's
 * key dispatch.
 */
package io.bidmachine.rendering.internal.event;

import io.bidmachine.rendering.model.RenderModel;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ComponentBuilder;

public final class EventDispatcher implements Function1<List, Unit> {

    public final ComponentBuilder sink;
    public final RenderModel model;
    public final List keys;
    public final Object[] args;

    public EventDispatcher(ComponentBuilder sink, RenderModel model, List keys, Object... args) {
        this.sink = sink;
        this.model = model;
        this.keys = keys;
        this.args = args;
    }

    @Override
    public Unit invoke(List models) {
        if (models != null) {
            // Each call passes its own copy of args, so a callee that changes its array cannot
            // change the arguments of later invocations.
            ComponentBuilder.dispatchModels(sink, model, models, Arrays.copyOf(args, args.length));
        } else {
            // No models given: fall back to the keys.
            this.sink.dispatchKeys(this.keys, this.model, Arrays.copyOf(args, args.length));
        }
        // Function1 requires a return value, so every path returns Unit.
        return Unit.INSTANCE;
    }
}
