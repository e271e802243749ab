/*
 * Renders a set of text labels as textured quads with OpenGL ES 2.0 and finds which label a screen
 * point hits. Each item's texture is uploaded once, and draw only binds it. setTextTextureData
 * builds vertices, bounding boxes and bitmaps without any GL call, and it must run before init,
 * because init's loadTexture reads datas and textureIds. select and deselect show selection by
 * deleting and rebuilding every texture. rayPickup unprojects the screen point into a world ray
 * and tests it against each item's box moved by the model matrix.
 */
package com.telbetix.yichen.widget.model3d.texttexture;

import android.content.res.Resources;
import android.graphics.Bitmap;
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

public class TextTexture2 extends Model {
    /**
     * Items in draw and pick order; index i here matches textureIds[i].
     */
    private TextTexTureData[] datas;
    private float textSize;

    private final int COORDS_PER_TEXTURE = 2;
    private FloatBuffer cwTextureBuffer;
    private FloatBuffer ccwTextureBuffer;
    /**
     * Two floats of four bytes each give an 8-byte step between texture coordinates.
     */
    private final int TEXTURE_STRIDE = (COORDS_PER_TEXTURE) * 4;

    private Drawable drawable;
    private Drawable selectDrawable;
    private Drawable unEnableDrawable;
    private int textColor;
    private int selectTextColor;
    private int unEnableTextColor;

    /**
     * Texture names parallel to datas. They stay zero until loadTexture fills them.
     */
    private int[] textureIds;
    private int vertexCount = 4;
    private int texCoordinateHandle;

    public TextTexture2() {
        this.textSize = 75;
    }

    /**
     * No GL call happens here, so this can run before a context exists.
     */
    public TextTexture2(TextTexTureData[] datas) {
        this.textSize = 75;
        setTextTextureData(datas);
    }

    /**
     * Slab test: per-axis distances along dir to the min and max planes give entry and exit
     * distances. The overall entry is the largest entry and the overall exit is the smallest exit.
     * For example, near (1,2,3) and far (5,4,6) give entry 3 and exit 4, which is a hit.
     */
    private static float[] getBoxIntersection(float[] start, float[] dir, float[] min, float[] max) {
        float[] distMin = Math3DUtils.divide(Math3DUtils.substract(min, start), dir);
        float[] distMax = Math3DUtils.divide(Math3DUtils.substract(max, start), dir);

        float[] minDist = Math3DUtils.min(distMin, distMax);
        float[] maxDist = Math3DUtils.max(distMin, distMax);

        float intersectMin = Math.max(Math.max(minDist[0], minDist[1]), minDist[2]);
        float intersectMax = Math.min(Math.min(maxDist[0], maxDist[1]), maxDist[2]);

        return new float[]{intersectMin, intersectMax};

    }

