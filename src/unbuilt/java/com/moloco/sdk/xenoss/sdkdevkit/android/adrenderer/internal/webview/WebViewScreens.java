/*
 * Three composable screens, each built on a Box layout. MraidAdContainerScreen and WebViewScreen
 * each keep a Boolean MutableStateFlow per adIndex, true only for index 0, and share it between
 * the ad's content and a DismissCallback given to BackHandlerKt.a. The first passes AdState values
 * from an AdRenderModel to CrossfadeKt.b with AdStateContent and adds AdOverlay. The second hosts
 * the ad's view directly through a WebViewFactory. WebViewContainer stacks HostedWebView, optional
 * ControlsOverlay and a padded ContentScaffold over a colored background. Each screen ends by
 * storing a callback holding its arguments in the scope from composerImpl.T().
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillModifier;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdEventHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdOverlay;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.BackNavigation;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ContentScaffold;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ControlsOverlay;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function9;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.CountValue;
import unnamed.JsonHelper;
import unnamed.MiscHelpers;

public abstract class WebViewScreens {
    /**
     * Requires non-null webView, onEvent, onBack and renderFunction. Activity, adEventHandler and
     * both renderers are only compared or passed on, while adRenderModel is also read for its
     * adState.
     */
    public static final void MraidAdContainerScreen(Activity activity, AdRenderModel adRenderModel, WebView webView, int adIndex, Function1 onEvent, Function0 onBack, Function9 renderFunction, AdEventHandler adEventHandler, Function10 controlsRenderer, Function10 overlayRenderer, Composer composer, int changed) {
        // Calling getClass() on a null argument throws NullPointerException, so these four lines
        // reject null before any composition work.
        webView.getClass();
        onEvent.getClass();
        onBack.getClass();
        renderFunction.getClass();
        ComposerImpl composerImpl = composer.t(-476084514);
        // Each argument owns a three-bit field starting at bit 1 + 3 × position. Its lower bit is
        // set when composerImpl.m or q returns false, and the next bit up when it returns true.
        // Example: adIndex at position 3 adds 1024 or 2048.
        int changedFlags = changed | (composerImpl.m(activity) ? 4 : 2) | (composerImpl.m(adRenderModel) ? 32 : 16) | (composerImpl.m(webView) ? 256 : 128) | (composerImpl.q(adIndex) ? 2048 : 1024) | (composerImpl.m(onBack) ? 131072 : 65536) | (composerImpl.m(renderFunction) ? 1048576 : 524288) | (composerImpl.m(adEventHandler) ? 8388608 : 4194304) | (composerImpl.m(controlsRenderer) ? 67108864 : 33554432) | (composerImpl.m(overlayRenderer) ? 536870912 : 268435456);
        // The mask keeps bit 0 plus the lower bit of ten fields. The skip path therefore needs bit
        // 0 clear, every one of those bits set and composerImpl.b() true; otherwise the whole body
        // is composed.
        if ((changedFlags & 306783379) != 306783378 || !composerImpl.b()) {
            Function3 composerKt = ComposerKt.a;
            FillModifier fillModifier = SizeKt.c;
            Modifier.Companion.b.K(fillModifier);
            // The tag string "MraidAdContainerScreen" is attached through TestTagKt.a on top of a
            // FillModifier with a Color.b background.
            Modifier boxModifier = TestTagKt.a(BackgroundKt.a(fillModifier, Color.b, RectangleShapeKt.a), "MraidAdContainerScreen");
            composerImpl.B(733328855);
            MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.a, false, composerImpl);
            composerImpl.B(-1323940314);
            Density density = (Density) composerImpl.v(CompositionLocalsKt.e);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.v(CompositionLocalsKt.k);
            ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.v(CompositionLocalsKt.o);
            ComposeUiNode.Z8.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            ComposableLambdaImpl layoutContent = LayoutKt.a(boxModifier);
            composerImpl.i();
            if (composerImpl.K) {
                composerImpl.G(nodeFactory);
            } else {
                composerImpl.e();
            }
            composerImpl.x = false;
            Updater.a(composerImpl, measurePolicy, ComposeUiNode.Companion.e);
            Updater.a(composerImpl, density, ComposeUiNode.Companion.d);
            Updater.a(composerImpl, layoutDirection, ComposeUiNode.Companion.f);
            MiscHelpers.invokeComposable(0, layoutContent, JsonHelper.setConfiguration(composerImpl, viewConfiguration, ComposeUiNode.Companion.g, composerImpl), composerImpl, 2058660585);
            composerImpl.B(-2137368960);
            composerImpl.B(1204536538);
            // The flow is rebuilt when composerImpl.q reports a new adIndex or the slot is empty,
            // so its value resets to adIndex == 0: true for index 0, false for index 2.
            boolean indexChanged = composerImpl.q(adIndex);
            Object flowSlot = composerImpl.b0();
            Composer$Companion$Empty$1 emptySlot = Composer.Companion.a;
            if (indexChanged || flowSlot == emptySlot) {
                flowSlot = StateFlowKt.MutableStateFlow(Boolean.valueOf(adIndex == 0));
                composerImpl.C0(flowSlot);
            }
            MutableStateFlow mutableStateFlow = (MutableStateFlow) flowSlot;
            composerImpl.R(false);
            // SnapshotStateKt.a turns adRenderModel.adState into a State. Its current value feeds
            // both CrossfadeKt.b and AdOverlay, so both get the same AdState in one pass.
            State state = SnapshotStateKt.a(adRenderModel.adState, composerImpl);
            // AdStateContent receives this flow and all the callbacks, so its ErrorState factory
            // shares the flow with the DismissCallback below.
            CrossfadeKt.b((AdState) state.getValue(), null, null, ComposableLambdaKt.b(composerImpl, 1684775380, new AdStateContent(renderFunction, webView, adIndex, mutableStateFlow, onEvent, onBack, adEventHandler)), composerImpl, 3072, 6);
            // Re-packs the flags to follow AdOverlay's argument order. adRenderModel keeps bits
            // 4-6, and 6 fills position 0. overlayRenderer's field moves from bit 28 to bit 10,
            // and controlsRenderer's from bit 25 to bit 13.
            AdOverlay.Overlay(BoxScopeInstance.a, adRenderModel, (AdState) state.getValue(), overlayRenderer, controlsRenderer, composerImpl, (changedFlags & 112) | 6 | ((changedFlags >> 18) & 7168) | ((changedFlags >> 12) & 57344));
            composerImpl.B(1204592495);
            // Rebuilt when the flow or onBack changes; selector 2 here differs from the 0 used in
            // WebViewScreen.
            boolean backInputsChanged = composerImpl.m(mutableStateFlow) | composerImpl.m(onBack);
            Object backSlot = composerImpl.b0();
            if (backInputsChanged || backSlot == emptySlot) {
                backSlot = new DismissCallback(mutableStateFlow, onBack, 2);
                composerImpl.C0(backSlot);
            }
            Function0 onBackPressed = (Function0) backSlot;
            composerImpl.R(false);
            BackHandlerKt.a(false, onBackPressed, composerImpl, 0);
            // changedFlags & 14 passes only activity's field, bits 1 to 3.
            BackNavigation.Attach(activity, composerImpl, changedFlags & 14);
            composerImpl.R(false);
            composerImpl.R(false);
            composerImpl.R(true);
            composerImpl.R(false);
            composerImpl.R(false);
        } else {
            composerImpl.j();
        }
        RecomposeScopeImpl recomposeScope = composerImpl.T();
        if (recomposeScope != null) {
            // The callback receives the original changed value, not changedFlags, together with
            // every argument.
            recomposeScope.d = new CloseCallback(activity, adRenderModel, webView, adIndex, onEvent, onBack, renderFunction, adEventHandler, controlsRenderer, overlayRenderer, changed);
        }
    }

    /**
     * Composes, inside a Box with a backgroundColor background, HostedWebView, then
     * ControlsOverlay when controlsRenderer is non-null, then a ContentScaffold aligned by
     * Alignment.Companion.g and padded through PaddingKt.e.
     */
    public static final void WebViewContainer(WebView webView, int adIndex, MutableState visibleState, Function1 onEvent, Function0 onBack, Modifier modifier, long backgroundColor, Function10 controlsRenderer, AdEventHandler adEventHandler, float padding, boolean isFullscreen, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.t(-1592744116);
        boolean viewChanged = composerImpl.m(webView);
        int fullscreenFlags = 4;
        // Same field layout as above, with these exceptions. visibleState's position (bits 7-9)
        // gets no bits. The modifier's field at bits 16-18 is always 196608 (bits 16 and 17),
        // whatever the argument.
        int changedFlags = changed | (viewChanged ? 4 : 2) | (composerImpl.q(adIndex) ? 32 : 16) | (composerImpl.m(onEvent) ? 2048 : 1024) | (composerImpl.m(onBack) ? 16384 : 8192) | 196608 | (composerImpl.r(backgroundColor) ? 1048576 : 524288) | (composerImpl.m(controlsRenderer) ? 8388608 : 4194304) | (composerImpl.m(adEventHandler) ? 67108864 : 33554432) | (composerImpl.o(padding) ? 536870912 : 268435456);
        // isFullscreen would need bits 31-33, past the end of the int, so its field lives in
        // fullscreenFlags: 4 when composerImpl.n reports a change, else 2.
        if (!composerImpl.n(isFullscreen)) {
            fullscreenFlags = 2;
        }
        Modifier resolvedModifier;
        // Skipping needs both flag words at their lower values and composerImpl.b() true;
        // otherwise resolvedModifier is decided below.
        if ((changedFlags & 306783379) == 306783378 && (fullscreenFlags & 3) == 2 && composerImpl.b()) {
            composerImpl.j();
            resolvedModifier = modifier;
        } else {
            composerImpl.r0();
            Modifier.Companion modifierCompanion = Modifier.Companion.b;
            // With bit 0 of changed clear, the modifier argument is ignored and
            // Modifier.Companion.b is used. With bit 0 set, the argument is kept unless
            // composerImpl.X() returns true.
            if ((changed & 1) != 0 && !composerImpl.X()) {
                composerImpl.j();
                resolvedModifier = modifier;
            } else {
                resolvedModifier = modifierCompanion;
            }
            composerImpl.S();
            Function3 composerKt = ComposerKt.a;
            Modifier boxModifier = BackgroundKt.a(SizeKt.d(resolvedModifier), backgroundColor, RectangleShapeKt.a);
            composerImpl.B(733328855);
            MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.a, false, composerImpl);
            composerImpl.B(-1323940314);
            Density density = (Density) composerImpl.v(CompositionLocalsKt.e);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.v(CompositionLocalsKt.k);
            ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.v(CompositionLocalsKt.o);
            ComposeUiNode.Z8.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            ComposableLambdaImpl layoutContent = LayoutKt.a(boxModifier);
            composerImpl.i();
            if (composerImpl.K) {
                composerImpl.G(nodeFactory);
            } else {
                composerImpl.e();
            }
            composerImpl.x = false;
            Updater.a(composerImpl, measurePolicy, ComposeUiNode.Companion.e);
            Updater.a(composerImpl, density, ComposeUiNode.Companion.d);
            Updater.a(composerImpl, layoutDirection, ComposeUiNode.Companion.f);
            MiscHelpers.invokeComposable(0, layoutContent, JsonHelper.setConfiguration(composerImpl, viewConfiguration, ComposeUiNode.Companion.g, composerImpl), composerImpl, 2058660585);
            composerImpl.B(-2137368960);
            FillModifier fillModifier = SizeKt.c;
            modifierCompanion.K(fillModifier);
            // webView's field stays at bits 1-3, 48 marks the fill modifier at position 1, and
            // adEventHandler's field moves from bit 25 to bit 7.
            WebViewHost.HostedWebView(webView, fillModifier, adEventHandler, composerImpl, (changedFlags & 14) | 48 | ((changedFlags >> 18) & 896));
            composerImpl.B(-1422949219);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            if (controlsRenderer != null) {
                composerImpl.B(1485611125);
                boolean indexChanged = composerImpl.q(adIndex);
                Object countdownSlot = composerImpl.b0();
                Composer$Companion$Empty$1 emptySlot = Composer.Companion.a;
                // Rebuilt only when adIndex changes or the slot is empty; the start value is
                // adIndex clamped at zero, so -1 gives 0 and 3 gives 3.
                if (indexChanged || countdownSlot == emptySlot) {
                    // the countdown never starts below zero
                    int initialCount = adIndex < 0 ? 0 : adIndex;
                    countdownSlot = new CountdownState(new CountValue(initialCount));
                    composerImpl.C0(countdownSlot);
                }
                CountdownState countdownState = (CountdownState) countdownSlot;
                composerImpl.R(false);
                // Unboxing throws NullPointerException if the state holds null.
                boolean visible = (Boolean) visibleState.getValue();
                composerImpl.B(1485623865);
                boolean stateChanged = composerImpl.m(visibleState);
                Object callbackSlot = composerImpl.b0();
                // Selector 0 with visibleState; rebuilt only when composerImpl.m reports a new
                // state object or the slot is empty.
                if (stateChanged || callbackSlot == emptySlot) {
                    callbackSlot = new StateCallback(visibleState, 0);
                    composerImpl.C0(callbackSlot);
                }
                Function0 stateCallback = (Function0) callbackSlot;
                composerImpl.R(false);
                // Flags follow Controls' argument order. 390 fills positions 0 and 2, the latter
                // being the literal true. onBack's field shifts from bit 13 to bit 16 and
                // onEvent's from bit 10 to bit 19. fullscreenFlags lands at bit 25.
                ControlsOverlay.Controls(boxScope, countdownState, true, visible, stateCallback, onBack, onEvent, controlsRenderer, isFullscreen, composerImpl, ((fullscreenFlags << 24) & 234881024) | (((changedFlags << 3) & 458752) | 390 | ((changedFlags << 9) & 3670016)));
                Unit unit = Unit.a;
            }
            composerImpl.R(false);
            // ContentScaffold.build returns a composable that is invoked at once with onEvent,
            // whose field moves from bit 10 to bit 4.
            ContentScaffold.build(PaddingKt.e(boxScope.a(modifierCompanion, Alignment.Companion.g), padding), null, null, null, composerImpl, 0, 14).invoke(boxScope, onEvent, composerImpl, ((changedFlags >> 6) & 112) | 6);
            MiscHelpers.recordBooleans(composerImpl, false, false, true, false);
            composerImpl.R(false);
        }
        RecomposeScopeImpl recomposeScope = composerImpl.T();
        if (recomposeScope != null) {
            // Stores resolvedModifier, so a Modifier.Companion.b substitution made above is passed
            // on instead of the original modifier argument.
            recomposeScope.d = new WebViewContainerState(webView, adIndex, visibleState, onEvent, onBack, resolvedModifier, backgroundColor, controlsRenderer, adEventHandler, padding, isFullscreen, changed);
        }
    }

    /**
     * Like MraidAdContainerScreen but without an AdRenderModel or overlays. The same four
     * arguments must be non-null, and the ad's view always comes from a WebViewFactory with
     * selector 0 rather than through AdStateContent.
     */
    public static final void WebViewScreen(Activity activity, WebView webView, int adIndex, Function1 onEvent, Function0 onBack, Function9 renderFunction, AdEventHandler adEventHandler, Composer composer, int changed) {
        webView.getClass();
        onEvent.getClass();
        onBack.getClass();
        renderFunction.getClass();
        ComposerImpl composerImpl = composer.t(-1336318846);
        // Seven fields at positions 0-6, three bits each, with the lower bit meaning unchanged.
        // The mask 599187 covers bit 0 plus those seven lower bits, so skipping needs exactly
        // 599186 and composerImpl.b() true.
        int changedFlags = changed | (composerImpl.m(activity) ? 4 : 2) | (composerImpl.m(webView) ? 32 : 16) | (composerImpl.q(adIndex) ? 256 : 128) | (composerImpl.m(onEvent) ? 2048 : 1024) | (composerImpl.m(onBack) ? 16384 : 8192) | (composerImpl.m(renderFunction) ? 131072 : 65536) | (composerImpl.m(adEventHandler) ? 1048576 : 524288);
        if ((599187 & changedFlags) != 599186 || !composerImpl.b()) {
            Function3 composerKt = ComposerKt.a;
            FillModifier fillModifier = SizeKt.c;
            Modifier.Companion.b.K(fillModifier);
            Modifier boxModifier = BackgroundKt.a(fillModifier, Color.b, RectangleShapeKt.a);
            composerImpl.B(733328855);
            MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.a, false, composerImpl);
            composerImpl.B(-1323940314);
            Density density = (Density) composerImpl.v(CompositionLocalsKt.e);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.v(CompositionLocalsKt.k);
            ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.v(CompositionLocalsKt.o);
            ComposeUiNode.Z8.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            ComposableLambdaImpl layoutContent = LayoutKt.a(boxModifier);
            composerImpl.i();
            if (composerImpl.K) {
                composerImpl.G(nodeFactory);
            } else {
                composerImpl.e();
            }
            composerImpl.x = false;
            Updater.a(composerImpl, measurePolicy, ComposeUiNode.Companion.e);
            Updater.a(composerImpl, density, ComposeUiNode.Companion.d);
            Updater.a(composerImpl, layoutDirection, ComposeUiNode.Companion.f);
            MiscHelpers.invokeComposable(0, layoutContent, JsonHelper.setConfiguration(composerImpl, viewConfiguration, ComposeUiNode.Companion.g, composerImpl), composerImpl, 2058660585);
            composerImpl.B(-2137368960);
            composerImpl.B(1609892771);
            boolean indexChanged = composerImpl.q(adIndex);
            Object flowSlot = composerImpl.b0();
            Composer$Companion$Empty$1 emptySlot = Composer.Companion.a;
            if (indexChanged || flowSlot == emptySlot) {
                // Reset per adIndex as in MraidAdContainerScreen: true only for index 0.
                flowSlot = StateFlowKt.MutableStateFlow(Boolean.valueOf(adIndex == 0));
                composerImpl.C0(flowSlot);
            }
            MutableStateFlow mutableStateFlow = (MutableStateFlow) flowSlot;
            composerImpl.R(false);
            composerImpl.B(1609900314);
            // All seven inputs are checked with bitwise OR; any change, or an empty slot, builds a
            // new factory bound to the current flow.
            boolean inputsChanged = composerImpl.m(renderFunction) | composerImpl.m(webView) | composerImpl.q(adIndex) | composerImpl.m(mutableStateFlow) | composerImpl.m(onEvent) | composerImpl.m(onBack) | composerImpl.m(adEventHandler);
            Object factorySlot = composerImpl.b0();
            if (inputsChanged || factorySlot == emptySlot) {
                WebViewFactory webViewFactory = new WebViewFactory(renderFunction, webView, adIndex, mutableStateFlow, onEvent, adEventHandler, onBack, 0);
                composerImpl.C0(webViewFactory);
                factorySlot = webViewFactory;
            }
            Function1 factory = (Function1) factorySlot;
            composerImpl.R(false);
            AndroidView_androidKt.a(factory, null, null, composerImpl, 0, 6);
            composerImpl.B(1609912856);
            boolean backInputsChanged = composerImpl.m(mutableStateFlow) | composerImpl.m(onBack);
            Object backSlot = composerImpl.b0();
            if (backInputsChanged || backSlot == emptySlot) {
                // Selector 0 here, against 2 in MraidAdContainerScreen, with the same flow the
                // factory holds.
                backSlot = new DismissCallback(mutableStateFlow, onBack, 0);
                composerImpl.C0(backSlot);
            }
            Function0 onBackPressed = (Function0) backSlot;
            composerImpl.R(false);
            BackHandlerKt.a(false, onBackPressed, composerImpl, 0);
            BackNavigation.Attach(activity, composerImpl, changedFlags & 14);
            composerImpl.R(false);
            composerImpl.R(false);
            composerImpl.R(true);
            composerImpl.R(false);
            composerImpl.R(false);
        } else {
            composerImpl.j();
        }
        RecomposeScopeImpl recomposeScope = composerImpl.T();
        if (recomposeScope != null) {
            // BackCallback receives every argument and the original changed value.
            recomposeScope.d = new BackCallback(activity, webView, adIndex, onEvent, onBack, renderFunction, adEventHandler, changed);
        }
    }
}
