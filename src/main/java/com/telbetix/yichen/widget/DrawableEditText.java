/*
 * Extends an editable text field so that up to four icons, each sized in pixels from layout
 * attributes, are placed according to one chosen mode. init reads the icons, the sizes and the
 * mode once. Mode none hands the icons over as ordinary compound drawables. Modes top and left
 * compute offset bounds in onSizeChanged, once a width and line count exist. Mode center draws the
 * icons itself in onDraw around the centered text or hint. Every setter stores the new icon and
 * calls resetDrawables, so the current mode is applied again.
 */
package com.telbetix.yichen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.Gravity;

import com.telbetix.yichen.R;

/*
 *添加属性
* 示例
* app:direction="none"     显示图标方向
* app:drawable_left_width="30dp"
* app:drawable_left_height="30dp"
* app:drawable_left = "@drawable.black"
* */
public class DrawableEditText extends AppCompatEditText {
    /**
     * Used only by the resource-id setters, which load their drawables through it.
     */
    private Context mContext;
    /**
     * Stays null if the direction integer matches no constant, and then no mode branch anywhere
     * runs.
     */
    private Direction currentDirection;
    /**
     * Any of the four icons may be null, and every use below checks for that first.
     */
    private Drawable drawableLeft;
    private Drawable drawableTop;
    private Drawable drawableRight;
    private Drawable drawableBottom;
    /**
     * Sizes are in pixels and are used as bounds in place of each drawable's own size.
     */
    private int leftWidth;
    private int leftHeight;
    private int topWidth;
    private int topHeight;
    private int rightWidth;
    private int rightHeight;
    private int bottomWidth;
    private int bottomHeight;


    /**
     * Constants are matched to the direction attribute by ordinal, so their order fixes which
     * integer means which mode.
     */
    private enum Direction {
        left, right, top, bottom,center, none
    }

    /**
     * Passes null attributes to init, which then relies on the defaults given in its reads.
     */
    public DrawableEditText(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,  R.styleable.DrawableEditText);
        drawableLeft = ta.getDrawable(R.styleable.DrawableEditText_drawable_left);
        drawableRight = ta.getDrawable(R.styleable.DrawableEditText_drawable_right);
        drawableTop = ta.getDrawable(R.styleable.DrawableEditText_drawable_top);
        drawableBottom = ta.getDrawable(R.styleable.DrawableEditText_drawable_bottom);

        // Sizes are read for every side, defaulting to 20dp, so a drawable given later through a
        // setter is sized too.
        leftWidth = ta.getDimensionPixelOffset(R.styleable.DrawableEditText_drawable_left_width, dip2px(context, 20));
        leftHeight = ta.getDimensionPixelOffset(R.styleable.DrawableEditText_drawable_left_height, dip2px(context, 20));

        rightWidth = ta.getDimensionPixelOffset(R.styleable.DrawableEditText_drawable_right_width, dip2px(context, 20));
        rightHeight = ta.getDimensionPixelOffset(R.styleable.DrawableEditText_drawable_right_height, dip2px(context, 20));

        topWidth = ta.getDimensionPixelOffset(R.styleable.DrawableEditText_drawable_top_width, dip2px(context, 20));
        topHeight = ta.getDimensionPixelOffset(R.styleable.DrawableEditText_drawable_top_height, dip2px(context, 20));

        bottomWidth = ta.getDimensionPixelOffset(R.styleable.DrawableEditText_drawable_bottom_width, dip2px(context, 20));
        bottomHeight = ta.getDimensionPixelOffset(R.styleable.DrawableEditText_drawable_bottom_height, dip2px(context, 20));

        // The default is none's ordinal, so leaving out the direction attribute selects mode none.
        int directionId = ta.getInt(R.styleable.DrawableEditText_direction, Direction.none.ordinal());
        // Maps the integer back to a constant by ordinal; for example, 4 gives center.
        for (Direction direction : Direction.values()) {
            if (direction.ordinal() == directionId) {
                currentDirection = direction;
                break;
            }
        }
        // Recycled only after the last read, because a TypedArray must not be used after recycle.
        ta.recycle();

