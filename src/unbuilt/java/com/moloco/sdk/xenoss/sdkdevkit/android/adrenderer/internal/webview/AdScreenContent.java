/*
 * Composable content for one ad screen, chosen by $type. With $type 0 it seeds a MutableState from
 * the Boolean MutableStateFlow and passes an AdStateEffect holding both to EffectsKt.c with Unit.
 * It then renders WebViewScreens.WebViewContainer with that state, the captured callbacks and the
 * controls renderer produced by $content. Any other $type composes AppTheme.Theme around a new
 * type-0 instance built from the same captured values, so both modes end in the same rendering
 * path.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdEventHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AppTheme;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdStateEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AdScreenContent implements Function2 {
    /**
     * These captured values are never reassigned after construction; a nonzero-type instance
     * copies every one of them into the type-0 instance it creates.
     */
    public final MutableStateFlow $visibleFlow;
    public final WebView $view;
    public final int $adIndex;
    public final Function1 $onEvent;
    public final Function0 $onBack;
    public final long $backgroundColor;
    public final Function2 $content;
    public final AdEventHandler $eventHandler;
    public final Dp $padding;
    public final boolean $isFullscreen;
    // 0: the screen content itself; any other value wraps a type-0 instance in the theme
    public final int $type;

    public AdScreenContent(MutableStateFlow mutableStateFlow, WebView webView, int $adIndex, Function1 $onEvent, Function0 $onBack, long $backgroundColor, Function2 $content, AdEventHandler $eventHandler, Dp $padding, boolean $isFullscreen, int $type) {
        this.$type = $type;
        this.$visibleFlow = mutableStateFlow;
        this.$view = webView;
        this.$adIndex = $adIndex;
        this.$onEvent = $onEvent;
        this.$onBack = $onBack;
        this.$backgroundColor = $backgroundColor;
        this.$content = $content;
        this.$eventHandler = $eventHandler;
        this.$padding = $padding;
        this.$isFullscreen = $isFullscreen;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.$type) {
            case 0:
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.a;
            default:
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.a;
        }
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.$type) {
            case 0:
                // Only the low two bits of changed are tested. For example, changed 2 or 6 gives
                // 2, and then if composer.b() is true, composer.j() runs and nothing below is
                // composed.
                if ((changed & 3) == 2 && composer.b()) {
                    composer.j();
                    return;
                }
                Function3 composerKt = ComposerKt.a;
                composer.B(1335678415);
                Object stateSlot = composer.C();
                MutableStateFlow visibleFlow = this.$visibleFlow;
                Composer$Companion$Empty$1 emptySlot = Composer.Companion.a;
                Object rememberedState = stateSlot;
                // The state is built from visibleFlow's value at that moment only when the slot
                // from composer.C() is the Companion.a sentinel. Otherwise the stored object is
                // cast and reused, so a later flow value does not reseed it here.
                if (stateSlot == emptySlot) {
                    Object createdState = SnapshotStateKt.d(visibleFlow.getValue());
                    composer.x(createdState);
                    rememberedState = createdState;
                }
                MutableState mutableState = (MutableState) rememberedState;
                composer.J();
                Unit unit = Unit.a;
                composer.B(1335682252);
                // Bitwise OR rather than || means composer.m is called for both inputs on every
                // pass. A new AdStateEffect replaces the slot when either call returns true or the
                // slot is still the sentinel.
                boolean inputsChanged = composer.m(mutableState) | composer.m(visibleFlow);
                Object effectSlot = composer.C();
                if (inputsChanged || effectSlot == emptySlot) {
                    effectSlot = new AdStateEffect(mutableState, visibleFlow, null, 2);
                    composer.x(effectSlot);
                }
                Function2 function2 = (Function2) effectSlot;
                composer.J();
                EffectsKt.c(composer, unit, function2);
                // $content is invoked with (composer, 0) and cast to Function10 to become the
                // controls renderer. A null result makes WebViewContainer skip its controls, and
                // any other type throws ClassCastException. The null modifier and 384, whose bit 0
                // is clear, make WebViewContainer use Modifier.Companion.b.
                WebViewScreens.WebViewContainer(this.$view, this.$adIndex, mutableState, this.$onEvent, this.$onBack, null, this.$backgroundColor, (Function10) this.$content.invoke(composer, 0), this.$eventHandler, this.$padding.b, this.$isFullscreen, composer, 384);
                return;
            default:
                if ((changed & 3) == 2 && composer.b()) {
                    composer.j();
                    return;
                } else {
                    Function3 composerKt2 = ComposerKt.a;
                    // Wraps the type-0 copy in a composable lambda under key -126697744 and hands
                    // it to AppTheme.Theme as content, with false as the first argument.
                    AppTheme.Theme(false, (Function2) ComposableLambdaKt.b(composer, -126697744, new AdScreenContent(this.$visibleFlow, this.$view, this.$adIndex, this.$onEvent, this.$onBack, this.$backgroundColor, this.$content, this.$eventHandler, this.$padding, this.$isFullscreen, 0)), composer, 48, 1);
                    return;
                }
        }
    }
}
