/*
 * Composes the given content with the fill modifier from SizeKt.c, unless the skip check below
 * holds.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.FillModifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NativeAdContentBox implements Function2 {
   public final ComposableLambdaImpl content;

   public NativeAdContentBox(ComposableLambdaImpl content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // With changed 2, 2 & 3 is 2, so composer.j() runs whenever composer.b() is true; with
      // changed 0 or 3 the content is always drawn.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.b()) {
         composer.j();
      } else {
         Function3 composerHook = ComposerKt.a;
         FillModifier fillModifier = SizeKt.c;
         // The result of K is discarded, so only fillModifier reaches the content.
         Modifier.Companion.b.K(fillModifier);
         Integer changed = 6;
         this.content.invoke(fillModifier, composer, changed);
      }
      return Unit.a;
   }
}
