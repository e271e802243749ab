/*
 * Check box that draws drawables at fixed sizes taken from layout attributes, placed by an
 * alignment mode read in init. In none mode the four drawables become ordinary compound drawables.
 * In top mode only the left drawable is attached, shifted up to the first text line. In left mode
 * only the right drawable is attached, pulled in to sit just after the text. In center mode onDraw
 * shifts the text and paints each drawable itself on every frame; top and left placement run in
 * onSizeChanged, and every setter reapplies the current mode through resetDrawables.
 */
package com.telbetix.yichen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.Gravity;

import com.telbetix.yichen.R;

public class DrawableCheckBox extends AppCompatCheckBox {

    private enum Direction {
        left,
        right,
        top,
        bottom,
        center,
        none
    }

    /**
     * Kept for the resource-id setters, which load drawables through it.
     */
    private Context mContext;

    private Drawable drawableLeft;
    /**
     * All sizes below are in pixels, from dimension attributes or the 20dp default.
     */
    private int leftWidth;
    private int leftHeight;

    private Drawable drawableRight;
    private int rightWidth;
    private int rightHeight;

    private Drawable drawableTop;
    private int topWidth;
    private int topHeight;

    private Drawable drawableBottom;
    private int bottomWidth;
    private int bottomHeight;

    /**
     * Set from the align attribute; selects which placement method below runs.
     */
    private Direction currentDirection;

    public DrawableCheckBox(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public DrawableCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableCheckBox);

        drawableLeft = typedArray.getDrawable(R.styleable.DrawableCheckBox_drawableLeftComp);
        drawableRight = typedArray.getDrawable(R.styleable.DrawableCheckBox_drawableRightComp);
        drawableTop = typedArray.getDrawable(R.styleable.DrawableCheckBox_drawableTopComp);
        drawableBottom = typedArray.getDrawable(R.styleable.DrawableCheckBox_drawableBottomComp);

        // Sizes are read for every side, defaulting to 20dp, so a drawable given later through a
        // setter is sized too.
        leftWidth = typedArray.getDimensionPixelOffset(R.styleable.DrawableCheckBox_drawableLeftWidth, dip2px(context, 20));
        leftHeight = typedArray.getDimensionPixelOffset(R.styleable.DrawableCheckBox_drawableLeftHeight, dip2px(context, 20));

        rightWidth = typedArray.getDimensionPixelOffset(R.styleable.DrawableCheckBox_drawableRightWidth, dip2px(context, 20));
        rightHeight = typedArray.getDimensionPixelOffset(R.styleable.DrawableCheckBox_drawableRightHeight, dip2px(context, 20));

        topWidth = typedArray.getDimensionPixelOffset(R.styleable.DrawableCheckBox_drawableTopWidth, dip2px(context, 20));
        topHeight = typedArray.getDimensionPixelOffset(R.styleable.DrawableCheckBox_drawableTopHeight, dip2px(context, 20));

        bottomWidth = typedArray.getDimensionPixelOffset(R.styleable.DrawableCheckBox_drawableBottomWidth, dip2px(context, 20));
        bottomHeight = typedArray.getDimensionPixelOffset(R.styleable.DrawableCheckBox_drawableBottomHeight, dip2px(context, 20));

        // The int is matched to a Direction by ordinal, left 0 through none 5; without the
        // attribute the default is none.
        int alignValue = typedArray.getInt(R.styleable.DrawableCheckBox_align, Direction.none.ordinal());
        for (Direction align : Direction.values()) {
            if (align.ordinal() == alignValue) {
                currentDirection = align;
                break;
            }
        }

        typedArray.recycle();

        // None mode is laid out once here because its bounds do not depend on size; center mode
        // only needs centred gravity, since the drawing happens in onDraw.
        if (currentDirection == Direction.none) {
            setNoneDrawables();
        } else if (currentDirection == Direction.center) {
            setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Top and left placement depend on line count and width, which are known only after
        // measuring, so they are redone on every size change.
        if (currentDirection == Direction.top) {
            setTopDrawables();
        } else if (currentDirection == Direction.left) {
            setLeftDrawables();
        }
    }

