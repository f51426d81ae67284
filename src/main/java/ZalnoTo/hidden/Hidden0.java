package ZalnoTo.hidden;


import jdk.internal.vm.annotation.Hidden;

/**
 * Per-class initialization hooks. Each static initializer shown passes its own Class here right
 * after registering its natives.
 */
public class Hidden0 {
    /**
     * The annotation keeps these frames out of ordinary stack traces.
     */
    @Hidden
    public static native void special_clinit_0_30(Class<?> cls);
    @Hidden
    public static native void special_clinit_10_20(Class<?> cls);
    @Hidden
    public static native void special_clinit_11_30(Class<?> cls);
    @Hidden
    public static native void special_clinit_12_00(Class<?> cls);
    @Hidden
    public static native void special_clinit_1_20(Class<?> cls);
    @Hidden
    public static native void special_clinit_2_20(Class<?> cls);
    @Hidden
    public static native void special_clinit_3_20(Class<?> cls);
    @Hidden
    public static native void special_clinit_4_20(Class<?> cls);
    @Hidden
    public static native void special_clinit_5_20(Class<?> cls);
    @Hidden
    public static native void special_clinit_6_20(Class<?> cls);
    @Hidden
    public static native void special_clinit_7_20(Class<?> cls);
    @Hidden
    public static native void special_clinit_8_20(Class<?> cls);
    @Hidden
    public static native void special_clinit_9_20(Class<?> cls);
}
