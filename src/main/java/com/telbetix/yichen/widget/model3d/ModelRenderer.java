/*
 * GLSurfaceView renderer that draws a Line, a TextTexture and a Model under one orbiting camera
 * and one light. onSurfaceCreated initializes the three parts and copies the model's scale to the
 * line and text. onSurfaceChanged builds the frustum projection and view matrix. onDrawFrame then
 * draws line, text and model in that order. translate and rotate change the camera fields and
 * rebuild viewMatrix. rayPickup, select and deselect hand picking and highlighting to the text and
 * line.
 */
package com.telbetix.yichen.widget.model3d;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexture;
import com.telbetix.yichen.widget.model3d.util.Util;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ModelRenderer implements GLSurfaceView.Renderer {

    /**
     * Passed to every init call; the camera starts 1.5 times this distance from the origin, so at
     * z = -75.
     */
    private static final float MODEL_BOUND_SIZE = 50.0f;
    private static final float Z_NEAR = 2.0f;
    private static final float Z_FAR = 500.0f;

    private Model model;
    private Line line;
    private TextTexture text;
    private Light light = new Light(new float[]{0.0f, 0.0f, 500.f, 1.0f});

    private final float[] projectionMatrix = new float[16];
    private final float[] viewMatrix = new float[16];
    private float rotateAngleX = -30.0f;
    private float rotateAngleY = 30.0f;
    private float translateX = 0f;
    private float translateY = 0f;
    private float translateZ = -MODEL_BOUND_SIZE*1.5f;
    private int width;
    private int height;

    public ModelRenderer(Model model) {
        this.model = model;
        this.line = new Line();
        this.text = new TextTexture();
    }

    public ModelRenderer(Model model, Line line, TextTexture text) {
        this.model = model;
        this.line = line;
        this.text = text;
    }

    public TextTexture getTextTexture() {
        return text;
    }

    /**
     * Panning moves 0.25 units per unit of dx or dy. Zoom divides the camera distance by scale, so
     * a scale of 2 turns -75 into -37.5 (closer). A scale of 0 is skipped to avoid dividing by
     * zero.
     */
    public void translate(float dx, float dy, float scale) {
        translateX = translateX + dx * 0.25f;
        translateY = translateY + dy * 0.25f;

        if (scale != 0) {
            translateZ = translateZ / scale;
        }
        updateViewMatrix();
    }

    /**
     * Each unit of drag turns the view by 0.5 degrees; dx drives the angle about the X axis and dy
     * the angle about the Y axis.
     */
    public void rotate(float dx, float dy) {
        rotateAngleX = rotateAngleX - dx * 0.5f;
        rotateAngleY = rotateAngleY + dy * 0.5f;
        updateViewMatrix();
    }

    public void refreshTextTexture(TextTexTureData data) {
        text.refreshTextTexTure(data);
    }

    /**
     * A null or empty argument leaves the existing line or text data in place instead of clearing
     * it.
     */
    public void setSubModel(float[] lines, TextTexTureData[] textTexTureDatas) {

        if (lines != null && lines.length != 0) {
            line.initLine(lines);
        }

        if (textTexTureDatas != null && textTexTureDatas.length != 0) {
            text.initTextTexTure(textTexTureDatas);
        }
    }

    /**
     * Looks from (0, 0, translateZ) toward the origin with +Y up, then applies the pan, then
     * rotates about X and then about Y. Because the rotations come last, the scene turns around
     * the origin.
     */
    private void updateViewMatrix() {
        Matrix.setLookAtM(viewMatrix, 0,
                0f, 0f, translateZ,
                0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f);
        Matrix.translateM(viewMatrix, 0, -translateX, -translateY, 0);
        Matrix.rotateM(viewMatrix, 0, rotateAngleX, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(viewMatrix, 0, rotateAngleY, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void onDrawFrame(GL10 gl) {

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Standard source-alpha blending lets translucent fragments mix with what is already in
        // the color buffer.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        if (line != null)
            line.draw(viewMatrix, projectionMatrix, light);

        if (text != null)
            text.draw(viewMatrix, projectionMatrix, light);

        if (model != null)
            model.draw(viewMatrix, projectionMatrix, light);
    }

    /**
     * width and height come from onSurfaceChanged and stay 0 until the first call to it.
     */
    public TextTexTureData rayPickup(float x, float y) {
        return text.rayPickup(x, y, width, height, viewMatrix, projectionMatrix);
    }

    public void select(TextTexTureData data) {
        if (line != null)
            line.select(data);

        if (text != null) {
            text.select(data);
        }
    }

    /**
     * The data argument reaches only the text; the line drops its whole highlight.
     */
    public void deselect(TextTexTureData data) {
        if (line != null)
            line.deselect();

        if (text != null) {
            text.deselect(data);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
        // The frustum spans ±ratio horizontally and ±1 vertically at the near plane, so a
        // 1080x1920 view gives x in -0.5625..0.5625. The near and far planes are 2 and 500.
        float ratio = width * 1.0f / height;
        float left = -ratio;
        float right = ratio;
        float bottom = -1.0f;
        float top = 1.0f;
        Matrix.frustumM(projectionMatrix, 0, left, right, bottom, top, Z_NEAR, Z_FAR);
        updateViewMatrix();
        // The light receives the view matrix only here; translate and rotate rebuild viewMatrix
        // without calling this.
        light.applyViewMatrix(viewMatrix);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(Util.convertColor1f(197), Util.convertColor1f(219), Util.convertColor1f(245), Util.convertColor1f(255));
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);

        if (model != null) {
            model.init(MODEL_BOUND_SIZE);
        }

        // The line and text take the model's scale so that they match its size; without a model
        // they keep their own.
        if (line != null) {
            line.init(MODEL_BOUND_SIZE);
            if (model != null)
                line.setScale(model.getScale());
        }

        if (text != null) {
            text.init(MODEL_BOUND_SIZE);
            if (model != null)
                text.setScale(model.getScale());
        }
    }

}
