/*
 * Provider whose get result depends on kind: 0 builds a component from its dependency sets and a
 * runtime, 1 creates a ContextInstance, and any other kind delegates to FirebaseApp.b. The two
 * stored objects mean different things per kind and are cast inside get, so a mismatched pair
 * fails there with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentProvider2 implements Provider {
  public final int kind;
  public final Object first;
  public final Object second;

  public ComponentProvider2(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    Object second = this.second;
    Object first = this.first;
    switch (kind) {
      case 0:
        ComponentRuntime runtime = (ComponentRuntime) first;
        Component component = (Component) second;
        ComponentFactory factory = component.factory;
        ComponentBuilder builder = new ComponentBuilder();
        HashSet directSets = new HashSet();
        HashSet direct = new HashSet();
        HashSet deferred = new HashSet();
        HashSet providerSets = new HashSet();
        HashSet providers = new HashSet();
        Set dependencies = component.dependencies;
        Set subcomponents = component.subcomponents;
        // Sorts each dependency by injection and type: injection 0 goes to the direct or
        // direct-set bucket, injection 2 to deferred, any other injection to provider or
        // provider-set, with type 2 choosing the set bucket; e.g. injection 1, type 2 lands in
        // providerSets.
        for (ComponentDependency dependency : (Set<ComponentDependency>) dependencies) {
          int injection = dependency.injection;
          int type = dependency.type;
          boolean isDirect = false;
          if (injection == 0) {
            isDirect = true;
          }
          InterfaceKey key = dependency.key;
          if (isDirect) {
            if (type == 2) {
              directSets.add(key);
            } else {
              direct.add(key);
            }
          } else if (injection == 2) {
            deferred.add(key);
          } else if (type == 2) {
            providerSets.add(key);
          } else {
            providers.add(key);
          }
        }
        // Any subcomponent adds a DependencyMarker key to the direct dependencies.
        if (!subcomponents.isEmpty()) {
          direct.add(InterfaceKey.of(DependencyMarker.class));
        }
        // The buckets are wrapped read-only before the factory sees them, while subcomponents is
        // passed through as is.
        builder.directDependencies = Collections.unmodifiableSet(direct);
        builder.providerDependencies = Collections.unmodifiableSet(providers);
        builder.deferredDependencies = Collections.unmodifiableSet(deferred);
        builder.directSetDependencies = Collections.unmodifiableSet(directSets);
        builder.providerSetDependencies = Collections.unmodifiableSet(providerSets);
        builder.subcomponents = subcomponents;
        builder.runtime = runtime;
        return factory.create(builder);
      case 1:
        return new ContextInstance((Context) first, (String) second);
      default:
        return FirebaseApp.b((FirebaseApp) first, (Context) second);
    }
  }
}
