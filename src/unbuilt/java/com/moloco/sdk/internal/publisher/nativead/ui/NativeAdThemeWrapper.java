/*
 * Composes a single content lambda in one of two ways chosen by mode. Both modes skip drawing when
 * the low two bits of changed equal 2 and composer.b() is true.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Mode 0 wraps the content in a MaterialTheme, any other mode renders it directly.
public final class NativeAdThemeWrapper implements Function2 {
   public final int mode;
   public final ComposableLambdaImpl content;

   public NativeAdThemeWrapper(ComposableLambdaImpl content, int mode) {
      this.mode = mode;
      // Under mode 0 the same content is invoked with a modifier, the composer and 6, but in any
      // other mode with only the composer and 0. It must therefore accept the argument count of
      // the mode it is given.
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.mode) {
         case 0: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.b()) {
               composer.j();
            } else {
               Function3 composerHook = ComposerKt.a;
               // The inner content goes through NativeAdContentBox, which adds the fill modifier
               // before calling the content.
               MaterialThemeKt.a(null, null, null, ComposableLambdaKt.b(composer, -964093233, new NativeAdContentBox(this.content)), composer, 3072, 7);
            }
            return Unit.a;
         }
         default: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.b()) {
               composer.j();
            } else {
               Function3 composerHook = ComposerKt.a;
               this.content.invoke(composer, Integer.valueOf(0));
            }
            return Unit.a;
         }
      }
   }
}
