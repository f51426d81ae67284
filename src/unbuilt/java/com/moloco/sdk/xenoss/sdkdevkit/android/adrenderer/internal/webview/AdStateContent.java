/*
 * Composable lambda that renders one AdState value. EmptyState and LoadingState render nothing.
 * ContentState renders its DecodedAd through AdContentView.AdContent with a FillModifier.
 * ErrorState passes a WebViewFactory to AndroidView_androidKt.a. The seven captured values are
 * used only by that ErrorState branch, where all of them go into the factory. Any other non-null
 * subtype ends in ErrorThrower.throwUnsupported().
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.foundation.layout.FillModifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdEventHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ContentState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.EmptyState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ErrorState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LoadingState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.AdContentView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecodedAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function9;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ErrorThrower;

public final class AdStateContent implements Function3 {
    public final Function9 $renderFunction;
    public final WebView $view;
    public final int $adIndex;
    public final MutableStateFlow $visibleFlow;
    public final Function1 $onEvent;
    public final Function0 $onBack;
    public final AdEventHandler $eventHandler;

    public AdStateContent(Function9 $renderFunction, WebView webView, int $adIndex, MutableStateFlow mutableStateFlow, Function1 $onEvent, Function0 $onBack, AdEventHandler $eventHandler) {
        this.$renderFunction = $renderFunction;
        this.$view = webView;
        this.$adIndex = $adIndex;
        this.$visibleFlow = mutableStateFlow;
        this.$onEvent = $onEvent;
        this.$onBack = $onBack;
        this.$eventHandler = $eventHandler;
    }

    @Override
    public Object invoke(Object stateArg, Object composerArg, Object changedArg) {
        // Throws ClassCastException unless the arguments are an AdState (or null), a Composer and
        // a Number.
        return invoke((AdState) stateArg, (Composer) composerArg, ((Number) changedArg).intValue());
    }

    public final Object invoke(AdState adState, Composer composer, int changed) {
        int flags;
        // When bits 1 and 2 of changed are both clear, composer.m(adState) decides which of the
        // two gets set. Example: changed 16 with m false gives 18, so (18 & 19) == 18 and the skip
        // test below consults composer.b(). Changed 0 gives 2, which fails that test, so the body
        // is always composed.
        if ((changed & 6) == 0) {
            flags = (composer.m(adState) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((flags & 19) == 18 && composer.b()) {
            composer.j();
            return Unit.a;
        }
        Function3 composerKt = ComposerKt.a;
        // A null adState fails every instanceof test and reaches the final branch, which returns
        // Unit.a without rendering anything.
        if (adState instanceof EmptyState) {
            composer.B(1825931895);
            composer.J();
            return Unit.a;
        }
        if (adState instanceof LoadingState) {
            composer.B(1825994391);
            composer.J();
            return Unit.a;
        }
        if (adState instanceof ContentState) {
            composer.B(-1880756851);
            DecodedAd decodedAd = ((ContentState) adState).decodedAd;
            FillModifier fillModifier = SizeKt.c;
            Modifier.Companion.b.K(fillModifier);
            AdContentView.AdContent(decodedAd, null, null, fillModifier, composer, 3504, 0);
            composer.J();
            return Unit.a;
        }
        if (adState instanceof ErrorState) {
            composer.B(-1880747644);
            composer.B(-1880746209);
            // Bitwise OR evaluates all seven checks, using composer.q for the int index. Any true
            // result, or an empty slot, builds a new factory.
            boolean inputsChanged = composer.m(this.$renderFunction) | composer.m(this.$view) | composer.q(this.$adIndex)
                    | composer.m(this.$visibleFlow) | composer.m(this.$onEvent) | composer.m(this.$onBack)
                    | composer.m(this.$eventHandler);
            Object factorySlot = composer.C();
            if (inputsChanged || factorySlot == Composer.Companion.a) {
                // Selector 1 distinguishes this factory from the one WebViewScreen builds with 0.
                // The constructor takes the event handler before onBack, unlike the field order in
                // this class.
                WebViewFactory webViewFactory = new WebViewFactory(this.$renderFunction, this.$view, this.$adIndex, this.$visibleFlow, this.$onEvent, this.$eventHandler, this.$onBack, 1);
                composer.x(webViewFactory);
                factorySlot = webViewFactory;
            }
            Function1 factory = (Function1) factorySlot;
            composer.J();
            AndroidView_androidKt.a(factory, null, null, composer, 0, 6);
            composer.J();
            return Unit.a;
        }
        // For an AdState subtype not matched above, both composer calls run before
        // ErrorThrower.throwUnsupported() is called, and the method then returns null instead of
        // Unit.a.
        if (adState != null) {
            composer.B(-1880762669);
            composer.J();
            ErrorThrower.throwUnsupported();
            return null;
        }
        composer.B(1826950307);
        composer.J();
        return Unit.a;
    }
}
