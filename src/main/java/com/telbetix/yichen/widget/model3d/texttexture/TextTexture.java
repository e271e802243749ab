/*
 * Draws a set of text labels in 3D as textured quads and finds which label a screen touch hits.
 * initTextTexTure builds, for each TextTexTureData, its vertices, vertex buffer, model-space
 * bounding box and a bitmap of its text, then creates one GL texture name per label. init compiles
 * the shader program, and draw re-uploads each label's current bitmap on every frame, so select,
 * deselect and refreshTextTexTure take effect on the next draw just by replacing the bitmap.
 * rayPickup turns a screen point into a world-space ray and tests it against each label's box
 * after moving the box by the model matrix. The GL calls need a current GL context.
 */
package com.telbetix.yichen.widget.model3d.texttexture;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.model3d.Light;
import com.telbetix.yichen.widget.model3d.Model;
import com.telbetix.yichen.widget.model3d.util.Math3DUtils;
import com.telbetix.yichen.widget.model3d.util.Util;
import com.softgarden.baselibrary.utils.ActivityManager;

import java.nio.FloatBuffer;

public class TextTexture extends Model {

    // 顶点数量
    private int vertexCount = 4;

    private TextTexTureData[] datas;

    /**
     * Each texture coordinate is 2 floats, so the stride is 2 * 4 bytes = 8.
     */
    private final int COORDS_PER_TEXTURE = 2;

    private final int TEXTURE_STRIDE = COORDS_PER_TEXTURE * 4;

    /**
     * There are two texture coordinate sets; draw uses the CW set when clockwise winding faces
     * front and the CCW set otherwise, so each side of a quad gets its own mapping.
     */
    private FloatBuffer cwTextureBuffer;

    private FloatBuffer ccwTextureBuffer;

    private Drawable drawable;

    private Drawable selectDrawable;

    private Drawable unEnableDrawable;

    private int textColor;

    private int selectTextColor;

    private int unEnableTextColor;

    /**
     * The same size drives both the vertex geometry and the bitmap text, so the quad and its
     * picture are sized from one value.
     */
    private float textSize = 75;

    /**
     * One GL texture name per label, in the same order as datas.
     */
    private int[] textureIds;

    public TextTexture() {

    }


    public TextTexture(TextTexTureData[] datas) {

        initTextTexTure(datas);
    }


    public void initTextTexTure(TextTexTureData[] datas) {
        // An empty or null array returns early and leaves any earlier datas, buffers and textures
        // as they were.
        if (datas == null || datas.length == 0) {
            return;
        }
        this.datas = datas;

        // Reads colors from the current activity's resources, so an activity must be current when
        // this runs.
        Resources resources = ActivityManager.getInstance().getCurrent().getResources();
        drawable = new ColorDrawable(Color.TRANSPARENT);
        textColor = resources.getColor(R.color.color333333);
        selectDrawable = new ColorDrawable(resources.getColor(R.color.color5F58FC));
        unEnableDrawable = new ColorDrawable(resources.getColor(R.color.colorFA901E));
        selectTextColor = resources.getColor(R.color.colorFFFFFF);
        unEnableTextColor = resources.getColor(R.color.color333333);

        float[][] allVertexs = new float[datas.length][];
        float[] cwCoords = Util.createCWTextTextures();
        float[] ccwCoords = Util.createCCWTextTextures();

        for (int i = 0; i < datas.length; i ++ ) {
            allVertexs[i] = Util.createTextVertexs(datas[i], textSize);
            FloatBuffer floatBuffer = createFloatBuffer(allVertexs[i]);

            //计算包围盒
            float minX = Float.MAX_VALUE;
            float minY = Float.MAX_VALUE;
            float minZ = Float.MAX_VALUE;

            float maxX = -Float.MAX_VALUE;
            float maxY = -Float.MAX_VALUE;
            float maxZ = -Float.MAX_VALUE;

            // Reads x, y and z in triples, so the vertex array length must be a multiple of 3.
            while (floatBuffer.hasRemaining()) {

                float x = floatBuffer.get();
                float y = floatBuffer.get();
                float z = floatBuffer.get();

                if (x < minX) {
                    minX = x;
                }
                if (x > maxX) {
                    maxX = x;
                }
                if (y < minY) {
                    minY = y;
                }
                if (y > maxY) {
                    maxY = y;
                }
                if (z < minZ) {
                    minZ = z;
                }
                if (z > maxZ) {
                    maxZ = z;
                }
            }

            // Rewinds the buffer that the loop consumed, because draw hands it to
            // glVertexAttribPointer, which reads from the current position.
            floatBuffer.position(0);

            // The corner arrays carry w = 1, so multiplying them by the model matrix in picking
            // applies its translation as well.
            datas[i].setBoundingBox(new BoundingBox(minX,  minY,  minZ,  maxX,  maxY,  maxZ,  new float[]{minX, minY, minZ, 1.0f},  new float[]{maxX, maxY, maxZ, 1.0f}));
            datas[i].setVertexs(allVertexs[i]);
            datas[i].setVertexBuffer(floatBuffer);
            datas[i].setPosition(i);

            // Enabled labels get a transparent background, disabled ones the orange-style
            // drawable; text and subText are joined, so neither may be null.
            Bitmap bitmap = Util.createBitmap(datas[i].isEnable() ? drawable : unEnableDrawable, datas[i].getText().concat(datas[i].getSubText()), datas[i].isEnable() ? textColor : unEnableTextColor,  textSize);
            datas[i].setBitmap(bitmap);
        }

        cwTextureBuffer = createFloatBuffer(cwCoords);
        ccwTextureBuffer = createFloatBuffer(ccwCoords);


        textureIds = new int[datas.length];
        GLES20.glGenTextures(datas.length, textureIds, 0);
    }

