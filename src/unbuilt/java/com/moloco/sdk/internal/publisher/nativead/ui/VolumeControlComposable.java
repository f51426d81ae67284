/*
 * Renders a native video ad through VastRenderer, with a custom mute button and the overlay from
 * NativeAdComposables.playbackControlOverlay. On each composition it reads the ad model from the
 * holder, builds the mute button from two drawable icons inside a composer group, and passes the
 * stored modifier and user tracker on to the renderer.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.internal.services.usertracker.UuidSource;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlaybackControlKt;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastClickActions;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRendererKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function7;

public final class VolumeControlComposable implements Function2 {
   /**
    * Its vastAd is read anew on every composition that is not skipped.
    */
   public final NativeAdVideoHolder state;
   public final Function0 onToggle;
   public final Modifier modifier;
   /**
    * Handed to VastRenderer unchanged as its user tracker argument.
    */
   public final UuidSource userTracker;

   public VolumeControlComposable(NativeAdVideoHolder state, Function0 onToggle, Modifier modifier, UuidSource userTracker) {
      this.state = state;
      this.onToggle = onToggle;
      this.modifier = modifier;
      this.userTracker = userTracker;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // With changed 2 and composer.b() true, composer.j() runs and nothing of the renderer is
      // composed; with changed 0 or 3 it always composes.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.b()) {
         composer.j();
      } else {
         Function3 composerHook = ComposerKt.a;
         VastAdModel vastAd = this.state.vastAd;
         long backgroundColor = Color.b;
         // Every click action of the video goes to the same handler
         VastClickActions clickActions = new VastClickActions(this.onToggle, this.onToggle, this.onToggle);
         // composer.B here and composer.J after the mute button bracket the two painter loads and
         // defaultMuteButton.
         composer.B(-1062465295);
         long iconColor = Color.d;
         Painter mutedIcon = PainterResources_androidKt.a(composer,
               zombie.survival.craft.z.R.drawable.moloco_twotone_volume_off_24);
         Painter unmutedIcon = PainterResources_androidKt.a(composer,
               zombie.survival.craft.z.R.drawable.moloco_twotone_volume_up_24);
         // The muted and unmuted painters go to defaultMuteButton along with iconColor and
         // Alignment.Companion.a, and the other arguments are left at 0L or null.
         Function7 muteButton = VastRendererKt.defaultMuteButton(0L, 0L, null, 0L, Alignment.Companion.a, null, iconColor, mutedIcon, unmutedIcon, null, composer, 1597440, 559);
         composer.J();
         // The overlay is cast to the full Function5 type that defaultPlaybackControl takes.
         Function7 playbackControl = PlaybackControlKt.defaultPlaybackControl((Function5<? super BoxScope, ? super Boolean, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>) (Function5) NativeAdComposables.playbackControlOverlay, composer, 6, 0);
         VastRendererKt.VastRenderer(vastAd, this.modifier, backgroundColor, muteButton, null, null, null, clickActions, null, null, playbackControl, this.userTracker, composer, 102457728, 0, 512);
      }
      return Unit.a;
   }
}
