package com.telbetix.yichen.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: getBuilder(first).setX()...append(next).setY()...create().
 * Each style call applies to the piece appended last (at first, the text given to getBuilder).
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private int mStart;

        private Builder(CharSequence text) {
            append(text);
        }

        /**
         * A null piece is taken as empty.
         */
        public Builder append(CharSequence text) {
            mStart = mBuilder.length();
            mBuilder.append(text == null ? "" : text);
            return this;
        }

        private Builder span(Object span) {
            if (mBuilder.length() > mStart) {
                mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /**
         * The TextView needs a LinkMovementMethod for the click to arrive.
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            return span(clickSpan);
        }

        /**
         * size in px.
         */
        public Builder setAbsoluteSize(int size) {
            return span(new AbsoluteSizeSpan(size));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public Builder setStrikethrough() {
            return span(new StrikethroughSpan());
        }

        public SpannableStringBuilder create() {
            return mBuilder;
        }
    }
}