    @Override
    public void init(float screenWidth) {

        // Deletes any program from an earlier init first, so calling init again does not leave the
        // old program in place.
        if (GLES20.glIsProgram(glProgram)) {
            GLES20.glDeleteProgram(glProgram);
            glProgram = -1;
        }
        glProgram = Util.compileProgram(R.raw.vertex_texture_shader, R.raw.fragment_texture_shader, new String[0]);

        Matrix.setIdentityM(modelMatrix, 0);

        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);
    }

    public void loadTexture() {
        // Writes new texture names over textureIds, then fills each one with a freshly built
        // bitmap.
        GLES20.glGenTextures(datas.length, textureIds, 0);
        for (int i = 0; i < datas.length; i++) {
            Bitmap bitmap = Util.createBitmap(datas[i].isEnable() ? drawable : unEnableDrawable, datas[i].getText().concat(datas[i].getSubText()), datas[i].isEnable() ? textColor : unEnableTextColor,  textSize);
            loadTexture(textureIds[i], bitmap);
        }
    }

    private void loadTexture(int textureId, Bitmap bmp) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);

        // Only the temporary bitmap built in loadTexture() is recycled; each label's stored bitmap
        // stays alive for the upload in draw.
        bmp.recycle();

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void select(TextTexTureData data) {

        data.setSelect(true);

        // Uses the selected colors whatever the enabled flag is; the new bitmap is uploaded on the
        // next draw.
        Bitmap bitmap = Util.createBitmap(selectDrawable, data.getText().concat(data.getSubText()), selectTextColor, textSize);
        data.setBitmap(bitmap);
    }

    public void deselect(TextTexTureData data) {

        data.setSelect(false);

        // Chooses the normal or disabled style again, as initTextTexTure does.
        Bitmap bitmap = Util.createBitmap(data.isEnable() ? drawable : unEnableDrawable, data.getText().concat(data.getSubText()), data.isEnable() ? textColor : unEnableTextColor,  textSize);
        data.setBitmap(bitmap);
    }

    /**
     * Unprojects the touch at depth 0 (near plane) and depth 1 (far plane), then normalizes the
     * difference into the ray direction.
     */
    public TextTexTureData rayPickup(float x, float y, int screenWidth, int screenHeight, float[] viewMatrix, float[] projectionMatrix) {
        float[] start = unProject(screenWidth, screenHeight, viewMatrix, projectionMatrix, x, y, 0);
        float[] end = unProject(screenWidth, screenHeight, viewMatrix, projectionMatrix, x, y, 1);
        float[] direction = Math3DUtils.substract(end, start);
        Math3DUtils.normalize(direction);
        return getBoxIntersection(start, direction);
    }

    public TextTexTureData[] getData() {

        return datas;
    }

    private TextTexTureData getBoxIntersection(float[] start, float[] direction) {
        if (datas == null) return null;
        // Returns the first hit in array order, not the label nearest to the camera.
        for (TextTexTureData it : datas) {
            BoundingBox box = it.getBoundingBox();
            float[] min = new float[4];
            float[] max = new float[4];
            Matrix.multiplyMV(min, 0, modelMatrix, 0, box.getMin(), 0);
            Matrix.multiplyMV(max, 0, modelMatrix, 0, box.getMax(), 0);

            float[] intersection = getBoxIntersection(start, direction, min, max);
            // Counts a hit only when the entry distance is positive and not past the exit, so a
            // box behind the ray start, or one that contains the start, is not picked.
            if (intersection[0] > 0 && intersection[0] <= intersection[1]
                    && intersection[0] < Float.MAX_VALUE) {
                return it;
            }
        }
        return null;
    }

    private float[] getBoxIntersection(float[] start, float[] direction, float[] min, float[] max) {
        // Slab test: for each axis, the ray parameters at which it crosses the min and max planes;
        // min/max then order each pair.
        float[] minTemp = Math3DUtils.divide(Math3DUtils.substract(min, start), direction);
        float[] maxTemp = Math3DUtils.divide(Math3DUtils.substract(max, start), direction);
        float[] minResult = Math3DUtils.min(minTemp, maxTemp);
        float[] maxResult = Math3DUtils.max(minTemp, maxTemp);
        // Entry is the largest per-axis near value and exit the smallest far value; near 2,3,4 and
        // far 6,7,5 give {4,5}, which is a hit.
        return new float[]{Math.max(Math.max(minResult[0], minResult[1]), minResult[2]), Math.min(Math.min(maxResult[0], maxResult[1]), maxResult[2])};
    }

    private float[] unProject(int screenWidth, int screenHeight, float[] viewMatrix, float[] projectionMatrix, float x, float y, float z) {
        float[] result = new float[]{0, 0, 0, 0};
        // Flips y because screen y grows downward while the GL viewport's y grows upward;
        // viewMatrix serves as the model-view, so the result is in world space.
        GLU.gluUnProject(x, screenHeight - y, z, viewMatrix, 0, projectionMatrix, 0, new int[]{0, 0, screenWidth, screenHeight}, 0, result, 0);
        // Divides by w to undo the perspective projection and get a Cartesian point.
        result[0] /= result[3];
        result[1] /= result[3];
        result[2] /= result[3];
        result[3] = 1;
        return result;
    }


    public void refreshTextTexTure(TextTexTureData data) {

        Bitmap bitmap = Util.createBitmap(data.isEnable() ? drawable : unEnableDrawable, data.getText().concat(data.getSubText()), data.isEnable() ? textColor : unEnableTextColor,  textSize);
        data.setBitmap(bitmap);

        // Rebuilds the geometry too, since a changed text can change the quad's size.
        float[] vertexs = Util.createTextVertexs(data, textSize);
        FloatBuffer floatBuffer = createFloatBuffer(vertexs);

        data.setVertexs(vertexs);
        data.setVertexBuffer(floatBuffer);
    }

    @Override
    public void draw(float[] viewMatrix, float[] projectionMatrix, Light light) {

        if (datas == null || datas.length == 0) {

            return;
        }

        GLES20.glUseProgram(glProgram);

        // Back-face culling lets the two passes below each draw only the side whose winding faces
        // the camera.
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glCullFace(GLES20.GL_BACK);

        int mvpMatrixHandle = GLES20.glGetUniformLocation(glProgram, "u_MVPMatrix");

        int positionHandle = GLES20.glGetAttribLocation(glProgram, "a_Position");
        int textureHandle = GLES20.glGetAttribLocation(glProgram, "a_TexCoordinate");


        // MVP = projection * view * model, so one uniform places every label.
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvMatrix, 0);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);


        for (int i = 0; i < datas.length; i ++ ) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            // Uploads the label's current bitmap on every frame, which is how bitmap swaps in
            // select, deselect and refresh become visible.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, datas[i].getBitmap(), 0);

            GLES20.glEnableVertexAttribArray(positionHandle);
            // Stride 3 * 4 = 12 bytes, for tightly packed x, y, z floats.
            GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, datas[i].getVertexBuffer());

            drawTexture(textureHandle, GLES20.GL_CW, cwTextureBuffer);
            drawTexture(textureHandle, GLES20.GL_CCW, ccwTextureBuffer);

            GLES20.glDisableVertexAttribArray(positionHandle);
        }

        // Turns culling off again so models drawn later are not affected.
        GLES20.glDisable(GLES20.GL_CULL_FACE);
    }

    private void drawTexture(int textureHandle, int direction, FloatBuffer textureBuffer) {
        GLES20.glFrontFace(direction);
        GLES20.glEnableVertexAttribArray(textureHandle);
        GLES20.glVertexAttribPointer(textureHandle, COORDS_PER_TEXTURE, GLES20.GL_FLOAT, false, TEXTURE_STRIDE, textureBuffer);
        // Draws four vertices as a triangle strip, one quad, using the vertex attribute set up by
        // draw.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GLES20.glDisableVertexAttribArray(textureHandle);
    }


}