    /**
     * datas must be non-null, and an activity must be current in ActivityManager to read the
     * colours.
     */
    public void setTextTextureData(TextTexTureData[] datas) {
        this.datas = datas;
        int count = datas.length;
        // Only allocates room for the names; loadTexture generates them.
        textureIds = new int[count];


        Resources res = ActivityManager.getInstance().getCurrent().getResources();
        drawable = new ColorDrawable(0);
        textColor = res.getColor(R.color.color333333);
        selectDrawable = new ColorDrawable(res.getColor(R.color.color5F58FC));
        unEnableDrawable = new ColorDrawable(res.getColor(R.color.colorFA901E));
        selectTextColor = res.getColor(R.color.colorFFFFFF);
        unEnableTextColor = res.getColor(R.color.color333333);

        float[][] texts = new float[count][];
        float[] cwTextures = Util.createCWTextTextures();
        float[] ccwTextures = Util.createCCWTextTextures();
        for (int i = 0; i < count; i++) {
            texts[i] = Util.createTextVertexs(datas[i], textSize);

            // 顶点内存
            FloatBuffer vertexBuffer = createFloatBuffer(texts[i]);
            // Starting values make the first vertex set both min and max. Float.MIN_VALUE is
            // positive, so -MAX_VALUE is used for the max.
            float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, minZ = Float.MAX_VALUE;
            float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE, maxZ = -Float.MAX_VALUE;
            // One x, y, z vertex per pass; a length that is not a multiple of three throws
            // BufferUnderflowException.
            while (vertexBuffer.hasRemaining()) {
                float x = vertexBuffer.get();
                float y = vertexBuffer.get();
                float z = vertexBuffer.get();

                if(x < minX) minX = x;
                if(x > maxX) maxX = x;

                if(y < minY) minY = y;
                if(y > maxY) maxY = y;

                if(z < minZ) minZ = z;
                if(z > maxZ) maxZ = z;
            }
            // Rewound because the loop moved the position to the end, and glVertexAttribPointer
            // reads from the current position.
            vertexBuffer.position(0);

            // The corners carry w = 1 so picking can transform them by modelMatrix.
            datas[i].setBoundingBox(new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ,
                    new float[]{minX, minY, minZ, 1f},
                    new float[]{maxX, maxY, maxZ, 1f}));
            datas[i].setVertexs(texts[i]);
            datas[i].setVertexBuffer(vertexBuffer);
            datas[i].setPosition(i);
            // This stored bitmap is not read by draw in this class, which uses the textures made
            // in loadTexture.
            Bitmap bitmap = Util.createBitmap(datas[i].isEnable() ? drawable : unEnableDrawable, datas[i].getText().concat(datas[i].getSubText()), datas[i].isEnable() ? textColor : unEnableTextColor, textSize);
            datas[i].setBitmap(bitmap);
        }
        cwTextureBuffer = createFloatBuffer(cwTextures);
        ccwTextureBuffer = createFloatBuffer(ccwTextures);
    }

    /**
     * Needs a current GL context, with datas already set, since loadTexture dereferences datas.
     */
    @Override
    public void init(float ratio) {
        // Textures are uploaded before the program is compiled; neither step depends on the other.
        loadTexture();
        if (GLES20.glIsProgram(glProgram)) {
            GLES20.glDeleteProgram(glProgram);
            glProgram = -1;
        }

        glProgram = Util.compileProgram(R.raw.vertex_texture_shader, R.raw.fragment_texture_shader);
        Matrix.setIdentityM(modelMatrix, 0);
    }

    /**
     * 加载纹理
     */
    public void loadTexture() {
        // Generates new names into textureIds and uploads an enabled or disabled style bitmap for
        // each item.
        int count = datas.length;
        // 生成纹理对象
        GLES20.glGenTextures(count, textureIds, 0);
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Util.createBitmap(datas[i].isEnable() ? drawable : unEnableDrawable, datas[i].getText().concat(datas[i].getSubText()), datas[i].isEnable() ? textColor : unEnableTextColor, textSize);
            loadTexture(textureIds[i], bitmap);
        }
    }

    /**
     * Binds the texture, sets linear filtering, uploads the bitmap, then recycles it, so the
     * caller must not use the bitmap again.
     */
    private void loadTexture(int textureId, Bitmap bitmap) {
        // 绑定纹理对象
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // 设置缩小过滤器
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        // 设置放大过滤器
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // 加载位图数据到纹理中
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // 回收位图
        bitmap.recycle();
        // 取消绑定纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void select(TextTexTureData data) {
        // All textures are deleted and made again, so one call costs a bitmap and an upload for
        // every item.
        GLES20.glDeleteTextures(datas.length, textureIds, 0);

        GLES20.glGenTextures(datas.length, textureIds, 0);
        for (int i = 0; i < datas.length; i++) {
            // 激活纹理
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            Bitmap bitmap;
            // Items are matched by id, not by reference; the id must be non-null because equals is
            // called on it. The selected flag on the data is not changed.
            if (data.getId().equals(datas[i].getId())) {
                bitmap = Util.createBitmap(selectDrawable, data.getText().concat(data.getSubText()), selectTextColor, textSize);
            } else {
                bitmap = Util.createBitmap(datas[i].isEnable() ? drawable : unEnableDrawable, datas[i].getText().concat(datas[i].getSubText()), datas[i].isEnable() ? textColor : unEnableTextColor, textSize);
            }
            loadTexture(textureIds[i], bitmap);
        }
    }

    public void deselect(TextTexTureData data) {
        // Every item, including the matched one, is rebuilt in its enabled or disabled style, so
        // an earlier highlighted look is cleared.
        GLES20.glDeleteTextures(datas.length, textureIds, 0);
        GLES20.glGenTextures(datas.length, textureIds, 0);
        for (int i = 0; i < datas.length; i++) {
            Bitmap bitmap;
            // The matched item's bitmap comes from the passed data's text and enable flag.
            if (data.getId().equals(datas[i].getId())) {
                // 加载位图数据到纹理中
                bitmap = Util.createBitmap(data.isEnable() ? drawable : unEnableDrawable, data.getText().concat(data.getSubText()), data.isEnable() ? textColor : unEnableTextColor, textSize);
            } else {
                // 加载位图数据到纹理中
                bitmap = Util.createBitmap(datas[i].isEnable() ? drawable : unEnableDrawable, datas[i].getText().concat(datas[i].getSubText()), datas[i].isEnable() ? textColor : unEnableTextColor, textSize);
            }
            loadTexture(textureIds[i], bitmap);
        }
    }

    private void refreshTexture(int pointer, int contentId, Bitmap bitmap) {
        // 激活纹理
        GLES20.glActiveTexture(contentId);
        // 绑定纹理对象
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, contentId);
        // 设置缩小过滤器
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        // 设置放大过滤器
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // 加载位图数据到纹理中
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // 回收位图
        bitmap.recycle();
        // 取消绑定纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * x and y are pixels with the origin at the top left. Returns the first item hit in array
     * order, or null.
     */
    public TextTexTureData rayPickup(float x, float y, int width, int height, float[] viewMatrix, float[] projectionMatrix) {

        // Depth 0 and 1 unproject to the near and far planes under this pixel.
        float[] start = unProject(width, height, viewMatrix, projectionMatrix, x, y, 0f);
        float[] end = unProject(width, height, viewMatrix, projectionMatrix, x, y, 1f);

        float[] dir = Math3DUtils.substract(end, start);
        Math3DUtils.normalize(dir);

        return getBoxIntersection(start, dir);
    }

    public TextTexTureData[] getData() {
        return datas;
    }

    /**
     * Returns the first hit in array order, not the nearest. result[0] > 0 excludes boxes behind
     * or around the ray start.
     */
    private TextTexTureData getBoxIntersection(float[] start, float[] dir) {
        if (datas == null) return null;
        for (TextTexTureData data : datas) {
            BoundingBox box = data.getBoundingBox();
            float[] minPoint = new float[4];
            float[] maxPoint = new float[4];

            Matrix.multiplyMV(minPoint, 0, modelMatrix, 0, box.getMin(), 0);
            Matrix.multiplyMV(maxPoint, 0, modelMatrix, 0, box.getMax(), 0);

            float[] result = getBoxIntersection(start, dir, minPoint, maxPoint);

            if (result[0] > 0 && result[0] <= result[1]) {
                if (result[0] < Float.MAX_VALUE) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * The view matrix is given as the model-view matrix, so the point lands in world space where
     * the transformed boxes are.
     */
    private float[] unProject(int width, int height, float[] viewMatrix, float[] projectionMatrix, float x, float y, float z) {
        int[] viewport = new int[]{0, 0, width, height};
        float[] result = new float[4];

        // Flips y, because screen rows grow downward and GL window y grows upward.
        GLU.gluUnProject(x, height - y, z, viewMatrix, 0, projectionMatrix, 0, viewport,
                0, result, 0);
        // Divides by w to get an ordinary point with w = 1.
        result[0] /= result[3];
        result[1] /= result[3];
        result[2] /= result[3];
        result[3] = 1f;
        return result;
    }


    /**
     * The new vertex buffer is used on the next draw. The texture image only changes when
     * loadTexture, select or deselect uploads again.
     */
    public void refreshTextTexTure(TextTexTureData data, String subText) {
        data.setSubText(subText);
        data.setBitmap(Util.createBitmap(data.isEnable() ? drawable : unEnableDrawable, data.getText().concat(data.getSubText()), data.isEnable() ? textColor : unEnableTextColor, textSize));

        float[] texts = Util.createTextVertexs(data, textSize);
        FloatBuffer vertexBuffer = createFloatBuffer(texts);
        data.setVertexs(texts);
        data.setVertexBuffer(vertexBuffer);
    }

    @Override
    public void draw(float[] viewMatrix, float[] projectionMatrix, Light light) {
        // Nothing is drawn for a missing or empty item list.
        if (datas == null || datas.length == 0) return;
        GLES20.glUseProgram(glProgram);
        // With back faces culled, only one of the two drawTexture passes draws each quad.
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glCullFace(GLES20.GL_BACK);
        int uMVPMatrixHandle = GLES20.glGetUniformLocation(glProgram, "u_MVPMatrix");

        int aPositionHandle = GLES20.glGetAttribLocation(glProgram, "a_Position");
        texCoordinateHandle = GLES20.glGetAttribLocation(glProgram, "a_TexCoordinate");

        int uTextureHandle = GLES20.glGetUniformLocation(glProgram, "u_Texture");

        // 计算mvMatrix矩阵和mvpMatrix矩阵
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        // mvp = projection × view × model, matching the order of the two products.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvMatrix, 0);

        GLES20.glUniformMatrix4fv(uMVPMatrixHandle, 1, false, mvpMatrix, 0);

        // 指定使用0号纹理单元
        GLES20.glUniform1i(uTextureHandle, 0);
        // 激活纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        int count = datas.length;
        for (int i = 0; i < count; i++) {
            // Binds the texture uploaded earlier; no image is uploaded during drawing.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);

            GLES20.glEnableVertexAttribArray(aPositionHandle);
            // Three floats per vertex, 12 bytes apart.
            GLES20.glVertexAttribPointer(aPositionHandle, 3,
                    GLES20.GL_FLOAT, false,
                    3 * 4, datas[i].getVertexBuffer());

            // Clockwise then counter-clockwise front faces. The quad's winding on screen picks
            // which pass is kept, each with its own texture coordinates.
            drawTexture(GLES20.GL_CW, cwTextureBuffer);
            drawTexture(GLES20.GL_CCW, ccwTextureBuffer);
            GLES20.glDisableVertexAttribArray(aPositionHandle);
        }
        GLES20.glDisable(GLES20.GL_CULL_FACE);
    }

    /**
     * Uses the handle stored by draw, so it must only be called from draw after that handle is
     * set. Four vertices form two strip triangles.
     */
    private void drawTexture(int front, FloatBuffer texture) {
        GLES20.glFrontFace(front);
        GLES20.glEnableVertexAttribArray(texCoordinateHandle);
        GLES20.glVertexAttribPointer(texCoordinateHandle, COORDS_PER_TEXTURE,
                GLES20.GL_FLOAT, false,
                TEXTURE_STRIDE, texture);

        // Draw the triangle strip
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GLES20.glDisableVertexAttribArray(texCoordinateHandle);
    }
}