    private void setTopDrawables() {
        if (drawableLeft != null) {
            // TextView centres a left compound drawable vertically beside the text, so moving it
            // up by half of all lines less half a line aligns it with the first line. Three lines
            // of 40 px give -60 + 20 = -40.
            int top = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
            int right = leftWidth;
            int bottom = top + leftHeight;
            drawableLeft.setBounds(0, top, right, bottom);
            setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            // Without a left drawable, the text itself is moved to the top instead.
            setGravity(Gravity.TOP);
        }
    }

    private void setLeftDrawables() {
        if (drawableRight != null) {
            // 让右侧图片紧跟在文字之后
            float maxscrollx = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding() + rightWidth;
            // The negative left pulls the right drawable back from the far edge so it sits just
            // after the text. For example, width 300, no padding, text 100, drawable padding 10
            // and rightWidth 20 give maxscrollx 130 and left -170.
            int left = - (int) (getWidth() - maxscrollx - getPaddingLeft() - getPaddingRight());
            int top = 0;
            int right = left + rightWidth;
            int bottom = top + rightHeight;
            drawableRight.setBounds(left, top, right, bottom);
            setCompoundDrawables(null, null, drawableRight, null);
        }
        // Applied whether or not a right drawable exists, so the text starts at the left and is
        // centred vertically.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    private void setNoneDrawables() {
        if (drawableLeft != null) {
            // setCompoundDrawables uses the bounds as they are, so each drawable gets its
            // configured size from the origin instead of its intrinsic size.
            drawableLeft.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, topWidth, topHeight);
        }
        if (drawableBottom != null) {
            drawableBottom.setBounds(0, 0, bottomWidth, bottomHeight);
        }
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel before truncation; 20dp at density 2.625 gives
        // 52.5 + 0.5, so 53.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentDirection == Direction.center) {
            int drawablePadding = getCompoundDrawablePadding();
            // Shifts the canvas before the text is drawn so that text and drawables are centred
            // together. The translation is not undone, so the drawables below are also placed in
            // the shifted coordinates.
            translateText(canvas, drawablePadding);
            super.onDraw(canvas);
            // Midpoint of the content area: width 200 with paddings 10 and 30 gives (200 + 10 -
            // 30) / 2 = 90, halfway between 10 and 170. The sum is divided as an int before it is
            // assigned to the float.
            float center = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
            float height = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;

            float calculateTextWidth;
            // An empty text falls back to the hint's width, so drawables are spaced around
            // whichever string is visible.
            if (getText().toString().isEmpty() && getHint() != null) {
                calculateTextWidth = getPaint().measureText(getHint().toString()) / 2;
            } else {
                calculateTextWidth = getPaint().measureText(getText().toString()) / 2;
            }
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            // Half the span from ascent to descent, used to keep the top and bottom drawables
            // clear of the text.
            float calculateTextHeight = (fontMetrics.descent - fontMetrics.ascent) / 2;

            if (drawableLeft != null) {
                // The right edge ends drawablePadding before the text's left edge, and the
                // drawable is centred vertically on height.
                int left = (int) (center - drawablePadding - calculateTextWidth - leftWidth);
                int top = (int) (height - leftHeight / 2);
                int right = left + leftWidth;
                int bottom = top + leftHeight;
                drawableLeft.setBounds(left, top, right, bottom);
                canvas.save();
                drawableLeft.draw(canvas);
                canvas.restore();
            }

            if (drawableRight != null) {
                // Starts drawablePadding after the text's right edge.
                int left = (int) (center + calculateTextWidth + drawablePadding);
                int top = (int) (height - rightHeight / 2);
                int right = left + rightWidth;
                int bottom = top + rightHeight;
                drawableRight.setBounds(left, top, right, bottom);
                canvas.save();
                drawableRight.draw(canvas);
                canvas.restore();
            }

