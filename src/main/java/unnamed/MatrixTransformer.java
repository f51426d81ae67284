/*
 * Single-method contract for receiving an android.graphics.Matrix to act on.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixTransformer {
    void applyMatrix(Matrix matrix);
}
