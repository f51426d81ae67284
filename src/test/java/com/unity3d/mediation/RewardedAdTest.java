/*
 * Runs RewardedAd through the same load, show and close flow as the interstitial tests, plus the
 * reward callback. Each callback is recorded with the ad state it saw. clickClose is shared with
 * the interstitial tests, so any change to it affects both.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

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
public class RewardedAdTest {

    /**
     * Records load, show and reward callbacks in arrival order. Only the state-bearing callbacks
     * append getAdState().
     */
    static class Calls implements IRewardedAdLoadListener, IRewardedAdShowListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onRewardedLoaded(RewardedAd a) { seen.add("loaded:" + a.getAdState()); }
        @Override public void onRewardedFailedLoad(RewardedAd a, LoadError e, String m) { seen.add("failedLoad:" + e + ":" + a.getAdState()); }
        @Override public void onRewardedShowed(RewardedAd a) { seen.add("shown:" + a.getAdState()); }
        @Override public void onRewardedClicked(RewardedAd a) { seen.add("clicked"); }
        @Override public void onRewardedClosed(RewardedAd a) { seen.add("closed:" + a.getAdState()); }
        @Override public void onRewardedFailedShow(RewardedAd a, ShowError e, String m) { seen.add("failedShow:" + e); }
        /**
         * Records the reward amount, so the expected list checks both that a reward fired and its
         * value.
         */
        @Override public void onUserRewarded(RewardedAd a, IReward r) { seen.add("rewarded:" + r.getAmount()); }
    }

    @Test
    public void loadsAndShowsOnMainActivity() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RewardedAd ad = new RewardedAd(activity, "rewardedVideo");
        Calls calls = new Calls();
        assertEquals(AdState.UNLOADED, ad.getAdState());
        ad.load(calls);
        assertEquals(AdState.LOADED, ad.getAdState());
        ad.show(calls);
        assertEquals(AdState.SHOWING, ad.getAdState());
        clickClose(activity);
        assertEquals(AdState.UNLOADED, ad.getAdState());
        // The reward arrives after onRewardedShowed and before onRewardedClosed, with an amount of
        // 1.
        assertEquals(List.of("loaded:LOADED", "shown:SHOWING", "rewarded:1", "closed:UNLOADED"), calls.seen);
    }

    @Test
    public void showBeforeLoadDoesNothing() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RewardedAd ad = new RewardedAd(activity, "rewardedVideo");
        Calls calls = new Calls();
        ad.show(calls);
        assertEquals(AdState.UNLOADED, ad.getAdState());
        assertEquals(List.of(), calls.seen);
    }

    @Test
    public void emptyAdUnitFailsTheLoad() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Calls calls = new Calls();
        // An empty ad unit id fails the load with NETWORK_ERROR, and the state stays UNLOADED.
        new RewardedAd(activity, "").load(calls);
        assertEquals(List.of("failedLoad:NETWORK_ERROR:UNLOADED"), calls.seen);
    }

    /**
     * Searches the whole window under the activity's decor view for views whose text is "Close".
     * It asserts that exactly one is found before clicking it, so a second or missing close button
     * fails the test here instead of clicking the wrong view.
     */
    static void clickClose(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }
}
