/*
 * Stores line segments as flat xyz float triples and draws them with GL_LINES in a fixed red-toned
 * color, plus an optional second set taken from a TextTexTureData and drawn in a blue-toned
 * highlight color. init compiles the shader program and must run on the GL thread before draw,
 * which uses that program. initLine and select only fill client-side float buffers. draw builds
 * the MVP matrix once and passes it to drawLine for the highlight set first, then for the base
 * set.
 */
package com.telbetix.yichen.widget.model3d;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.telbetix.yichen.widget.model3d.util.Util;

import java.nio.FloatBuffer;

public class Line extends Model {

    private FloatBuffer vertexBuffer;
    private FloatBuffer selectedVertexBuffer;
    private int vertexCount;
    private int selectedVertexCount;
    private float[] lines;
    private float[] lineColor = Util.convertColor4f(241, 43, 43, 255);
    private float[] selectedLineColor = Util.convertColor4f(95, 88, 252, 255);

    public Line() {

    }

    public Line(float[] datas) {
        initLine(datas);
    }

    public void initLine(float[] datas) {
        if (datas == null || datas.length == 0) {
            return;
        }

        this.lines = datas;
        // Three floats make one vertex and GL_LINES pairs vertices, so 12 floats give 4 vertices
        // and 2 segments; trailing floats that do not fill a triple are dropped by the integer
        // division.
        vertexCount = datas.length / 3;
        vertexBuffer = createFloatBuffer(datas);
    }

    /**
     * Replaces any earlier highlight; if the data holds no lines, the previous highlight is kept.
     */
    public void select(TextTexTureData textTexTureData) {
        float[] datas = textTexTureData.getLines();

        if (datas == null || datas.length == 0) {
            return;
        }

        selectedVertexCount = datas.length / 3;
        selectedVertexBuffer = createFloatBuffer(datas);
    }

    /**
     * Dropping the buffer is enough to stop the highlight, because draw checks it for null.
     */
    public void deselect() {
        if (selectedVertexBuffer != null) {
            selectedVertexBuffer.clear();
            selectedVertexBuffer = null;
        }
    }

    @Override
    public void init(float modelBoundSize) {
        // Deletes a program left from an earlier init, so that calling init again on a new surface
        // replaces the program instead of keeping it.
        if (GLES20.glIsProgram(this.glProgram)) {
            GLES20.glDeleteProgram(this.glProgram);
            this.glProgram = -1;
        }
        this.glProgram = Util.compileProgram(R.raw.line_vertex, R.raw.line_fragment, new String[0]);
        // Line width is context-wide GL state, so it applies to every line drawn afterwards, not
        // only to this object.
        GLES20.glLineWidth(3.0f);
        Matrix.setIdentityM(this.modelMatrix, 0);
    }

    @Override
    public void draw(float[] viewMatrix, float[] projectionMatrix, Light light) {
        // Drawing depends on the base lines, so a highlight set by select is not shown until
        // initLine has stored data.
        if (this.lines == null || this.lines.length == 0) {
            return;
        }

        GLES20.glUseProgram(this.glProgram);
        int mvpMatrixLocation = GLES20.glGetUniformLocation(this.glProgram, "u_MVP");

        int vertexAttrLocation = GLES20.glGetAttribLocation(this.glProgram, "a_Position");

        int lineColorLocation = GLES20.glGetUniformLocation(this.glProgram, "u_LineColor");

        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);

        // The highlight is drawn before the base lines, so both sets go through the same program
        // and matrix.
        if (selectedVertexBuffer != null) {
            drawLine(vertexAttrLocation, lineColorLocation, selectedLineColor, selectedVertexBuffer, selectedVertexCount);
        }

        drawLine(vertexAttrLocation, lineColorLocation, lineColor, vertexBuffer, vertexCount);
    }

    /**
     * Sets the color uniform, points the position attribute at the client-side buffer, draws, then
     * disables the attribute so it is not left enabled for the next object drawn.
     */
    private void drawLine(int vertexAttrLocation, int lineColorLocation, float[] lineColor, FloatBuffer floatBuffer, int vertexCount) {
        GLES20.glUniform4fv(lineColorLocation, 1, lineColor, 0);

        GLES20.glEnableVertexAttribArray(vertexAttrLocation);
        // A stride of 12 bytes (3 floats of 4 bytes) means tightly packed xyz triples with no
        // other data between them.
        GLES20.glVertexAttribPointer(vertexAttrLocation, 3, GLES20.GL_FLOAT, false, 3 * 4, floatBuffer);

        GLES20.glDrawArrays(GLES20.GL_LINES, 0, vertexCount);

        GLES20.glDisableVertexAttribArray(vertexAttrLocation);
    }

}
