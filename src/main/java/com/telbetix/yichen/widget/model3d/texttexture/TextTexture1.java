/*
 * Renders a set of text labels as textured quads with OpenGL ES 2.0 and finds which label a screen
 * point hits. setTextTextureData builds each item's quad vertices, its axis-aligned bounding box
 * and its label bitmap. init compiles the texture shader program and resets the shared model
 * matrix. draw binds each item's texture, uploads that item's bitmap again every frame and draws
 * the quad. Selection is only a flag on the item, which draw reads to pick the highlighted
 * colours; rayPickup turns a screen point into a ray and tests it against the boxes moved by the
 * model matrix.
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

public class TextTexture1 extends Model {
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
     * One texture name per item, parallel to datas.
     */
    private int[] textureIds;
    /**
     * Each quad is four vertices drawn as a triangle strip, which gives two triangles.
     */
    private int vertexCount = 4;
    /**
     * Set in draw before each drawTexture call, because drawTexture reads it.
     */
    private int texCoordinateHandle;

    public TextTexture1() {
        this.textSize = 75;
    }

    /**
     * setTextTextureData calls glGenTextures, so this constructor must run on the thread that
     * holds the GL context.
     */
    public TextTexture1(TextTexTureData[] datas) {
        this.textSize = 75;
        setTextTextureData(datas);
    }

    /**
     * Slab test: for each axis the distances along dir to the min and max planes give an entry and
     * an exit distance. The ray is inside the box from the largest entry to the smallest exit. For
     * example, with per-axis near distances (2,3,4) and far distances (6,5,7), the entry is 4 and
     * the exit is 5, so 4 <= 5 means a hit. Only indices 0 to 2 are read, so a w component is
     * ignored.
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
     * datas must be non-null, since its length is read at once. An activity must be current in
     * ActivityManager to read the colours, and a GL context must be current for glGenTextures.
     */
    public void setTextTextureData(TextTexTureData[] datas) {
        this.datas = datas;

        int count = datas.length;
        textureIds = new int[count];
        //创建纹理对象
        GLES20.glGenTextures(count, textureIds, 0);
        Resources res = ActivityManager.getInstance().getCurrent().getResources();
        // A colour of 0 is fully transparent, so enabled labels have no background fill.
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
            // Starting min at MAX_VALUE and max at -MAX_VALUE lets the first vertex set both.
            // Float.MIN_VALUE is positive and would not work as a start for the max.
            float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, minZ = Float.MAX_VALUE;
            float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE, maxZ = -Float.MAX_VALUE;
            // Reads one x, y, z vertex per pass. The array length must be a multiple of three, or
            // get() throws BufferUnderflowException.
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
            // The loop left the position at the end, and glVertexAttribPointer reads from the
            // current position, so it is rewound here.
            vertexBuffer.position(0);

            // The corners carry w = 1 so that picking can multiply them by the model matrix.
            datas[i].setBoundingBox(new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ,
                    new float[]{minX, minY, minZ, 1f},
                    new float[]{maxX, maxY, maxZ, 1f}));
            datas[i].setVertexs(texts[i]);
            datas[i].setVertexBuffer(vertexBuffer);
            datas[i].setPosition(i);
            // Enabled items use the transparent background and normal text colour; disabled items
            // use the other pair. A null subText makes concat throw NullPointerException.
            Bitmap bitmap = Util.createBitmap(datas[i].isEnable() ? drawable : unEnableDrawable, datas[i].getText().concat(datas[i].getSubText()), datas[i].isEnable() ? textColor : unEnableTextColor, textSize);
            datas[i].setBitmap(bitmap);
        }
        // Both texture coordinate buffers are shared by every item.
        cwTextureBuffer = createFloatBuffer(cwTextures);
        ccwTextureBuffer = createFloatBuffer(ccwTextures);
    }

    @Override
    public void init(float ratio) {
        // On the first call glProgram is not a valid program and this is skipped. When init runs
        // again, the old program is deleted before a new one is compiled.
        if (GLES20.glIsProgram(glProgram)) {
            GLES20.glDeleteProgram(glProgram);
            glProgram = -1;
        }

        glProgram = Util.compileProgram(R.raw.vertex_texture_shader, R.raw.fragment_texture_shader);
        // Identity means the boxes are picked in the same space in which their vertices were
        // built.
        Matrix.setIdentityM(modelMatrix, 0);
    }

    /**
     * 加载纹理
     */
    public void loadTexture() {
        // Fills textureIds with fresh names and uploads a normal-style bitmap for each item. draw
        // in this class uploads the image again every frame in any case.
        int count = datas.length;
        // 生成纹理对象
        GLES20.glGenTextures(count, textureIds, 0);
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Util.createBitmap(datas[i].isEnable() ? drawable : unEnableDrawable, datas[i].getText().concat(datas[i].getSubText()), datas[i].isEnable() ? textColor : unEnableTextColor, textSize);
            loadTexture(textureIds[i], bitmap);
        }
    }

    /**
     * The bitmap is recycled after upload, so the caller must not use it again.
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
        // Takes effect on the next draw, which checks isSelect.
        data.setSelect(true);
    }

    public void deselect(TextTexTureData data) {
        data.setSelect(false);
    }

    /**
     * x and y are pixels with the origin at the top left of a width by height viewport. Returns
     * the first item hit in array order, or null.
     */
    public TextTexTureData rayPickup(float x, float y, int width, int height, float[] viewMatrix, float[] projectionMatrix) {

        // Depth 0 and 1 give points on the near and far planes under this pixel.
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
     * Returns the first hit in array order, not the nearest one. result[0] > 0 rejects boxes
     * behind the ray start and boxes that contain it.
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
     * The view matrix is passed as the model-view matrix, so the point is in world space; the
     * boxes are moved into that space by modelMatrix separately.
     */
    private float[] unProject(int width, int height, float[] viewMatrix, float[] projectionMatrix, float x, float y, float z) {
        int[] viewport = new int[]{0, 0, width, height};
        float[] result = new float[4];

        // Screen y grows downward and GL window y grows upward, hence height - y.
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
     * Rebuilds the stored bitmap and vertex buffer for the new sub-text. draw uploads the stored
     * bitmap on the next frame, so no texture call is needed here.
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
        if (datas == null || datas.length == 0) return;

        // Back-face culling works with the two drawTexture passes: the quad's winding on screen
        // decides which pass draws it.
        GLES20.glUseProgram(glProgram);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glCullFace(GLES20.GL_BACK);
        int uMVPMatrixHandle = GLES20.glGetUniformLocation(glProgram, "u_MVPMatrix");

        int aPositionHandle = GLES20.glGetAttribLocation(glProgram, "a_Position");
        texCoordinateHandle = GLES20.glGetAttribLocation(glProgram, "a_TexCoordinate");

        int uTextureHandle = GLES20.glGetUniformLocation(glProgram, "u_Texture");

        // 计算mvMatrix矩阵和mvpMatrix矩阵
        Matrix.multiplyMM(mvMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        // mvp = projection × view × model; the order of the products matters.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvMatrix, 0);

        GLES20.glUniformMatrix4fv(uMVPMatrixHandle, 1, false, mvpMatrix, 0);

        // 指定使用0号纹理单元
        GLES20.glUniform1i(uTextureHandle, 0);
        // 激活纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Each item binds its own texture on unit 0 before its quad is drawn.
        int count = datas.length;
        for (int i = 0; i < count; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            // 设置缩小过滤器
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            // 设置放大过滤器
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

            // A selected item gets a highlighted bitmap built each frame and recycled right after
            // upload. Otherwise the stored bitmap is uploaded and must stay alive, because it is
            // used again every frame.
            if (datas[i].isSelect()) {
                // 加载位图数据到纹理中
                Bitmap selectBitmap = Util.createBitmap(selectDrawable, datas[i].getText().concat(datas[i].getSubText()), selectTextColor, textSize);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, selectBitmap, 0);
                // 回收位图
                selectBitmap.recycle();
            } else {
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, datas[i].getBitmap(), 0);
            }

            GLES20.glEnableVertexAttribArray(aPositionHandle);
            // Three floats per vertex, 12 bytes apart.
            GLES20.glVertexAttribPointer(aPositionHandle, 3,
                    GLES20.GL_FLOAT, false,
                    3 * 4, datas[i].getVertexBuffer());

            // The same quad is issued twice: once with clockwise as front and once with
            // counter-clockwise. Only the pass matching its on-screen winding survives culling,
            // and each pass uses its own texture coordinates.
            drawTexture(GLES20.GL_CW, cwTextureBuffer);
            drawTexture(GLES20.GL_CCW, ccwTextureBuffer);
            GLES20.glDisableVertexAttribArray(aPositionHandle);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
        GLES20.glDisable(GLES20.GL_CULL_FACE);
    }

    /**
     * Sets the front-face winding, binds the given texture coordinates to the handle stored by
     * draw, and draws the four vertices of the current item.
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
