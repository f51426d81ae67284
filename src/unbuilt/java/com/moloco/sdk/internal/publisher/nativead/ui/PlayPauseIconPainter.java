/*
 * Draws one play/pause control button for a Boolean state, passing the stored onClick to
 * AdControlButton with the content description "play/pause".
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdControlButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PlayPauseIconPainter implements Function3 {
   public final Function0 onClick;

   public PlayPauseIconPainter(Function0 onClick) {
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object playingArg, Object composerArg, Object changedArg) {
      boolean playing = (Boolean) playingArg;
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // When bits 2 and 4 of changed are both clear, composer.n(playing) adds 4 if it returns true
      // or 2 if it returns false.
      if ((changed & 6) == 0) {
         changed |= composer.n(playing) ? 4 : 2;
      }

      // The mask 19 keeps bits 1, 2 and 16. With changed 16 and n false, 16 | 2 = 18 matches, so
      // composer.j() runs if composer.b() is true. With n true the value is 20, 20 & 19 = 16, and
      // the button is drawn.
      if ((changed & 19) == 18 && composer.b()) {
         composer.j();
      } else {
         Function3 composerHook = ComposerKt.a;
         // Shows the pause icon while playing, the play icon otherwise
         Painter icon = PainterResources_androidKt.a(composer,
               playing ? zombie.survival.craft.z.R.drawable.moloco_twotone_pause_24
               : zombie.survival.craft.z.R.drawable.moloco_twotone_play_arrow_24);
         long iconColor = Color.d;
         AdControlButtonKt.AdControlButton(icon, this.onClick, null, false, "play/pause", iconColor, 0L, 0L, null, 0L, composer, 221184, 972);
      }
      return Unit.a;
   }
}
