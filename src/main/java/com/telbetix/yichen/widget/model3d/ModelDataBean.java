/*
 * Plain holder that pairs a flat line-vertex array with an array of TextTexTureData, matching the
 * two arguments of ModelRenderer.setSubModel. The constructor and setters store the given arrays
 * as they are, without copying.
 */
package com.telbetix.yichen.widget.model3d;

import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;

public class ModelDataBean {

    private float[] lines;
    private TextTexTureData[] textTexTureDatas;

    public ModelDataBean() {

    }

    public ModelDataBean(float[] lines, TextTexTureData[] textTexTureDatas) {
        this.lines = lines;
        this.textTexTureDatas = textTexTureDatas;
    }

    public float[] getLines() {
        return lines;
    }

    public void setLines(float[] lines) {
        this.lines = lines;
    }

    public TextTexTureData[] getTextTexTureDatas() {
        return textTexTureDatas;
    }

    public void setTextTexTureDatas(TextTexTureData[] textTexTureDatas) {
        this.textTexTureDatas = textTexTureDatas;
    }
}