        // Only none and center act here. Top and left wait for onSizeChanged, because their bounds
        // depend on the width and line count, which are not known yet.
        if (currentDirection == Direction.none) {
            setNoneDrawables();
        } else if (currentDirection == DrawableEditText.Direction.center) {
            setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs after super so that getWidth and getLineCount reflect the new size.
        super.onSizeChanged(w, h, oldw, oldh);
        if (currentDirection == Direction.top) {
            setTopDrawables();
        } else if (currentDirection == Direction.left) {
            setLeftDrawables();
        }
    }

    private void setTopDrawables() {
        if (drawableLeft != null) {
            // TextView centers a left compound drawable over the text's height, and this moves it
            // up to the first line. With 3 lines of 40px: -3*40/2 + 40/2 = -60 + 20 = -40. A
            // single line gives 0.
            int dh = - getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
            drawableLeft.setBounds(0, dh, leftWidth, dh + leftHeight);
            setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            // Without a left icon this mode only aligns the text to the top and leaves any
            // existing compound drawables as they are.
            setGravity(Gravity.TOP);
        }
    }

    private void setLeftDrawables() {
        if (drawableRight != null) {
            // Width of the current text in the view's paint, plus the gap, plus the icon's own
            // width.
            float textLength = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding() + rightWidth;
            // A negative left edge pulls the right icon back from the far end to just after the
            // text. Example: width 500, paddings 20 each, text 100, drawable padding 10, right
            // width 30 give textLength 140 and dw = -(500 - 140 - 40) = -320. The text is measured
            // only here, so later edits do not move the icon until the next size change or setter
            // call.
            int dw = -(int) (getWidth() - textLength - getPaddingLeft() - getPaddingRight());
            drawableRight.setBounds(dw, 0, dw + rightWidth, 0 + rightHeight);
            setCompoundDrawables(null, null, drawableRight, null);
        }
        // Applied whether or not there is a right icon.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    private void setNoneDrawables() {
        // setCompoundDrawables uses the bounds already set on each drawable, so every icon is
        // given bounds at the origin with its configured size.
        if (drawableLeft != null)   drawableLeft.setBounds(0, 0, leftWidth, leftHeight);
        if (drawableRight != null) drawableRight.setBounds(0, 0, rightWidth, rightHeight);
        if (drawableTop != null) drawableTop.setBounds(0, 0, topWidth, topHeight);
        if (drawableBottom != null) drawableBottom.setBounds(0, 0, bottomWidth, bottomHeight);
        // A null side is passed through and clears that side.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public int dip2px(Context context, float dpValue) {
        // The added 0.5 rounds to the nearest pixel. At density 1.5, 20dp gives 30.5, which
        // truncates to 30.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (currentDirection == Direction.center) {
            int paddingTextAndIcon = getCompoundDrawablePadding();
            // The shift is made before super.onDraw, so the text and hint are drawn moved. Nothing
            // restores the shift before the icons below, so their bounds are in the same shifted
            // coordinates.
            translateText(canvas, paddingTextAndIcon);
            super.onDraw(canvas);

            // The sum is an int, so it is halved with truncation: width 401 with paddings of 20
            // and 20 gives 200.
            float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
            float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
            CharSequence hint = getHint();
            // Empty text falls back to the hint, and a missing hint to an empty string measured as
            // 0 wide, so the icons hug whichever string is shown.
            String content = getText().toString().isEmpty() ? (hint == null ? "" : hint.toString()) : getText().toString();
            // Half widths and heights, because every offset is measured from the center.
            float textWidth = getPaint().measureText(content) / 2;
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            float textHeight = (fontMetrics.descent - fontMetrics.ascent) / 2;

            if (drawableLeft != null) {
                // Example: centerX 200, half text width 50, padding 10, leftWidth 30 give left
                // 110. The right edge is then 140, which is 10px before the text starts at 150.
                int left = (int) (centerX - paddingTextAndIcon - textWidth - leftWidth);
                // leftHeight / 2 is integer division, so odd heights lose half a pixel.
                int top = (int) (centerY - leftHeight / 2);
                drawableLeft.setBounds(left, top, left + leftWidth, top + leftHeight);
                canvas.save();
                drawableLeft.draw(canvas);
                canvas.restore();
            }
            if (drawableRight != null) {
                // Mirrors the left icon: it starts one padding past the right end of the text.
                int left = (int) (centerX + textWidth + paddingTextAndIcon);
                int top = (int) (centerY - rightHeight / 2);
                drawableRight.setBounds(left, top, left + rightWidth, top + rightHeight);
                canvas.save();
                drawableRight.draw(canvas);
                canvas.restore();
            }
            if (drawableTop != null) {
                int left = (int) (centerX - topWidth / 2);
                // The bottom edge is found first, a padding above the top half of the text, and
                // the top is derived from it.
                int bottom = (int) (centerY - textHeight - paddingTextAndIcon);
                int top = bottom - topHeight;
                drawableTop.setBounds(left, top, left + topWidth, bottom);
                canvas.save();
                drawableTop.draw(canvas);
                canvas.restore();
            }
            if (drawableBottom != null) {
                int left = (int) (centerX - bottomWidth / 2);
                // Starts one padding below the bottom half of the text.
                int top = (int) (centerY + textHeight + paddingTextAndIcon);
                drawableBottom.setBounds(left, top, left + bottomWidth, top + bottomHeight);
                canvas.save();
                drawableBottom.draw(canvas);
                canvas.restore();
            }

        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Computes the shift that centers the group of text and icons. With only a left icon 30 wide
     * and padding 10, dx = 20, which moves the text right by half the space the icon takes. With
     * icons on both sides only their width difference counts, and equal widths give 0. The
     * vertical shift follows the same rule using the heights.
     */
    private void translateText(Canvas canvas, int paddingTextAndIcon) {
        int dx = 0;
        if (drawableLeft != null && drawableRight != null) {
            dx = (leftWidth - rightWidth) / 2;
        } else if (drawableLeft != null) {
            dx = (leftWidth + paddingTextAndIcon) / 2;
        } else if (drawableRight != null) {
            dx = -(rightWidth + paddingTextAndIcon) / 2;
        }

        int dy = 0;
        if (drawableTop != null && drawableBottom != null) {
            dy = (topHeight - bottomHeight) / 2;
        } else if (drawableTop != null) {
            dy = (topHeight + paddingTextAndIcon) / 2;
        } else if (drawableBottom != null) {
            dy = -(bottomHeight + paddingTextAndIcon) / 2;
        }
        // Left in place on purpose, so it stays in effect for the rest of onDraw.
        canvas.translate(dx, dy);
    }

    /**
     * Reapplies the current mode after an icon changes. Center only invalidates, because onDraw
     * recomputes its bounds on every frame. Right and bottom match no branch and do nothing.
     */
    private void resetDrawables() {
        if (currentDirection == Direction.none) {
            setNoneDrawables();
        } else if (currentDirection == Direction.left) {
            setLeftDrawables();
        } else if (currentDirection == Direction.top) {
            setTopDrawables();
        } else if (currentDirection == DrawableEditText.Direction.center) {
            invalidate();
        }
    }

    /**
     * Passing null removes that icon the next time the mode is applied.
     */
    public void setDrawableLeft(Drawable drawableLeft) {
        this.drawableLeft = drawableLeft;
        resetDrawables();
    }

    /**
     * Loads the drawable from the resources of the context given at construction, then reapplies
     * the mode.
     */
    public void setDrawableLeft(int resId){
        drawableLeft=mContext.getResources().getDrawable(resId);
        resetDrawables();
    }
    public void setDrawableRight(Drawable drawableRight) {
        this.drawableRight = drawableRight;
        resetDrawables();
    }

    public void setDrawableRight(int resId){
         drawableRight=mContext.getResources().getDrawable(resId);
         resetDrawables();
    }

    public void setDrawableTop(Drawable drawableTop) {
        this.drawableTop = drawableTop;
        resetDrawables();
    }

    public void setDrawableTop(int resId){
        drawableTop=mContext.getResources().getDrawable(resId);
        resetDrawables();
    }

    public void setDrawableBottom(Drawable drawableBottom) {
        this.drawableBottom = drawableBottom;
        resetDrawables();
    }

    public void setDrawableBottom(int resId){
        drawableBottom=mContext.getResources().getDrawable(resId);
        resetDrawables();
    }

}
