/*
 * Returns the shared SerializableEntitySerializer instance as the kotlinx serializer for
 * SerializableEntity.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EntitySerializerProvider {
    @NotNull
    public final KSerializer<SerializableEntity> serializer() {
        return SerializableEntitySerializer.INSTANCE;
    }
}
