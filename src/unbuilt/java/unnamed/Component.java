/*
 * Describes a registered component: the interface keys it provides, its dependencies and
 * subcomponents, two ints named version and type, and the factory that produces it. Builders start
 * from a key or a class, while create wraps a ready instance. All three sets are exposed only as
 * unmodifiable views.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
   public final String name;
   public final Set providedInterfaces;
   public final Set dependencies;
   public final int version;
   public final int type;
   public final ComponentFactory factory;
   public final Set subcomponents;

   public static ComponentBuilder ofKey(InterfaceKey key) {
      return new ComponentBuilder(key, new InterfaceKey[0]);
   }

   public static ComponentBuilder ofClass(Class cls) {
      return new ComponentBuilder(cls, new Class[0]);
   }

   /**
    * Keys go into a HashSet, so repeated interfaces collapse, and each extra interface is passed
    * to checkNotNull with "Null interface" before keying. The result has no name, empty
    * dependencies and subcomponents, version and type 0, and an InstanceFactory over the instance.
    */
   public static Component create(Object instance, Class anInterface, Class... additionalInterfaces) {
      HashSet interfaces = new HashSet();
      HashSet deps = new HashSet();
      HashSet subs = new HashSet();
      interfaces.add(InterfaceKey.of(anInterface));
      int count = additionalInterfaces.length;

      for(int index = 0; index < count; ++index) {
         Class iface = additionalInterfaces[index];
         ResourceUtils.checkNotNull(iface, "Null interface");
         interfaces.add(InterfaceKey.of(iface));
      }

      InstanceFactory instanceFactory = new InstanceFactory(instance, 1);
      return new Component((String)null, new HashSet(interfaces), new HashSet(deps), 0, 0, instanceFactory, subs);
   }

   public Component(String name, Set providedInterfaces, Set dependencies, int version, int type, ComponentFactory factory, Set subcomponents) {
      this.name = name;
      this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
      this.dependencies = Collections.unmodifiableSet(dependencies);
      this.version = version;
      this.type = type;
      this.factory = factory;
      this.subcomponents = Collections.unmodifiableSet(subcomponents);
   }

   /**
    * Name and subcomponents are left out of the text.
    */
   @Override
   public final String toString() {
      return "Component<" + Arrays.toString(this.providedInterfaces.toArray()) + ">{" + this.version + ", type=" + this.type
            + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
   }
}
