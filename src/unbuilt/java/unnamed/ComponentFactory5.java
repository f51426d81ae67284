/*
 * Firebase component factory whose kind selects what create builds: kind 0 assembles a
 * PersistentStore from the Context, the FirebaseApp persistence key, a set provider for
 * EmptyRbNode, a PlatformComponent provider and the executor qualified by the stored key; any
 * other kind delegates to FirebaseMessagingRegistrar.a with the key and builder.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory5 implements ComponentFactory {
    public final InterfaceKey component;
    public final int kind;

    public ComponentFactory5(final InterfaceKey component, final int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object create(final ComponentBuilder componentBuilder) {
        switch (this.kind) {
            default: {
                return FirebaseMessagingRegistrar.a(this.component, componentBuilder);
            }
            case 0: {
                return new PersistentStore((Context) componentBuilder.get((Class) Context.class),
                        ((FirebaseApp) componentBuilder.get((Class) FirebaseApp.class)).getPersistenceKey(),
                        componentBuilder.setOfProvider(InterfaceKey.of((Class) EmptyRbNode.class)),
                        componentBuilder.getProvider((Class) PlatformComponent.class),
                        (Executor) componentBuilder.getQualified(this.component));
            }
        }
    }
}
