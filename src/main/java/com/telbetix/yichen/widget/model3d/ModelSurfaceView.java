/*
 * Turns touch streams into renderer calls. Each event is reduced to the centroid of its pointers
 * and, with two or more pointers, the distance between the first two. The change since the
 * previous event becomes a rotation for one finger, or a pan with a pinch scale for more. Gesture
 * and pick work is handed to the GL thread with queueEvent. A tap that never passed the touch slop
 * is hit-tested there, and a hit is reported to the click listener through post on the UI thread.
 */
package com.telbetix.yichen.widget.model3d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexture;

/**
 * Shows a model with its lines and labels. One finger turns it, two fingers pan and pinch-zoom,
 * and a tap on a label reports that label with the tap's screen position.
 */
@SuppressLint("ViewConstructor")
public class ModelSurfaceView extends GLSurfaceView {

    private final ModelRenderer renderer;
    private OnTextTexTureClickListener listener;
    private final int touchSlop;
    private float downX, downY, lastX, lastY, lastSpan;
    private int lastCount;
    private boolean moved;

    public ModelSurfaceView(Context context, Model model, Line line, TextTexture text) {
        super(context);
        // The touch slop is in pixels for this display: how far the centroid must travel from the
        // down point before the touch stops counting as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The GLES 2 context version has to be set before setRenderer, which starts the GL thread.
        setEGLContextClientVersion(2);
        renderer = new ModelRenderer(model, line, text);
        setRenderer(renderer);
    }

    public void setOnTextTexTureChangeListener(OnTextTexTureClickListener listener) {
        this.listener = listener;
    }

    public void select(TextTexTureData data) {
        renderer.select(data);
    }

    public void deselect(TextTexTureData data) {
        renderer.deselect(data);
    }

    public void refreshTextTexture(TextTexTureData data, String text) {
        data.setSubText(text);
        renderer.refreshTextTexture(data);
    }

    /**
     * Every label carrying this id gets the text, duplicates included. When there is no label
     * data, nothing happens.
     */
    public void refreshTextTexture(Long id, String text) {
        TextTexTureData[] datas = renderer.getTextTexture().getData();
        if (datas == null) return;
        for (TextTexTureData data : datas) {
            if (id.equals(data.getId())) {
                refreshTextTexture(data, text);
            }
        }
    }

    /**
     * Null ids are skipped.
     */
    public void refreshTextTexture(Long[] ids, String[] texts) {
        // texts is indexed alongside ids, so it must be at least as long as ids.
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] != null) {
                refreshTextTexture(ids[i], texts[i]);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < count; i++) {
            x += event.getX(i) / count;
            y += event.getY(i) / count;
        }
        // The span is measured only for multi-finger events. Fingers 100 px apart and then 120 px
        // apart give a scale of 1.2 below; a previous span of 0 makes the scale fall back to 1.
        float span = count > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger rules out a tap even if the centroid has barely moved.
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // |= keeps moved true once the slop is passed, so coming back near the start still
                // does not make a tap.
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                // A change in the number of fingers only resets the reference point.
                if (moved && count == lastCount) {
                    final float dx = x - lastX, dy = y - lastY;
                    final float scale = lastSpan > 0 ? span / lastSpan : 1;
                    final boolean pan = count > 1;
                    // The deltas are captured in finals on the UI thread, and the renderer acts on
                    // them only on the GL thread.
                    queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            if (pan) {
                                renderer.translate(dx, dy, scale);
                            } else {
                                renderer.rotate(dy, dx);
                            }
                        }
                    });
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // View coordinates feed the ray pick, and the raw screen coordinates go to the
                    // listener.
                    pick(event.getX(), event.getY(), event.getRawX(), event.getRawY());
                }
                break;
        }
        // These are stored after every action, down and up included, so each move measures from
        // the event just before it.
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastCount = count;
        return true;
    }

    /**
     * Picks on the GL thread, where the view and projection live, and answers on the UI thread.
     */
    private void pick(final float x, final float y, final float rawX, final float rawY) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                final TextTexTureData data = renderer.rayPickup(x, y);
                if (data != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // listener is read when the post runs, so it may have become null or
                            // been replaced since the pick began.
                            if (listener != null) listener.onTextTexTureClick(data, rawX, rawY);
                        }
                    });
                }
            }
        });
    }

    public interface OnTextTexTureClickListener {
        void onTextTexTureClick(TextTexTureData textTexTureData, float x, float y);
    }
}
