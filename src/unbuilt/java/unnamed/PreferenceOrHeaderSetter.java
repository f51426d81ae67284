/*
 * Function1 that writes one string value. Kind 0, set by the ContextInstance constructor, writes
 * it into MutablePreferences; kind 1, set by the one-argument constructor, adds it as a
 * Content-Encoding header on a ktor HeadersBuilder.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import io.ktor.http.HeadersBuilder;
import io.ktor.http.HttpHeaders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferenceOrHeaderSetter implements Function1 {
    public final int kind;
    public final String value;

    public PreferenceOrHeaderSetter(ContextInstance contextInstance, String str) {
        this.kind = 0;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.value;
        switch (i) {
            case 0:
                MutablePreferences mutablePreferences = (MutablePreferences) obj;
                // The same string is stored under campaignDetailsKey and then passed to
                // ContextInstance.writeValue.
                mutablePreferences.d(ContextInstance.campaignDetailsKey, str);
                ContextInstance.writeValue(mutablePreferences, str);
                return null;
            default:
                ((HeadersBuilder) obj).append(HttpHeaders.INSTANCE.getContentEncoding(), str);
                // Returns Unit for the header case, while the preferences case returns null.
                return Unit.INSTANCE;
        }
    }

    public PreferenceOrHeaderSetter(String str) {
        this.kind = 1;
        this.value = str;
    }
}
