/*
 * Builds the outline of a shape inside a rectangle from four corner paths and the straight edges
 * between them, going clockwise from top-right (index 0) through bottom-right, bottom-left and
 * top-left. appendCornerPaths first sizes each corner from the model and places it with a
 * translate-and-rotate matrix, then traces corner, edge, corner into the output path, recording
 * shadow operations in the filter's ShapeState when a filter is given. The scratch paths, points
 * and matrices are instance fields reused on every call, so one instance serves one call at a
 * time, and intersectsBounds relies on the corner paths and matrices the current call has just
 * set.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class RoundedShapePathBuilder {
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path boundsPath = new Path();
    public final ShapePath tempCornerShape = new ShapePath();
    public final float[] tempEdgePoints = new float[2];
    public final float[] tempNextPoints = new float[2];
    public final Path tempCornerPath = new Path();
    public final Path intersectionPath = new Path();
    /**
     * Set to true in the constructor; when true, an edge that overlaps a neighboring corner is
     * traced into edgePath rather than straight into the output.
     */
    public final boolean clipEnabled;

    public RoundedShapePathBuilder() {
        this.clipEnabled = true;
        // Fills every slot once so the later loops can reset and reuse these objects without null
        // checks.
        for (int i = 0; i < 4; ++i) {
            this.cornerPaths[i] = new ShapePath();
            this.edgeMatrices[i] = new Matrix();
            this.cornerMatrices[i] = new Matrix();
        }
    }

    public final void appendCornerPaths(
            ShapeAppearanceModel model,
            float progress,
            RectF bounds,
            IndexedNodeFilterImpl filter,
            Path outputPath
    ) {
        // The caller's output path is fully replaced, and the scratch paths drop the previous
        // call's contents.
        outputPath.rewind();
        this.edgePath.rewind();
        this.boundsPath.rewind();
        // The bounds rectangle is the operand of the difference step for overlapping edges below.
        this.boundsPath.addRect(bounds, Path.Direction.CW);
        Matrix[] edgeMatrices = this.edgeMatrices;
        float[] tempEdgePoints = this.tempEdgePoints;

        int cornerIndex;
        for (cornerIndex = 0; cornerIndex < 4; cornerIndex++) {
            CornerSizeSource cornerSize = switch(cornerIndex) {
                case 1 -> model.bottomRightCornerSize;
                case 2 -> model.bottomLeftCornerSize;
                case 3 -> model.topLeftCornerSize;
                default -> model.topRightCornerSize;
            };

            AppUtils cornerProvider = switch(cornerIndex) {
                case 1 -> model.bottomRightCorner;
                case 2 -> model.bottomLeftCorner;
                case 3 -> model.topLeftCorner;
                default -> model.topRightCorner;
            };

            ShapePath cornerPath = this.cornerPaths[cornerIndex];
            float cornerSizeValue = cornerSize.getSize(bounds);
            cornerProvider.setPosition(cornerPath, progress, cornerSizeValue);
            // Rotation per corner: index 0 gives 90°, 1 gives 180°, 2 gives 270° and 3 gives 0°.
            float angle = (float)((cornerIndex + 1) % 4 * 90);
            edgeMatrices[cornerIndex].reset();
            PointF point = this.tempPoint;

            switch(cornerIndex) {
                case 1:
                    point.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    point.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    point.set(bounds.left, bounds.top);
                    break;
                default:
                    point.set(bounds.right, bounds.top);
            }

            // setTranslate then preRotate means a local point is rotated first and then moved,
            // e.g. for index 0 it is turned 90° and shifted to (right, top).
            edgeMatrices[cornerIndex].setTranslate(point.x, point.y);
            edgeMatrices[cornerIndex].preRotate(angle);
            tempEdgePoints[0] = this.cornerPaths[cornerIndex].endX;
            tempEdgePoints[1] = this.cornerPaths[cornerIndex].endY;
            // The corner's end point, mapped into rectangle coordinates, becomes the origin of the
            // matrix that draws the straight side leaving this corner.
            edgeMatrices[cornerIndex].mapPoints(tempEdgePoints);
            cornerMatrices[cornerIndex].reset();
            cornerMatrices[cornerIndex].setTranslate(tempEdgePoints[0], tempEdgePoints[1]);
            cornerMatrices[cornerIndex].preRotate(angle);
        }

        // This pass needs all four corners placed, because each edge runs to the next corner's
        // start, and corner 3 wraps back to corner 0.
        for (cornerIndex = 0; cornerIndex < 4; cornerIndex++) {
            ShapePath cornerPath = this.cornerPaths[cornerIndex];
            tempEdgePoints[0] = 0.0f;
            tempEdgePoints[1] = cornerPath.startY;
            edgeMatrices[cornerIndex].mapPoints(tempEdgePoints);

            // Only the first corner starts a contour; each later one joins with a line, so the
            // corners and their edges form one contour.
            if (cornerIndex == 0) {
                outputPath.moveTo(tempEdgePoints[0], tempEdgePoints[1]);
            } else {
                outputPath.lineTo(tempEdgePoints[0], tempEdgePoints[1]);
            }

            this.cornerPaths[cornerIndex].applyToPath(edgeMatrices[cornerIndex], outputPath);

            if (filter != null) {
                ShapePath shapePath = this.cornerPaths[cornerIndex];
                Matrix matrix = edgeMatrices[cornerIndex];
                ShapeState state = (ShapeState)filter.target;
                // Bits 0 to 3 of incompatibleShadowOps belong to corners and bits 4 to 7 to edges
                // (cornerIndex + 4 below); each piece clears its own bit.
                state.incompatibleShadowOps.set(cornerIndex, false);
                ShapePathOperation[] ops = state.cornerShadowOperations;
                shapePath.addConnectingShadow(shapePath.endShadowAngle);
                // The matrix and operation list are copied because the same matrix and corner path
                // are reused on the next call.
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList edges = new ArrayList(shapePath.shadowOperations);
                ops[cornerIndex] = new ShapeEdgePath(edges, matrixCopy);
            }

            int nextCornerIndex = (cornerIndex + 1) % 4;
            tempEdgePoints[0] = this.cornerPaths[cornerIndex].endX;
            tempEdgePoints[1] = this.cornerPaths[cornerIndex].endY;
            edgeMatrices[cornerIndex].mapPoints(tempEdgePoints);
            tempNextPoints[0] = 0.0f;
            tempNextPoints[1] = this.cornerPaths[nextCornerIndex].startY;
            edgeMatrices[nextCornerIndex].mapPoints(tempNextPoints);
            // Edge length is the gap from this corner's mapped end to the next corner's mapped
            // start, e.g. (100, 10) to (100, 90) gives 80, then 0.001 less and never below 0.
            float distance = (float)Math.hypot(
                    tempEdgePoints[0] - tempNextPoints[0],
                    tempEdgePoints[1] - tempNextPoints[1]
            );
            distance = Math.max(distance - 0.001f, 0.0f);
            ShapePath bottomCornerPath = this.cornerPaths[cornerIndex];
            tempEdgePoints[0] = bottomCornerPath.endX;
            tempEdgePoints[1] = bottomCornerPath.endY;
            edgeMatrices[cornerIndex].mapPoints(tempEdgePoints);
            float edgeDiff;
            if (cornerIndex != 1 && cornerIndex != 3) {
                edgeDiff = Math.abs(bounds.centerY() - tempEdgePoints[1]);
            } else {
                edgeDiff = Math.abs(bounds.centerX() - tempEdgePoints[0]);
            }

            // The edge is a straight line of that length along the local x axis, placed by this
            // corner's corner matrix at the corner's end.
            ShapePath cornerShape = this.tempCornerShape;
            cornerShape.reset(0.0f, 270.0f, 0.0f);
            cornerShape.lineTo(distance, 0.0f);
            Path cornerPath2 = this.tempCornerPath;
            cornerPath2.reset();
            cornerShape.applyToPath(cornerMatrices[cornerIndex], cornerPath2);

            // When clipping is on and the edge overlaps this corner or the next, the edge is
            // traced into edgePath as its own contour and unioned in at the end; otherwise it
            // continues the main contour.
            if (clipEnabled && (intersectsBounds(cornerPath2, cornerIndex) || intersectsBounds(cornerPath2, nextCornerIndex))) {
                cornerPath2.op(cornerPath2, this.boundsPath, Path.Op.DIFFERENCE);
                tempEdgePoints[0] = 0.0f;
                tempEdgePoints[1] = cornerShape.startY;
                cornerMatrices[cornerIndex].mapPoints(tempEdgePoints);
                edgePath.moveTo(tempEdgePoints[0], tempEdgePoints[1]);
                cornerShape.applyToPath(cornerMatrices[cornerIndex], edgePath);
            } else {
                cornerShape.applyToPath(cornerMatrices[cornerIndex], outputPath);
            }

            // Records the edge's shadow operation in edgeShadowOperations at the same index,
            // copying matrix and list as for the corners.
            if (filter != null) {
                Matrix cornerMatrix = cornerMatrices[cornerIndex];
                ShapeState state = (ShapeState)filter.target;
                state.incompatibleShadowOps.set(cornerIndex + 4, false);
                ShapePathOperation[] ops = state.edgeShadowOperations;
                cornerShape.addConnectingShadow(cornerShape.endShadowAngle);
                Matrix matrixCopy = new Matrix(cornerMatrix);
                ArrayList edges = new ArrayList(cornerShape.shadowOperations);
                ops[cornerIndex] = new ShapeEdgePath(edges, matrixCopy);
            }
        }

        // Both paths are closed first; edgePath stays empty when no edge took the separate route,
        // and then the union is skipped.
        outputPath.close();
        this.edgePath.close();
        if (!this.edgePath.isEmpty()) {
            outputPath.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Draws corner cornerIndex with its matrix into the scratch intersectionPath, replaces path in
     * place with its intersection with that corner, and returns true when the intersection's
     * bounding box has positive width and height. Only the last computeBounds decides the result.
     */
    public final boolean intersectsBounds(Path path, int cornerIndex) {
        Path tempPath = this.intersectionPath;
        tempPath.reset();
        this.cornerPaths[cornerIndex].applyToPath(this.edgeMatrices[cornerIndex], tempPath);
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        tempPath.computeBounds(rect, true);
        path.op(tempPath, Path.Op.INTERSECT);
        path.computeBounds(rect, true);
        return !rect.isEmpty() || rect.width() > 1.0f && rect.height() > 1.0f;
    }
}
