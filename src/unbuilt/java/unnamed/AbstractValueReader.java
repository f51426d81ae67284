/*
 * Abstract base whose two Object fields change meaning with the constructor used, so each method
 * works only on instances built for it. The int constructor with type 3 gives the typed getters a
 * ConcurrentHashMap and an e0 converter. The Context and Class constructor feeds build, and the
 * transport and key constructor feeds execute. On an instance built another way, the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractValueReader implements RequestExecutor, MessageDigester {
    public final Object store;
    public Object converter;

    public AbstractValueReader(int type) {
        switch (type) {
            case 3:
                store = new ConcurrentHashMap();
                converter = new io.bidmachine.rendering.internal.meanbackground.e0();
                break;
            default:
                // Any type other than 3 wraps this instance in a ReaderHandle and leaves converter
                // null.
                store = new ReaderHandle(this);
                break;
        }
    }

    public abstract void prepare();

    public abstract void release();

    public abstract void reset();

    public boolean getBoolean(String key, boolean defaultValue) {
        io.bidmachine.rendering.internal.meanbackground.e0 holder =
                (io.bidmachine.rendering.internal.meanbackground.e0) converter;
        // Passing the default to getRaw makes a missing key come back as that Boolean, which the
        // first branch then returns.
        Object raw = getRaw(key, Boolean.valueOf(defaultValue));
        io.bidmachine.media3.exoplayer.source.o delegate = (io.bidmachine.media3.exoplayer.source.o) holder.c_3;
        Boolean result = null;

        // Non-Boolean values are parsed only when D yields a non-null string: "TRUE" gives true
        // and "yes" gives false. A null string falls through to defaultValue.
        if (raw != null) {
            Boolean directBool = raw instanceof Boolean ? (Boolean) raw : null;
            if (directBool != null) {
                result = directBool;
            } else {
                String str = delegate.D(raw);
                if (str != null) {
                    try {
                        result = Boolean.valueOf(str);
                    } catch (Exception e) {
                        io.bidmachine.core.a.i(e);
                    }
                }
            }
        }

        return result != null ? result : defaultValue;
    }

    public int getInt(String key) {
        io.bidmachine.rendering.internal.meanbackground.e0 holder =
                (io.bidmachine.rendering.internal.meanbackground.e0) converter;
        Object raw = getRaw(key, 0);
        io.bidmachine.media3.exoplayer.source.o delegate = (io.bidmachine.media3.exoplayer.source.o) holder.c_3;
        Integer result = null;

        // Tries C, then a Double, then B, then Integer.valueOf on D's string. A Double 3.9 that C
        // does not take becomes 3, and "x" is caught, passed to a.i and ends as 0.
        if (raw != null) {
            Integer directInt = delegate.C(raw);
            if (directInt != null) {
                result = directInt;
            } else {
                Double doubleVal = raw instanceof Double ? (Double) raw : null;
                if (doubleVal != null) {
                    result = doubleVal.intValue();
                } else {
                    Float floatVal = delegate.B(raw);
                    if (floatVal != null) {
                        result = floatVal.intValue();
                    } else {
                        String str = delegate.D(raw);
                        if (str != null) {
                            try {
                                result = Integer.valueOf(str);
                            } catch (Exception e) {
                                io.bidmachine.core.a.i(e);
                            }
                        }
                    }
                }
            }
        }

        // 0 is both the missing-key default and the conversion fallback, so callers cannot tell it
        // from a stored 0.
        return result != null ? result : 0;
    }

    public Object getRaw(Object key, Object defaultValue) {
        ConcurrentHashMap map = (ConcurrentHashMap) store;
        // containsKey separates absent keys from present ones; ConcurrentHashMap throws
        // NullPointerException for a null key.
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return defaultValue;
    }

    public String getString(String key) {
        io.bidmachine.rendering.internal.meanbackground.e0 holder =
                (io.bidmachine.rendering.internal.meanbackground.e0) converter;
        Object raw = getRaw(key, null);
        return holder.f(raw);
    }

    @Override
    public HttpResponse2 execute(ConfigHolder config) {
        HttpRequest request = buildRule(config);
        HttpTransport transport = (HttpTransport) converter;
        // getClass only null-checks the transport; the static performRequest receives just the
        // request.
        transport.getClass();
        return HttpTransport.performRequest(request);
    }

    public abstract HttpRequest buildRule(ConfigHolder config);

    @Override
    public ModelLoader build(LoaderRegistry registry) {
        Context context = (Context) store;
        Class type = (Class) converter;
        return new FileUriModelLoader(context, registry.build(File.class, type), registry.build(Uri.class, type), type);
    }

    public AbstractValueReader(Context source, Class type) {
        store = source;
        converter = type;
    }

    public AbstractValueReader(HttpTransport transport, String key) {
        converter = transport;
        store = key;
    }
}
