package com.lanrovo;

import ZalnoTo.BmGame;
import ZalnoTo.hidden.Hidden0;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Map;

import org.json.JSONObject;

/**
 * Every behaviour of the floating menu is native. The Java side only fixes the method signatures
 * and the static fields the native code reads.
 */
public class Menu {

    private static final int buttonWidth = 44;
    private static final int buttonHeight = 40;
    private static final int textSize = 38;
    private static final int edgePadding = 5;
    private static final int iconSize = 65;
    private static final int iconMargin = 5;
    private static final int maxWidth = 240;
    private static boolean menuOpen;
    private static boolean menuVisible;
    private static final Map<Integer, Boolean> toggleStates = null;

    static {
        // Natives must be bound before anything else here runs. Calling one earlier throws
        // UnsatisfiedLinkError, so this line stays first.
        BmGame.registerNativesForClass(12, Menu.class);
        // Runs after binding, with the class whose natives were just registered.
        Hidden0.special_clinit_12_00(Menu.class);
    }

    public static native void Start(Activity activity);
    /**
     * The parameters match the fields held by Menu$$ExternalSyntheticLambda7. lastPos is passed by
     * reference, so every holder sees writes to it.
     */
    private static native void rhttrhtr(Activity activity, ImageView icon, WindowManager windowManager, float[] lastPos, int margin, int screenWidth, int screenHeight);
    public static native void dicxyxfpfr(Activity activity);
    private static native JSONObject ofyidmbgio(Activity activity);
    private static native String atpwoyavoe(String text);
    private static native byte[] decodeBase64(String input);
    private static native String gttkdeywvk();
    private static native String nwynsovjpi();
    private static native String pvgpjzmnpn();
    private static native Bitmap ockchdhfvm(String iconUrl);
    private static native String qidmqtoysp();
    private static native LinearLayout phvstlcgje(Activity activity, String prefsKey, int index, Runnable onEnable, Runnable onDisable);
    private static native void crupvajkxp(int index, boolean value);
    private static native boolean xvqzmtkybn(int index);
    private static native int clamp(int val, int min, int max);
    private static native int dzyzsvwboz(float dp);
    private static native String qjtbojhfui();
    private static native void cuuffkzs(int index, boolean enable);
    private static native String tbpiwziszr();

    /**
     * These have the same signatures as clamp and dzyzsvwboz and give nested classes a way in.
     * Menu$2 passes 32 dp and uses the int result as its corner radius.
     */
    static native int access$000(int val, int min, int max);
    static native int access$100(float dp);

    static native void _lambda$Start$0(Activity activity);
    static native void _lambda$dicxyxfpfr$1(Activity activity, ImageView icon, WindowManager windowManager, float[] lastPos, int margin, int screenWidth, int screenHeight, View view);
    static native void _lambda$phvstlcgje$8(int index, Runnable onEnable, Runnable onDisable, CompoundButton button, boolean isChecked);
    static native void _lambda$rhttrhtr$2(int index);
    static native void _lambda$rhttrhtr$3(int index);
    static native void _lambda$rhttrhtr$4(ScrollView scrollView);
    static native void _lambda$rhttrhtr$5(ScrollView scrollView);
    static native void _lambda$rhttrhtr$6(WindowManager windowManager, FrameLayout frameLayout, ImageView icon, View view);
    static native void _lambda$rhttrhtr$7(Activity activity, View view);

}
