/*
 * Gson type adapter whose behaviour is fixed by kind: 0 reads and writes JSON arrays into
 * collections through an element adapter, 1 converts date strings to Date, Timestamp or
 * java.sql.Date, and 2 maps strings to enum constants. Each constructor fills source and state
 * with objects of different types, and read, write and toString cast them back according to kind.
 * Date mode keeps a list of DateFormat instances: parsing tries each in order and then an ISO 8601
 * parser, while formatting uses only the first. Checked exceptions from the reader and writer
 * escape through sneakyThrow without being declared.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public final class FlexibleTypeAdapter extends FlexibleTypeBase {
    /**
     * 0 is collection, 1 is date and 2 is enum; source and state change type with it.
     */
    public final int kind;
    public final Object source;
    public final Object state;

    /**
     * Collection mode: source wraps the element adapter with the runtime type, and state builds a
     * new empty collection on every read.
     */
    public FlexibleTypeAdapter(Gson gson, Type type, FlexibleTypeBase flexibleTypeBase, CollectionConstructor collectionConstructor) {
        super();
        this.kind = 0;
        this.source = new RuntimeTypeWrapper(gson, flexibleTypeBase, type);
        this.state = collectionConstructor;
    }

    public FlexibleTypeAdapter(Class cls, int i, int i2) {
        super();
        this.kind = 1;
        this.state = new ArrayList();
        // An unsupported class throws IllegalArgumentException here, before any format is added.
        validateDateType(cls);
        this.source = cls;
        ArrayList arrayList = (ArrayList) this.state;
        Locale locale = Locale.US;
        // The US format always sits at index 0, so write always produces US-formatted text
        // whatever the device locale.
        arrayList.add(DateFormat.getDateTimeInstance(i, i2, locale));
        // The default-locale format is added only when it differs from US, so no format appears
        // twice.
        if (!Locale.getDefault().equals(locale)) {
            ((ArrayList) this.state).add(DateFormat.getDateTimeInstance(i, i2));
        }
        // On a German default locale with RuntimeVersion.major 11, the list ends as US, German,
        // then this format; on a US default locale with major 8 it holds only the US format.
        if (RuntimeVersion.major >= 9) {
            ((ArrayList) this.state).add(FlowConverter.dateTimeFormat(i, i2));
        }
    }

    /**
     * Pattern-based date mode: the pattern is applied in US then default-locale form, with no
     * version-dependent third format.
     */
    public FlexibleTypeAdapter(Class cls, String str) {
        super();
        this.kind = 1;
        this.state = new ArrayList();
        validateDateType(cls);
        this.source = cls;
        ArrayList arrayList = (ArrayList) this.state;
        Locale locale = Locale.US;
        arrayList.add(new SimpleDateFormat(str, locale));
        if (Locale.getDefault().equals(locale)) {
            return;
        }
        ((ArrayList) this.state).add(new SimpleDateFormat(str));
    }

    /**
     * Enum mode: source maps every accepted string to its constant, and state maps each constant
     * to the name it is written as.
     */
    public FlexibleTypeAdapter(Class cls) {
        super();
        this.kind = 2;
        HashMap hashMap = new HashMap();
        this.source = hashMap;
        this.state = new HashMap();
        try {
            for (Enum constant : (Enum[]) cls.getEnumConstants()) {
                String name = constant.name();
                // If present, the annotation's value replaces the constant name for both reading
                // and writing, while alternates are accepted only when reading.
                NameAnnotation nameAnnotation = (NameAnnotation) cls.getField(name).getAnnotation(NameAnnotation.class);
                if (nameAnnotation != null) {
                    name = nameAnnotation.value();
                    for (String str : nameAnnotation.alternate()) {
                        hashMap.put(str, constant);
                    }
                }
                // A later constant whose name or alternate repeats an earlier string overwrites
                // that earlier mapping.
                hashMap.put(name, constant);
                ((HashMap) this.state).put(constant, name);
            }
        } catch (NoSuchFieldException e) {
            ErrorLogger.throwAssertion(e);
            throw null;
        }
    }

    public static void validateDateType(Class cls) {
        // Classes are compared by identity, so subclasses of these three are rejected.
        if (cls == Date.class || cls == Timestamp.class || cls == java.sql.Date.class) {
            return;
        }
        throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + cls);
    }

    @Override // unnamed.FlexibleTypeBase
    public final Object read(JsonReader jsonReader) {
        try {
            Object obj = null;
            switch (this.kind) {
                case 0:
                    // The null token is consumed so the reader advances past it.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        return null;
                    }
                    Collection collection = (Collection) ((CollectionConstructor) this.state).construct();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        collection.add(((RuntimeTypeWrapper) this.source).adapter.read(jsonReader));
                    }
                    jsonReader.endArray();
                    return collection;
                case 1:
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        return null;
                    }
                    String nextString = jsonReader.nextString();
                    Date date;
                    // DateFormat objects keep mutable state, so parse and format both lock the
                    // shared list.
                    synchronized (((ArrayList) this.state)) {
                        // Try each configured format first, then fall back to ISO 8601.
                        parsed:
                        {
                            Iterator it = ((ArrayList) this.state).iterator();
                            while (it.hasNext()) {
                                try {
                                    // The first format that parses without ParseException wins and
                                    // the rest are skipped.
                                    date = ((DateFormat) it.next()).parse(nextString);
                                    break parsed;
                                } catch (ParseException unused) {
                                }
                            }
                            try {
                                // Reached only after every listed format fails; an ISO failure is
                                // rethrown with the original string attached.
                                date = IsoDateParser.parse(nextString, new ParsePosition(0));
                            } catch (ParseException e) {
                                throw new DateParseException(nextString, e);
                            }
                        }
                    }
                    // The parsed Date is rebuilt from its epoch milliseconds when a Timestamp or
                    // java.sql.Date is requested.
                    Class cls = (Class) this.source;
                    if (cls == Date.class) {
                        obj = date;
                    } else if (cls == Timestamp.class) {
                        obj = new Timestamp(date.getTime());
                    } else if (cls == java.sql.Date.class) {
                        obj = new java.sql.Date(date.getTime());
                    } else {
                        SwitchDispatcher.failInstantiation();
                    }
                    return obj;
                default:
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        return null;
                    }
                    // A string absent from the map makes HashMap.get return null, so unknown names
                    // read as null rather than failing.
                    return (Enum) ((HashMap) this.source).get(jsonReader.nextString());
            }
        } catch (Throwable thrown) {
            // Any exception, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.FlexibleTypeBase
    public final void write(JsonWriter jsonWriter, Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    Collection collection = (Collection) obj;
                    if (collection == null) {
                        jsonWriter.nullValue();
                        return;
                    }
                    jsonWriter.beginArray();
                    Iterator it = collection.iterator();
                    while (it.hasNext()) {
                        ((RuntimeTypeWrapper) this.source).write(jsonWriter, it.next());
                    }
                    jsonWriter.endArray();
                    return;
                case 1:
                    Date date = (Date) obj;
                    if (date == null) {
                        jsonWriter.nullValue();
                        return;
                    } else {
                        synchronized (((ArrayList) this.state)) {
                            jsonWriter.value(((DateFormat) ((ArrayList) this.state).get(0)).format(date));
                        }
                        return;
                    }
                default:
                    Enum value = (Enum) obj;
                    // A null constant, or one with no entry in state, writes a JSON null.
                    jsonWriter.value(value == null ? null : (String) ((HashMap) this.state).get(value));
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 1:
                DateFormat dateFormat = (DateFormat) ((ArrayList) this.state).get(0);
                if (dateFormat instanceof SimpleDateFormat) {
                    // A pattern-based format shows its pattern, and any other shows its class
                    // name.
                    return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) dateFormat).toPattern() + ")";
                }
                return "DefaultDateTypeAdapter(" + dateFormat.getClass().getSimpleName() + ")";
            default:
                return super.toString();
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable leaves as-is; callers write throw on the result
        // only to satisfy flow analysis, because the method never returns.
        throw (T) thrown;
    }
}
