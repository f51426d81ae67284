/*
 * Turns rotation-vector sensor events into a rotation matrix and a roll angle for its listeners.
 * Each event builds a matrix and remaps it for the display's current rotation. It reads the roll
 * from a second remap, tilts the matrix 90 degrees about X, and multiplies it by a correction
 * matrix taken from the first event. The three scratch arrays are reused, so each event overwrites
 * the previous results.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

import com.google.android.exoplayer2.video.spherical.OrientationListener$Listener;

public final class OrientationTracker implements SensorEventListener {
    public final float[] angles;
    public final float[] correctionMatrix;
    public final Display display;
    public boolean initialized;
    /**
     * The array must hold at least two listeners, since every event indexes the first two.
     */
    public final OrientationListener$Listener[] orientationListeners;
    public final float[] remappedMatrix;
    public final float[] rotationMatrix;

    public OrientationTracker(Display display, OrientationListener$Listener... orientationListeners) {
        this.rotationMatrix = new float[16];
        this.remappedMatrix = new float[16];
        this.correctionMatrix = new float[16];
        this.angles = new float[3];
        this.display = display;
        this.orientationListeners = orientationListeners;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] rotationMatrix = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values);
        int rotation = this.display.getRotation();
        float[] remappedMatrix = this.remappedMatrix;
        if (rotation != 0) {
            // Display rotations 1, 2 and 3 map to axis pairs (Y, -X), (-X, -Y) and (-Y, X), using
            // the SensorManager axis constants 1 = X, 2 = Y, 129 = -X and 130 = -Y.
            int axisX = 129;
            int axisY;
            if (rotation != 1) {
                axisY = 130;
                if (rotation != 2) {
                    if (rotation != 3) {
                        ExceptionThrowers.throwIllegalStateEmpty();
                        return;
                    }
                    axisX = 130;
                    axisY = 1;
                }
            } else {
                axisY = 129;
                axisX = 2;
            }
            // remapCoordinateSystem needs distinct input and output arrays, so the matrix is first
            // copied into remappedMatrix and then remapped back into rotationMatrix.
            System.arraycopy(rotationMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
            SensorManager.remapCoordinateSystem(remappedMatrix, axisX, axisY, rotationMatrix);
        }
        // Remapping to X and -Z (131) feeds getOrientation, whose third angle, the roll in
        // radians, is what the listeners receive.
        SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, remappedMatrix);
        float[] angles = this.angles;
        SensorManager.getOrientation(remappedMatrix, angles);
        float roll = angles[2];
        Matrix.rotateM(rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        if (!this.initialized) {
            // correctionMatrix is derived from the first event's matrix only; every later event
            // reuses it.
            DiskEditor.setupNormalMatrix(this.correctionMatrix, rotationMatrix);
            this.initialized = true;
        }
        // multiplyMM also needs its result kept apart from its inputs, hence another copy before
        // computing rotationMatrix = copy x correctionMatrix.
        System.arraycopy(rotationMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
        Matrix.multiplyMM(rotationMatrix, 0, remappedMatrix, 0, this.correctionMatrix, 0);
        // Notifies exactly the first two listeners.
        for (int i = 0; i < 2; i++) {
            this.orientationListeners[i].onOrientationChange(rotationMatrix, roll);
        }
    }
}
