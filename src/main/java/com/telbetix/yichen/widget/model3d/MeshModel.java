/*
 * Turns a flat list of triangle corners from a format reader into direct float buffers of
 * positions and per-corner face normals, plus a bounding box, and draws them in one lit colour.
 * Subclass constructors call setTriangles, which fills the buffers and the box. init then compiles
 * the program and derives the uniform scale from the box, so it must run after construction and on
 * the GL thread. draw feeds both buffers to a_Position and a_Normal in one GL_TRIANGLES call over
 * vertexCount corners.
 */
package com.telbetix.yichen.widget.model3d;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.model3d.texttexture.BoundingBox;
import com.telbetix.yichen.widget.model3d.util.Math3DUtils;
import com.telbetix.yichen.widget.model3d.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.List;

/**
 * A lit triangle mesh read from a file: three corners per triangle, each with its face normal. It
 * keeps the file's coordinates (the labels use them too) and only scales them to the bound size.
 */
public abstract class MeshModel extends Model {

    private FloatBuffer vertexBuffer;
    private FloatBuffer normalBuffer;
    private int vertexCount;
    private BoundingBox boundingBox;
    private float[] color = Util.convertColor4f(176, 184, 196, 255);

    /**
     * Takes the triangles' corners in order; a file without any triangle is refused.
     */
    protected void setTriangles(List<float[]> corners) throws IOException {
        // Corners come in threes, so an empty list or a count that is not a multiple of three is
        // refused. The normal loop below reads nine floats per step and relies on this.
        if (corners.isEmpty() || corners.size() % 3 != 0) {
            throw new IOException("No triangles in the model file");
        }
        vertexCount = corners.size();
        float[] vertices = new float[vertexCount * 3];
        float[] normals = new float[vertexCount * 3];
        // The bounds start at the extremes so the first corner replaces them. -Float.MAX_VALUE is
        // used because Float.MIN_VALUE is the smallest positive float, not the most negative one.
        // The fourth entry is the w = 1 that the box keeps.
        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, 1f};
        float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, 1f};
        for (int i = 0; i < vertexCount; i++) {
            float[] corner = corners.get(i);
            for (int j = 0; j < 3; j++) {
                vertices[i * 3 + j] = corner[j];
                min[j] = Math.min(min[j], corner[j]);
                max[j] = Math.max(max[j], corner[j]);
            }
        }
        float[] normal = new float[3];
        for (int i = 0; i < vertices.length; i += 9) {
            Util.calculateNormal(vertices[i], vertices[i + 1], vertices[i + 2], vertices[i + 3], vertices[i + 4],
                    vertices[i + 5], vertices[i + 6], vertices[i + 7], vertices[i + 8], normal);
            Math3DUtils.normalize(normal);
            for (int j = 0; j < 9; j++) {
                // j % 3 repeats the one face normal for each of the triangle's three corners,
                // which gives flat shading. For the second triangle (i = 9), normals[9..17] become
                // nx, ny, nz three times.
                normals[i + j] = normal[j % 3];
            }
        }
        boundingBox = new BoundingBox(min[0], min[1], min[2], max[0], max[1], max[2], min, max);
        vertexBuffer = createFloatBuffer(vertices);
        normalBuffer = createFloatBuffer(normals);
    }

    protected static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public int getVertexCount() {
        return vertexCount;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public FloatBuffer getNormalBuffer() {
        return normalBuffer;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    @Override
    public void init(float modelBoundSize) {
        glProgram = Util.compileProgram(R.raw.model_vertex, R.raw.model_fragment);
        float size = boundingBox.getMaxSize();
        // The longest side is fitted to modelBoundSize: a bound of 2 and a longest side of 50 give
        // a scale of 0.04. A box of size 0, with all corners at one point, keeps scale 1 instead
        // of dividing by zero.
        setScale(size > 0 ? modelBoundSize / size : 1f);
    }

    @Override
    public void draw(float[] viewMatrix, float[] projectionMatrix, Light light) {
        GLES20.glUseProgram(glProgram);
        int positionHandle = GLES20.glGetAttribLocation(glProgram, "a_Position");
        int normalHandle = GLES20.glGetAttribLocation(glProgram, "a_Normal");

        // multiplyMM(result, a, b) computes a × b, so MV = view × model and MVP = projection × MV.
        // Swapping the operands would apply the transforms in the wrong order.
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(glProgram, "u_MVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(glProgram, "u_MVMatrix"), 1, false, mvMatrix, 0);
        // The light is read in eye space, the space u_MVMatrix takes the geometry into.
        // Light.applyViewMatrix must therefore have run with this same view matrix.
        float[] lightPos = light.getPositionInEyeSpace();
        GLES20.glUniform3f(GLES20.glGetUniformLocation(glProgram, "u_LightPos"), lightPos[0], lightPos[1], lightPos[2]);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(glProgram, "u_Color"), 1, color, 0);

        GLES20.glEnableVertexAttribArray(positionHandle);
        // A stride of 12 bytes is three packed floats per corner, which matches how setTriangles
        // fills both buffers.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, vertexBuffer);
        GLES20.glEnableVertexAttribArray(normalHandle);
        GLES20.glVertexAttribPointer(normalHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, normalBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(normalHandle);
    }
}
