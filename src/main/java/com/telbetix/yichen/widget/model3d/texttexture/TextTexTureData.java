/*
 * Holds the state of one text label in the 3D scene: its text and subText, centre point, angle,
 * optional line coordinates, enabled flag and input type. It also keeps the geometry and picture
 * that TextTexture derives for the label. TextTexture fills in the vertices, vertex buffer,
 * bounding box, position and bitmap during init, refresh and selection changes, then reads the
 * buffer and bitmap on every draw. Each accessor stores or returns the reference it is given, so
 * arrays and buffers are shared with the caller, not copied.
 */
package com.telbetix.yichen.widget.model3d.texttexture;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;

public class TextTexTureData {

    /**
     * Boxed, so it stays null unless the eight-argument constructor or setId supplies a value.
     */
    private Long id;
    // 中心点坐标
    private float[] centerPoint;
    // 数据
    private String text;
    // 顶点坐标
    private float[] vertexs;
    // 描述
    private String subText;
    // 碰撞检测盒子
    private BoundingBox boundingBox;
    // 顶点buffer
    private FloatBuffer vertexBuffer;
    // 是否选中
    private boolean isSelect;
    // 位置
    private int position;
    // 纹理id
    private int textureId;
    // 角度
    private float angle;
    /**
     * Set only by the eight-argument constructor or setLines; the other constructors leave it
     * null.
     */
    private float[] lines;
    // 是否合法
    private boolean isEnable = true;
    //输入类型
    private int  inputType;
    /**
     * The picture that TextTexture uploads as this label's texture on each frame; select, deselect
     * and refresh replace it.
     */
    private Bitmap  bitmap;

    /**
     * Leaves angle at 0, id and lines null, inputType 0 and isEnable true.
     */
    public TextTexTureData(float[] centerPoint, String text, String subText) {
        this.centerPoint = centerPoint;
        this.text = text;
        this.subText = subText;
    }

    public TextTexTureData(float[] centerPoint, String text, String subText, float angle) {
        this.centerPoint = centerPoint;
        this.text = text;
        this.subText = subText;
        this.angle = angle;
    }

    /**
     * The only constructor that sets lines, id, the enabled flag and the input type.
     */
    public TextTexTureData(float[] lines, float[] centerPoint, String text, String subText, float angle, Long id, boolean isEnable, int inputType) {
        this.lines = lines;
        this.centerPoint = centerPoint;
        this.text = text;
        this.subText = subText;
        this.angle = angle;
        this.id = id;
        this.isEnable = isEnable;
        this.inputType = inputType;
    }



    public int getPosition() {
        return position;
    }

    /**
     * TextTexture sets this to the label's index in its data array.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, so writing into it changes this label's centre.
     */
    public float[] getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(float[] centerPoint) {
        this.centerPoint = centerPoint;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float[] getVertexs() {
        return vertexs;
    }

    public void setVertexs(float[] vertexs) {
        this.vertexs = vertexs;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    /**
     * Holds the box TextTexture computed from the vertices in model space, before the model matrix
     * is applied.
     */
    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    /**
     * TextTexture rewinds this buffer to position 0 after building it, because the draw call reads
     * vertices from the buffer's current position.
     */
    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public void setVertexBuffer(FloatBuffer vertexBuffer) {
        this.vertexBuffer = vertexBuffer;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float[] getLines() {
        return lines;
    }

    public void setLines(float[] lines) {
        this.lines = lines;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
