/*
 * Image node holding position, scale, source and a transform matrix. applyMatrix keeps a reference
 * to the matrix it is given rather than copying it, and the node name is always "image".
 */
package unnamed;

import android.graphics.Matrix;

public final class ImageElement extends GraphicsElement implements MatrixTransformer {
    public Length posX;
    public Length posY;
    public Length scaleX;
    public Length scaleY;
    public Matrix matrix;
    public String imageSource;

    @Override // unnamed.MatrixTransformer
    public final void applyMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final String getNodeName() {
        return "image";
    }
}
