/*
 * Helpers for an OpenGL ES 2.0 model view: they build shader programs from raw resources, upload
 * bitmaps as textures, and compute geometry for text labels. createBitmap draws a label into a
 * bitmap and loadTexture uploads it. createTextVertexs or createTextVertexs1 then supply a
 * four-vertex quad around the label's center, and one of the create*TextTextures methods supplies
 * the matching texture coordinates. Every GL call needs a current GL context on the calling
 * thread, and the resource reads go through the App singleton.
 */
package com.telbetix.yichen.widget.model3d.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.opengl.GLUtils;
import android.util.Log;

import com.telbetix.yichen.app.App;
import com.telbetix.yichen.utils.DisplayUtil;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import static android.opengl.GLES20.*;

public final class Util {

    public static int compileProgram(int vertexShaderId, int fragmentShaderId) {
        // An empty attribute array means no locations are bound, so GL assigns them when the
        // program is linked.
        return compileProgram(vertexShaderId, fragmentShaderId, new String[0]);
    }

    public static int compileProgram(int vertexShaderId, int fragmentShaderId, String[] attributes) {
        int program = glCreateProgram();
        glAttachShader(program, loadShader(GL_VERTEX_SHADER, readTextFileFromRawRes(vertexShaderId)));
        glAttachShader(program, loadShader(GL_FRAGMENT_SHADER, readTextFileFromRawRes(fragmentShaderId)));
        // Attribute i is bound to location i. Binding only takes effect at link time, so this loop
        // must run before glLinkProgram.
        for (int i = 0; i < attributes.length; i++) {
            glBindAttribLocation(program, i, attributes[i]);
        }
        glLinkProgram(program);
        return program;
    }

    public static void checkGLError(final String glOperation) {
        int error;
        // Throws on the first pending error, so any further queued errors are left unread.
        while ((error = glGetError()) != GL_NO_ERROR) {
            throw new RuntimeException(glOperation + ": glError " + error);
        }
    }

