/*
 * Stores SessionConfigs as JSON text for DataStore. readFrom reads the whole stream into a string
 * and decodes it with the default Json instance and the class serializer, while writeTo encodes
 * with the same pair and writes the bytes. getDefaultValue returns a shared instance whose five
 * constructor arguments are all null.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

public final class SessionConfigSerializer implements Serializer {
    public static final SessionConfigSerializer INSTANCE = new SessionConfigSerializer();
    public static final SessionConfigs defaultValue = new SessionConfigs(null, null, null, null, null);

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public final Object readFrom(InputStream inputStream, CoroutineContinuation continuation) throws CorruptionException {
        try {
            Json json = Json.Default;
            String text = kotlin.text.b.h(StreamUtils.readBytes(inputStream));
            json.getSerializersModule();
            return (SessionConfigs) json.decodeFromString((DeserializationStrategy) SessionConfigs.Companion.serializer(), text);
        } catch (Exception e) {
            throw new CorruptionException("Cannot parse session configs", e);
        }
    }

    @Override
    public final Object writeTo(Object obj, OutputStream outputStream, CoroutineContinuation continuation) throws IOException {
        SessionConfigs sessionConfigs = (SessionConfigs) obj;
        // Encoding and write failures are not wrapped and propagate to the caller unchanged.
        outputStream.write(kotlin.text.b.i(Json.Default.encodeToString((SerializationStrategy) SessionConfigs.Companion.serializer(), sessionConfigs)));
        return Unit.INSTANCE;
    }
}
