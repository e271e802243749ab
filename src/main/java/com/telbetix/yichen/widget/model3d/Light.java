package com.telbetix.yichen.widget.model3d;

import android.opengl.Matrix;

/**
 * A point light given in world space; applyViewMatrix moves it into eye space for the shaders.
 */
public class Light {

    private final float[] position;
    private final float[] positionInEyeSpace = new float[4];

    public Light(float[] position) {
        this.position = position;
        System.arraycopy(position, 0, positionInEyeSpace, 0, 4);
    }

    public void applyViewMatrix(float[] viewMatrix) {
        Matrix.multiplyMV(positionInEyeSpace, 0, viewMatrix, 0, position, 0);
    }

    public float[] getPositionInEyeSpace() {
        return positionInEyeSpace;
    }
}
