/*
 * Provides one shared composable, INSTANCE, that places a crossfading play/pause button in a
 * BoxScope, aligned by Alignment.Companion.h and padded by 4. It hands the click callback on to
 * PlayPauseIconPainter.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import unnamed.LambdaDispatcher;

public final class PlaybackControlOverlay implements Function5 {
   public static final PlaybackControlOverlay INSTANCE = new PlaybackControlOverlay();

   @Override
   public final Object invoke(Object scopeArg, Object playingArg, Object onClickArg, Object composerArg, Object changedArg) {
      BoxScope scope = (BoxScope) scopeArg;
      Boolean isPlaying = (Boolean) playingArg;
      boolean playing = isPlaying;
      Function0 onClick = (Function0) onClickArg;
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      // Each argument gets two bits in dirty, set only when its bits in changed are clear: 4 or 2
      // for scope, 32 or 16 for playing, and 256 or 128 for onClick.
      if ((changed & 6) == 0) {
         dirty = (composer.m(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.n(playing) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.m(onClick) ? 256 : 128;
      }

      // The mask 1171 also tests bit 1024, which only changed can supply. Changed 1024 with all
      // three checks false gives 1170, so composer.j() may run; changed 0 gives 146 and draws.
      if ((dirty & 1171) == 1170 && composer.b()) {
         composer.j();
      } else {
         Function3 composerHook = ComposerKt.a;
         Modifier modifier = PaddingKt.e(scope.a(Modifier.Companion.b, Alignment.Companion.h), 4.0F);
         composer.B(277443603);
         boolean keyChanged = composer.m("playback_control_button");
         Object semantics = composer.C();
         // The semantics block is stored in the composer and rebuilt only when the key check
         // reports a change or the slot holds Composer.Companion.a.
         if (keyChanged || semantics == Composer.Companion.a) {
            semantics = new LambdaDispatcher(21);
            composer.x(semantics);
         }

         Function1 semanticsBlock = (Function1) semantics;
         composer.J();
         // dirty >> 3 & 14 shifts the playing bits down to 2 or 4; for dirty 146 it gives 18 & 14
         // = 2, then 2 | 3072 = 3074.
         CrossfadeKt.b(isPlaying, SemanticsModifierKt.a(modifier, false, semanticsBlock), null, ComposableLambdaKt.b(composer, 1776469658, new PlayPauseIconPainter(onClick)), composer, dirty >> 3 & 14 | 3072, 4);
      }
      return Unit.a;
   }
}