    public static void closeSilently(final Closeable closeable) {
        try {
            if (closeable == null) {
                return;
            }
            closeable.close();
        } catch (final Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Assembles four bytes little-endian, lowest byte first; for example 0x01,0x00,0x00,0x00 gives
     * 1. The 0xff masks stop sign extension of negative bytes.
     */
    public static int readIntLe(byte[] bytes, int offset) {
        int i = (0xff & (bytes[offset])) |
                (0xff & (bytes[offset + 1])) << 8 |
                (0xff & (bytes[offset + 2])) << 16 |
                (0xff & (bytes[offset + 3])) << 24;

        return i;
    }

    //法线计算
    public static void calculateNormal(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, float normal[]) {
        // Takes the cross product (p2-p1)×(p3-p1) without normalizing it, so its length is twice
        // the triangle's area. With p1=(0,0,0), p2=(1,0,0) and p3=(0,1,0) the result is (0,0,1).
        float X = (y2 - y1) * (z3 - z1) - (y3 - y1) * (z2 - z1);
        float Y = (z2 - z1) * (x3 - x1) - (z3 - z1) * (x2 - x1);
        float Z = (x2 - x1) * (y3 - y1) - (x3 - x1) * (y2 - y1);
        normal[0] = X;
        normal[1] = Y;
        normal[2] = Z;
    }

    /**
     * px转dp
     */
    public static float pxToDp(float dstDpValue) {
        // Divides by display density; at density 2.0, 30 px gives 15 dp.
        final float dsScalar = getDensityScalar();
        return (dstDpValue / dsScalar);
    }

    private static float getDensityScalar() {
        return App.getInstance().getResources().getDisplayMetrics().density;
    }

    private static int loadShader(int type, String shaderCode) {
        final int shaderId = glCreateShader(type);
        glShaderSource(shaderId, shaderCode);
        glCompileShader(shaderId);
        int[] compileStatus = new int[1];
        glGetShaderiv(shaderId, GL_COMPILE_STATUS, compileStatus, 0);
        // A status of 0 means compilation failed. The log is read before the shader is deleted,
        // since deleting it discards the log.
        if (compileStatus[0] == 0) {
            Log.e("loadShader", "Error compiling shader: " + glGetShaderInfoLog(shaderId));
            glDeleteShader(shaderId);
            throw new RuntimeException("Shader compilation failed.");
        }
        return shaderId;
    }

    private static String readTextFileFromRawRes(int resId) {
        final InputStream inputStream = App.getInstance().getResources().openRawResource(resId);
        byte[] b;
        try {
            // Sizes the buffer from available() and fills it with one read, then decodes the bytes
            // with the platform default charset.
            b = new byte[inputStream.available()];
            inputStream.read(b);
            return new String(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeSilently(inputStream);
        }
        // Reached only when the read throws IOException, because the try block otherwise returns.
        throw new RuntimeException("Failed to read raw resource id " + resId);
    }
    public static Bitmap createBitmap(Drawable drawable, String title, int textColor, float textSize) {
        int padding = DisplayUtil.dp2px(15);
        int verticalPadding = DisplayUtil.dp2px(2);
        Paint mPaint = new Paint();
        mPaint.setTextSize(textSize);
        mPaint.setAntiAlias(true);//设置画笔的锯齿效果
        mPaint.setTextAlign(Paint.Align.LEFT);//左对齐
        mPaint.setColor(textColor);
        Paint.FontMetricsInt metricsInt = mPaint.getFontMetricsInt();
        // Width is the measured text width plus 15 dp of padding, and height is the font's descent
        // minus ascent plus 2 dp.
        Bitmap bitmap = Bitmap.createBitmap((int) mPaint.measureText(title) + padding,
                metricsInt.descent - metricsInt.ascent + verticalPadding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched over the whole bitmap to act as the label's background.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        // Text starts half the horizontal padding in from the left edge. Its baseline sits at
        // leading minus ascent (ascent is negative) plus half the vertical padding.
        canvas.drawText(title, 0+padding / 2, metricsInt.leading - metricsInt.ascent + verticalPadding / 2, mPaint);
        canvas.save();
        return bitmap;
    }

    public static float[] createTextVertexs1(TextTexTureData textTexTureData, float textSize) {
        String title = textTexTureData.getText();
        Paint mPaint = new Paint();
        mPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        mPaint.getTextBounds(title, 0, title.length(), bounds);
        int width = bounds.width();
        int height = bounds.height();
        // Integer division truncates, so a 101 px text width gives a half width of 50.
        width = width / 2;
        height = height / 2;
        float[] centerPoint = textTexTureData.getCenterPoint();
        // Four xyz vertices in the plane z = center z: bottom-left, bottom-right, top-left,
        // top-right.
        float[] vertexs = new float[12];
        vertexs[0] = centerPoint[0] - width;
        vertexs[1] = centerPoint[1] - height;
        vertexs[2] = centerPoint[2];
        vertexs[3] = centerPoint[0] + width;
        vertexs[4] = centerPoint[1] - height;
        vertexs[5] = centerPoint[2];
        vertexs[6] = centerPoint[0] - width;
        vertexs[7] = centerPoint[1] + height;
        vertexs[8] = centerPoint[2];
        vertexs[9] = centerPoint[0] + width;
        vertexs[10] = centerPoint[1] + height;
        vertexs[11] = centerPoint[2];
        return vertexs;
    }

    public static float[] createTextVertexs(TextTexTureData textTexTureData, float textSize) {
        String title = textTexTureData.getText();
        Paint mPaint = new Paint();
        mPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        mPaint.getTextBounds(title, 0, title.length(), bounds);
        int width = bounds.width();
        int height = bounds.height();
        width = width / 2;
        height = height / 2;
        float[] centerPoint = textTexTureData.getCenterPoint();
        // The constant converts degrees to radians, and the half width is rotated about the Y
        // axis. At 0° textX equals the half width and textZ is 0. At 90° textX is 0 and the quad's
        // width runs along Z.
        float textX = (float) Math.cos(0.01745329251994329444 * textTexTureData.getAngle()) * width;
        float textZ = (float) Math.sin(0.01745329251994329444 * textTexTureData.getAngle()) * width;
        float[] vertexs = new float[12];
        // The first vertex takes +textX, so at 0° the vertex order runs right to left, the mirror
        // of createTextVertexs1.
        vertexs[0] = centerPoint[0] + textX;
        vertexs[1] = centerPoint[1] - height;
        vertexs[2] = centerPoint[2] - textZ;
        vertexs[3] = centerPoint[0] - textX;
        vertexs[4] = centerPoint[1] - height;
        vertexs[5] = centerPoint[2] + textZ;
        vertexs[6] = centerPoint[0] + textX;
        vertexs[7] = centerPoint[1] + height;
        vertexs[8] = centerPoint[2] - textZ;
        vertexs[9] = centerPoint[0] - textX;
        vertexs[10] = centerPoint[1] + height;
        vertexs[11] = centerPoint[2] + textZ;
        return vertexs;
    }

    public static float[] createTextTextures() {
        // One u,v pair per quad vertex. The first vertex gets u=1, which suits the right-to-left
        // order of createTextVertexs.
        float[] textures = new float[]{
                1, 1,
                0, 1,
                1, 0,
                0, 0};
        return textures;
    }

    public static float[] createCWTextTextures() {
        // These coordinates are identical to createTextTextures.
        float[] textures = new float[]{
                1, 1,
                0, 1,
                1, 0,
                0, 0};
        return textures;
    }
    public static float[] createCCWTextTextures() {
        // The u values are mirrored from createCWTextTextures, so the first vertex gets u=0; this
        // fits the left-to-right order of createTextVertexs1.
        float[] textures = new float[]{
                0, 1,
                1, 1,
                0, 0,
                1, 0};
        return textures;
    }

    public static int loadTexture(Bitmap temp) {
        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        int textureId = textures[0];
        glBindTexture(GL_TEXTURE_2D, textureId);
        // Linear filtering smooths the text edges in both minification and magnification.
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);//GL_NEAREST  锯齿
        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        GLUtils.texImage2D(GL_TEXTURE_2D, 0, temp, 0);
        // The bitmap is recycled once it is uploaded, so callers must not draw or reuse it
        // afterwards.
        temp.recycle();
        return textureId;
    }


    public static float convertColor1f(float value){
        // Maps a 0–255 channel value to GL's 0–1 range; for example 128 gives about 0.502.
        return value/255f;
    }

    public static float[] convertColor3f(float r,float g,float b){
        return new float[]{r/255f,g/255f,b/255f};
    }

    public static float[] convertColor4f(float r,float g,float b,float a){
        // Alpha is scaled the same way as the colour channels, so 255 becomes fully opaque 1.0.
        return new float[]{r/255f,g/255f,b/255f,a/255f};
    }
}
