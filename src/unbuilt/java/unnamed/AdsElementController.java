/*
 * Serves several roles from one abstract base whose single target is set by the constructor
 * chosen: an ArrayDeque created with capacity 20, an AdProcessCallback, or any object passed in.
 * Each method casts target to the type it needs, so it works only on an instance built with a
 * matching target and otherwise throws ClassCastException. optValue and putValue read or rewrite
 * one key through the abstract getJson and setJson.
 */
package unnamed;

import io.bidmachine.AdProcessCallback;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdsElementController implements MessageDigester, io.bidmachine.unified.c {
    public final Object target;

    public AdsElementController() {
        char[] chars = CharTable.values;
        this.target = new ArrayDeque(20);
    }

    public abstract void destroy();

    /**
     * The result is keyed by the looked-up value and maps to the field's own value, e.g. fields
     * {a=x} with values {a=v} give {v=x}. Null or empty input returns null, no fields returns an
     * empty map, and a repeated looked-up value keeps the last field visited.
     */
    public HashMap filterExisting(HashMap values) {
        if (ValueChecks.isNullOrEmpty(values)) {
            return null;
        }
        HashMap fields = getFields();
        if (ValueChecks.isNullOrEmpty(fields)) {
            return new HashMap();
        }
        HashMap result = new HashMap();
        for (String key : (Set<String>) fields.keySet()) {
            String value = (String) values.get(key);
            if (ValueChecks.hasText(value)) {
                result.put(value, (String) fields.get(key));
            }
        }
        return result;
    }

    public abstract HashMap getFields();

    public abstract JSONObject getJson() throws JSONException;

    public abstract boolean isActive();

    public abstract boolean isReady();

    public void onAdFormExpired(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.ads.networks.gam_dynamic.e error) {
        io.bidmachine.g2.l(((io.bidmachine.rendering.internal.controller.b0) this.target).b_3, "AdsElement (" + adForm + ") - onAdFormExpired - " + error, true);
    }

    public void onAdFormFailToLoad(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.ads.networks.gam_dynamic.e error) {
        // Passes a message naming the ad form and error with a true flag, then calls remove on the
        // controller's o with the form; onAdFormLoaded does the same with a false flag.
        io.bidmachine.rendering.internal.controller.b0 controller = (io.bidmachine.rendering.internal.controller.b0) this.target;
        io.bidmachine.g2.l(controller.b_3, "AdsElement (" + adForm + ") - onAdFormFailToLoad - " + error, true);
        controller.o.remove(adForm);
    }

    public void onAdFormFailToShow(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.ads.networks.gam_dynamic.e error) {
        io.bidmachine.g2.l(((io.bidmachine.rendering.internal.controller.b0) this.target).b_3, "AdsElement (" + adForm + ") - onAdFormFailToShow - " + error, true);
    }

    public void onAdFormLoaded(io.bidmachine.rendering.internal.adform.a adForm) {
        io.bidmachine.rendering.internal.controller.b0 controller = (io.bidmachine.rendering.internal.controller.b0) this.target;
        io.bidmachine.g2.l(controller.b_3, "AdsElement (" + adForm + ") - onAdFormLoaded", false);
        controller.o.remove(adForm);
    }

    public void onAdFormShown(io.bidmachine.rendering.internal.adform.a adForm) {
        io.bidmachine.g2.l(((io.bidmachine.rendering.internal.controller.b0) this.target).b_3, "AdsElement (" + adForm + ") - onAdFormShown", false);
    }

    public Object optValue(Object fallback, String key) {
        try {
            Object opt = getJson().opt(key);
            // A missing key makes opt return null, so the fallback is used both then and when
            // getJson throws.
            return opt != null ? opt : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }

    public abstract void reset();

    public abstract boolean applyMap(HashMap map);

    public abstract void setJson(JSONObject json);

    public abstract void setName(String name);

    public AdsElementController(AdProcessCallback callback) {
        // getClass makes a null callback fail here with NullPointerException rather than later in
        // notifyExpired.
        callback.getClass();
        this.target = callback;
    }

    public AdsElementController(Object obj) {
        this.target = obj;
    }

    @Override
    public DataLoader createNode(LoaderRegistry registry) {
        return new EvaluatorModelLoader((ValueEvaluator) this.target, 2);
    }

    public HashMap createMap() {
        return new HashMap();
    }

    public void enqueue(PooledObject item) {
        ArrayDeque queue = (ArrayDeque) this.target;
        // Items offered when 20 are already queued are dropped without notice.
        if (queue.size() < 20) {
            queue.offer(item);
        }
    }

    public void notifyExpired() {
        ((AdProcessCallback) this.target).processExpired();
    }

    public void putValue(Object obj, String key) {
        try {
            // Reading, changing and writing back keeps getJson and setJson as the only access to
            // the stored JSON; any failure, including JSONException, escapes unchecked through
            // sneakyThrow.
            JSONObject json = getJson();
            json.put(key, obj);
            setJson(json);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable propagates as it is;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
