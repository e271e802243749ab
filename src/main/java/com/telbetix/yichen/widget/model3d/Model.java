package com.telbetix.yichen.widget.model3d;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Something the renderer draws: its own GL program and a model matrix that holds only a uniform
 * scale, so everything drawn with the same scale lines up.
 */
public abstract class Model {

    protected int glProgram = -1;
    protected float[] modelMatrix = new float[16];
    protected float[] mvMatrix = new float[16];
    protected float[] mvpMatrix = new float[16];
    private float scale = 1f;
    private String title;

    public Model() {
        Matrix.setIdentityM(modelMatrix, 0);
    }

    /**
     * Runs on the GL thread once the surface exists.
     */
    public abstract void init(float modelBoundSize);

    public abstract void draw(float[] viewMatrix, float[] projectionMatrix, Light light);

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.scaleM(modelMatrix, 0, scale, scale, scale);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    protected FloatBuffer createFloatBuffer(float[] data) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data);
        buffer.position(0);
        return buffer;
    }
}
