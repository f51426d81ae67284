/*
 * Constant state that holds a shape appearance model and a RectF, producing RectDrawables that
 * share them. The copy constructor reuses the same RectF instance.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends DrawableConstantState {
   public final RectF rect;

   public RectDrawableState(ShapeAppearanceModel shapeAppearanceModel, RectF rectF) {
      super(shapeAppearanceModel);
      this.rect = rectF;
   }

   public RectDrawableState(RectDrawableState drawableState) {
      super(drawableState);
      this.rect = drawableState.rect;
   }

   @Override
   public final Drawable newDrawable() {
      RectDrawable drawable = new RectDrawable(this);
      // The state is set explicitly after construction, and invalidateSelf then asks for a redraw
      // with it.
      drawable.drawableState = this;
      drawable.invalidateSelf();
      return drawable;
   }
}