            if (drawableTop != null) {
                int left = (int) (center - topWidth / 2);
                // The bottom edge sits drawablePadding above the text's top; the bottom drawable
                // below mirrors this under the text.
                int bottom = (int) (height - calculateTextHeight - drawablePadding);
                int top = bottom - topHeight;
                int right = left + topWidth;
                drawableTop.setBounds(left, top, right, bottom);
                canvas.save();
                drawableTop.draw(canvas);
                canvas.restore();
            }

            if (drawableBottom != null) {
                int left = (int) (center - bottomWidth / 2);
                int top = (int) (height + calculateTextHeight + drawablePadding);
                int right = left + bottomWidth;
                int bottom = top + bottomHeight;
                drawableBottom.setBounds(left, top, right, bottom);
                canvas.save();
                drawableBottom.draw(canvas);
                canvas.restore();
            }
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Moves the text by half the space the drawables take on each axis, so drawables and text are
     * centred as one group. With both left and right, the shift is half their width difference.
     * With only a left drawable of width 40 and padding 8, it is (40 + 8) / 2 = 24 to the right; a
     * right-only drawable shifts the text left by the same rule.
     */
    private void translateText(Canvas canvas, int static_drawable_padding) {
        int translate_x = 0;
        int translate_y = 0;

        if (drawableLeft != null && drawableRight != null) {
            translate_x = (leftWidth - rightWidth) / 2;
        } else if (drawableLeft != null) {
            translate_x = (leftWidth + static_drawable_padding) / 2;
        } else if (drawableRight != null) {
            translate_x = - (rightWidth + static_drawable_padding) / 2;
        }

        // The vertical shift follows the same rule, using the top and bottom heights.
        if (drawableTop != null && drawableBottom != null) {
            translate_y = (topHeight - bottomHeight) / 2;
        } else if (drawableTop != null) {
            translate_y = (topHeight + static_drawable_padding) / 2;
        } else if (drawableBottom != null) {
            translate_y = - (bottomHeight + static_drawable_padding) / 2;
        }
        canvas.translate(translate_x, translate_y);
    }

    /**
     * Center mode only needs a redraw because onDraw works out every bound each frame; the other
     * modes rebuild their compound drawables.
     */
    private void resetDrawables() {
        if (currentDirection == Direction.none) {
            setNoneDrawables();
        } else if (currentDirection == Direction.left) {
            setLeftDrawables();
        } else if (currentDirection == Direction.top) {
            setTopDrawables();
        } else if (currentDirection == Direction.center) {
            invalidate();
        }
    }

    /**
     * The setters keep the sizes read in init; only the drawable changes.
     */
    public void setDrawableLeft(Drawable left) {
        this.drawableLeft = left;
        resetDrawables();
    }

    public void setDrawableLeft(int resid) {
        // Loaded through the Context kept at construction.
        this.drawableLeft = mContext.getResources().getDrawable(resid);
        resetDrawables();
    }

    public void setDrawableRight(Drawable right) {
        this.drawableRight = right;
        resetDrawables();
    }

    public void setDrawableRight(int resid) {
        this.drawableRight = mContext.getResources().getDrawable(resid);
        resetDrawables();
    }

    public void setDrawableTop(Drawable top) {
        this.drawableTop = top;
        resetDrawables();
    }

    public void setDrawableTop(int resid) {
        this.drawableTop = mContext.getResources().getDrawable(resid);
        resetDrawables();
    }

    public void setDrawableBottom(Drawable bottom) {
        this.drawableBottom = bottom;
        resetDrawables();
    }

    public void setDrawableBottom(int resid) {
        this.drawableBottom = mContext.getResources().getDrawable(resid);
        resetDrawables();
    }
}
