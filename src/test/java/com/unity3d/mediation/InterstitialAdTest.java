/*
 * Drives InterstitialAd through load, show and close on a real MainActivity. A shared recorder
 * captures each listener callback together with the ad state at that moment, so the tests fix both
 * the order of callbacks and the state each one observes. A separate test covers showing before
 * loading, and another covers an empty ad unit id.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.valrerix.permissions.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    /**
     * Implements both the load and show listeners, so one instance can be passed to load and to
     * show. Each entry pairs the callback name with getAdState() read inside it.
     */
    static class Calls implements IInterstitialAdLoadListener, IInterstitialAdShowListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onInterstitialLoaded(InterstitialAd a) { seen.add("loaded:" + a.getAdState()); }
        @Override public void onInterstitialFailedLoad(InterstitialAd a, LoadError e, String m) { seen.add("failedLoad:" + e + ":" + a.getAdState()); }
        @Override public void onInterstitialShowed(InterstitialAd a) { seen.add("shown:" + a.getAdState()); }
        @Override public void onInterstitialClicked(InterstitialAd a) { seen.add("clicked"); }
        @Override public void onInterstitialClosed(InterstitialAd a) { seen.add("closed:" + a.getAdState()); }
        @Override public void onInterstitialFailedShow(InterstitialAd a, ShowError e, String m) { seen.add("failedShow:" + e); }
    }

    @Test
    public void loadsAndShowsOnMainActivity() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        InterstitialAd ad = new InterstitialAd(activity, "interstitialVideo");
        Calls calls = new Calls();
        ad.load(calls);
        assertEquals(AdState.LOADED, ad.getAdState());
        ad.show(calls);
        assertEquals(AdState.SHOWING, ad.getAdState());
        // Reuses the rewarded test's helper, which clicks the ad's one visible "Close" view.
        RewardedAdTest.clickClose(activity);
        assertEquals(AdState.UNLOADED, ad.getAdState());
        // The state has already moved to SHOWING before onInterstitialShowed runs, and to UNLOADED
        // before onInterstitialClosed runs.
        assertEquals(List.of("loaded:LOADED", "shown:SHOWING", "closed:UNLOADED"), calls.seen);
    }

    @Test
    public void showBeforeLoadDoesNothing() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        InterstitialAd ad = new InterstitialAd(activity, "interstitialVideo");
        Calls calls = new Calls();
        // Calling show while UNLOADED fires no callback at all, not even onInterstitialFailedShow.
        ad.show(calls);
        assertEquals(AdState.UNLOADED, ad.getAdState());
        assertEquals(List.of(), calls.seen);
    }

    @Test
    public void emptyAdUnitFailsTheLoad() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Calls calls = new Calls();
        // An empty ad unit id reaches onInterstitialFailedLoad with NETWORK_ERROR, and the ad
        // stays UNLOADED.
        new InterstitialAd(activity, "").load(calls);
        assertEquals(List.of("failedLoad:NETWORK_ERROR:UNLOADED"), calls.seen);
    }
}
