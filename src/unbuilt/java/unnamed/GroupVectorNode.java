/*
 * Vector group node that keeps the last matrix given to applyMatrix and reports its node name as
 * group.
 */
package unnamed;

import android.graphics.Matrix;

public class GroupVectorNode extends ContainerNode implements Transformable {
    public Matrix matrix;

    @Override
    public final void applyMatrix(final Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String getNodeName() {
        return "group";
    }
}
