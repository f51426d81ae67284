/*
 * Robolectric tests of BlockStore's Unity-facing API, where every call reports through an awaiter.
 * The anonymous awaiters below record each callback as a string in events. settle runs work queued
 * on the main looper and then drains events, so each assertion sees exactly the callbacks from
 * calls made since the previous settle. Cases cover writing, reading, listing, single and full
 * deletes, a non-ASCII value and a missing key.
 */
package com.dratelix.storage.blockstore.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.valrerix.permissions.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BlockStoreTest {

    /**
     * Shared by all three awaiters. Order of entries is the order callbacks arrived in.
     */
    private final List<String> events = new ArrayList<>();
    private BlockStore store;

    private final UnitAwaiter unit = new UnitAwaiter() {
        @Override public void Complete() { events.add("done"); }
        @Override public void Fail(String error) { events.add("fail " + error); }
    };
    private final MaybeStringAwaiter text = new MaybeStringAwaiter() {
        @Override public void Complete(String value) { events.add("value " + value); }
        // The no-argument Complete means the key had no stored value, recorded as none.
        @Override public void Complete() { events.add("none"); }
        @Override public void Fail(String error) { events.add("fail " + error); }
    };
    private final MaybeKeyValueArrayAwaiter all = new MaybeKeyValueArrayAwaiter() {
        @Override public void Complete(KeyValue[] value) {
            String[] found = new String[value.length];
            // Each entry is turned into key=value text so the whole result fits in one string.
            for (int i = 0; i < value.length; i++) found[i] = value[i].key + "=" + value[i].value;
            // Sorting makes the recorded line independent of the order ReadAll lists entries in.
            // For example, entries player=Ана and level=7 always give "all level=7,player=Ана".
            Arrays.sort(found);
            events.add("all " + String.join(",", found));
        }
        // Recorded as "all none", which the test expects after DeleteAll has emptied the store.
        @Override public void Complete() { events.add("all none"); }
        @Override public void Fail(String error) { events.add("fail " + error); }
    };

    @Before
    public void startGame() {
        // A fully set-up MainActivity serves as the Context the store is created with.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UnityBridge.getMainThread();
        store = new BlockStore(activity);
    }

    private List<String> settle() {
        // Idling the main looper runs any callbacks queued there before events is copied.
        shadowOf(Looper.getMainLooper()).idle();
        // A copy is returned before clearing, so the caller's list isn't emptied along with
        // events.
        List<String> got = new ArrayList<>(events);
        events.clear();
        return got;
    }

    @Test
    public void writesReadsAndDeletesKeys() {
        // The Cyrillic value checks that non-ASCII text comes back unchanged through both Read and
        // ReadAll.
        store.Write("player", "Ана", unit);
        store.Write("level", "7", unit);
        // Two writes before one settle give two "done" entries, in call order.
        assertEquals(Arrays.asList("done", "done"), settle());

        store.Read("player", text);
        assertEquals(Arrays.asList("value Ана"), settle());
        store.ReadAll(all);
        assertEquals(Arrays.asList("all level=7,player=Ана"), settle());

        // After deleting player, Read reports none and ReadAll lists only level=7, so Delete
        // removes just the one key.
        store.Delete("player", unit);
        assertEquals(Arrays.asList("done"), settle());
        store.Read("player", text);
        assertEquals(Arrays.asList("none"), settle());
        store.ReadAll(all);
        assertEquals(Arrays.asList("all level=7"), settle());

        store.DeleteAll(unit);
        assertEquals(Arrays.asList("done"), settle());
        store.ReadAll(all);
        assertEquals(Arrays.asList("all none"), settle());
    }

    @Test
    public void readOfMissingKeyCompletesWithoutValue() {
        store.Read("nothing", text);
        assertEquals(Arrays.asList("none"), settle());
        // Reading the missing key again after storing another one shows a miss stays a miss once
        // the store holds data.
        store.Write("other", "x", unit);
        settle();
        store.Read("nothing", text);
        assertEquals(Arrays.asList("none"), settle());
    }
}
