/*
 * Turns a BigDecimal amount into a styled SpannableStringBuilder, or into replacement text when
 * the price must be hidden. Most static methods are presets over Builder: they fix symbol and
 * digit sizes in dp, take visibility from a Y flag or from PermissionUtil.isShowPrice, and call
 * build. Builder stores options from chained setters. build either appends replaceText alone or
 * runs the price path, which adds currency symbols, the rounded amount split at the decimal point,
 * and per-piece spans through SpannableStringUtils.Builder.
 */
package com.telbetix.yichen.utils;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.app.App;

import java.math.BigDecimal;

public class PriceUtil {

    private PriceUtil() {

    }

    /**
     * Only the exact, case-sensitive Y shows the price; null, empty and any other value hide it.
     */
    public static boolean isShowPriceByIsShow(String isShow) {
        if (TextUtils.isEmpty(isShow)) {
            return false;
        }
        return isShow.equals("Y") ? true : false;
    }

    /**
     * Shows the amount as one unsplit piece with no sizes set and the default symbol, or shows
     * replaceText when isShow is not Y.
     */
    public static SpannableStringBuilder convertFormatByIsShow(BigDecimal bigDecimal, String isShow, String replaceText) {
        return getBuilder(bigDecimal).showPrice(isShowPriceByIsShow(isShow)).setSplit(false).setReplaceText(replaceText).build();
    }

    /**
     * Always shows the price; only split is turned off.
     */
    public static SpannableStringBuilder convertFormat(BigDecimal bigDecimal) {
        return getBuilder(bigDecimal).setSplit(false).build();
    }

    /**
     * The price string is passed through untouched; no symbol, rounding or sizing is added.
     */
    public static SpannableStringBuilder convertFormatByIsShow(String price, boolean showPrice, String replaceText) {
        if (showPrice) {
            return SpannableStringUtils.getBuilder(price).create();
        }
        return SpannableStringUtils.getBuilder(replaceText).create();
    }

    public static SpannableStringBuilder convertFormatByPermission(String price, String permission, String replaceText) {
        if (PermissionUtil.isShowPrice(permission)) {
            return SpannableStringUtils.getBuilder(price).create();
        }
        return SpannableStringUtils.getBuilder(replaceText).create();
    }

    /**
     * Split stays on, so setTextSize(18, 14) gives the integer part 18dp and the decimals 14dp;
     * the symbol and the replacement text are 14dp.
     */
    public static SpannableStringBuilder convertFormatByIsShow1(BigDecimal bigDecimal, String isShow, String replaceText) {
        return getBuilder(bigDecimal).setSymbolSize(14).setTextSize(18, 14).showPrice(isShowPriceByIsShow(isShow)).setReplaceText(replaceText).setReplaceTextSize(14).build();
    }

    public static SpannableStringBuilder convertFormatByPermission(BigDecimal bigDecimal, String permission, String replaceText) {
        return getBuilder(bigDecimal).showPrice(PermissionUtil.isShowPrice(permission)).setSplit(false).setReplaceText(replaceText).build();
    }

    /**
     * Same as the three-argument form, but symbol replaces the default currency symbol.
     */
    public static SpannableStringBuilder convertFormatByPermission(BigDecimal bigDecimal, String permission, String replaceText, String symbol) {
        return getBuilder(bigDecimal).showPrice(PermissionUtil.isShowPrice(permission)).setSplit(false).setReplaceText(replaceText).setSymbol(symbol).build();
    }

    public static SpannableStringBuilder convertFormatByPermission1(BigDecimal bigDecimal, String permission, String replaceText) {
        return getBuilder(bigDecimal).setSymbolSize(14).setTextSize(18, 14).showPrice(PermissionUtil.isShowPrice(permission)).setReplaceText(replaceText).setReplaceTextSize(14).build();
    }

    public static SpannableStringBuilder convertFormatByPermission2(BigDecimal bigDecimal, String permission, String replaceText) {
        return getBuilder(bigDecimal).setSymbolSize(10).setTextSize(15, 12).showPrice(PermissionUtil.isShowPrice(permission)).setReplaceText(replaceText).setReplaceTextSize(15).build();
    }

    public static SpannableStringBuilder convertFormatByPermission3(BigDecimal bigDecimal, String permission, String replaceText) {
        return getBuilder(bigDecimal).setSymbolSize(10).setTextSize(18, 14).showPrice(PermissionUtil.isShowPrice(permission)).setReplaceText(replaceText).setReplaceTextSize(14).build();
    }

    /**
     * Takes visibility as a boolean instead of deriving it from a permission string.
     */
    public static SpannableStringBuilder convertFormatByPermission4(BigDecimal bigDecimal, boolean showPrice, String replaceText) {
        return getBuilder(bigDecimal).setSymbolSize(10).setTextSize(24, 14).showPrice(showPrice).setReplaceText(replaceText).setReplaceTextSize(14).build();
    }

    public static SpannableStringBuilder convertFormatByPermission5(BigDecimal bigDecimal, boolean showPrice, String replaceText) {
        return getBuilder(bigDecimal).setSymbolSize(10).setTextSize(15, 12).showPrice(showPrice).setReplaceText(replaceText).setReplaceTextSize(12).build();
    }

    /**
     * Shows replaceText instead of 0.00 when the amount is null or zero and replaceText is
     * non-empty, even when the price is otherwise visible.
     */
    public static SpannableStringBuilder convertFormatByPermission6(BigDecimal bigDecimal, String permission, String replaceText) {
        return getBuilder(bigDecimal).showPrice(PermissionUtil.isShowPrice(permission)).setSplit(false).setReplaceText(replaceText).useReplaceTextIsNullOrZero(true).build();
    }

    public static SpannableStringBuilder convertFormatByIsShow2(BigDecimal bigDecimal, String isShow, String replaceText) {
        return getBuilder(bigDecimal).setSymbolSize(12).setTextSize(14, 12).showPrice(isShowPriceByIsShow(isShow)).setReplaceText(replaceText).setReplaceTextSize(12).build();
    }

    /**
     * compareTo ignores scale, so 0, 0.00 and 0E+2 all count as zero; null counts as zero too.
     */
    public static boolean isZero(BigDecimal price) {
        return price == null || price.compareTo(BigDecimal.ZERO) == 0;
    }

    public static Builder getBuilder(BigDecimal bigDecimal) {
        return new Builder(bigDecimal);
    }

    /**
     * Collects rendering options through chained setters until build. The defaults are split on,
     * price shown, two decimals and the symbol on the left. Sizes are converted to pixels when
     * they are set, so dp2px needs the App instance at that time.
     */
    public static class Builder {
        private enum SymbolDirection {
            /**
             * 左
             */
            left,
            /**
             * 右
             */
            right
        }

        /**
         * -1 means no color; because it equals the ARGB value of opaque white, that color cannot
         * be set.
         */
        private int textColor = -1;
        private String replaceText = "";
        private int replaceTextSize = -1;
        private boolean split = true;
        private boolean showPrice = true;
        private boolean removeZeroAfterDecimal = false;
        /**
         * Number of digits kept after rounding half up in setShowPriceBuilder.
         */
        private int decimalPlace = 2;
        private boolean symbolBold = false;
        private boolean priceBold = false;
        private boolean priceStrikethrough = false;
        // 是否使用replaceText,不满足展示金额,其他全部展示replaceText
        private boolean useReplaceText = false;
        /**
         * Checked only on the price path: when on, a null or zero amount shows replaceText if that
         * is non-empty.
         */
        private boolean useReplaceTextIsNullOrZero = false;

        private BigDecimal bigDecimal;
        private int[] textSizes;
        private String[] symbolTexts;
        /**
         * Integer and fraction parts of price after splitting at the point; stays null when split
         * is off or the price has no point.
         */
        private String[] priceSplits;
        private String price;
        private int[] symbolTextSizes;
        private int[] symbolTextColors;
        private SymbolDirection symbolDirection = SymbolDirection.left;

        public Builder(BigDecimal bigDecimal) {
            this.bigDecimal = bigDecimal;
        }

        public Builder setReplaceText(String replaceText) {
            this.replaceText = replaceText;
            return this;
        }

        public Builder setDecimalPlace(int decimalPlace) {
            this.decimalPlace = decimalPlace;
            return this;
        }

        public Builder setSplit(boolean split) {
            this.split = split;
            return this;
        }

        public Builder showPrice(boolean showPrice) {
            this.showPrice = showPrice;
            return this;
        }

        public Builder useReplaceText(boolean useReplaceText) {
            this.useReplaceText = useReplaceText;
            return this;
        }

        public Builder useReplaceTextIsNullOrZero(boolean useReplaceTextIsNullOrZero) {
            this.useReplaceTextIsNullOrZero = useReplaceTextIsNullOrZero;
            return this;
        }

        public Builder setPriceBold(boolean priceBold) {
            this.priceBold = priceBold;
            return this;
        }

        public Builder setSymbolBold(boolean symbolBold) {
            this.symbolBold = symbolBold;
            return this;
        }

        public Builder setPriceStrikethrough(boolean priceStrikethrough) {
            this.priceStrikethrough = priceStrikethrough;
            return this;
        }

        /**
         * Sizes arrive in dp and are stored in pixels. Index 0 styles the integer part or the
         * whole unsplit price, and index 1 styles the fraction; a single entry is used for every
         * part.
         */
        public Builder setTextSize(int... textSizes) {
            this.textSizes = new int[textSizes.length];
            for (int i = 0; i < this.textSizes.length; i++) {
                this.textSizes[i] = dp2px(textSizes[i]);
            }
            return this;
        }

        public Builder setReplaceTextSize(int replaceTextSize) {
            this.replaceTextSize = dp2px(replaceTextSize);
            return this;
        }

        /**
         * Size j styles symbol j, and the last size is reused when there are fewer sizes than
         * symbols, e.g. sizes [10] with symbols [a, b] makes both 10dp.
         */
        public Builder setSymbolSize(int... symbolSizes) {
            this.symbolTextSizes = new int[symbolSizes.length];
            for (int i = 0; i < this.symbolTextSizes.length; i++) {
                this.symbolTextSizes[i] = dp2px(symbolSizes[i]);
            }
            return this;
        }

        /**
         * Colors are raw ARGB values, not converted, and are indexed like the symbol sizes.
         */
        public Builder setSymbolColor(int... symbolColors) {
            this.symbolTextColors = new int[symbolColors.length];
            for (int i = 0; i < this.symbolTextColors.length; i++) {
                this.symbolTextColors[i] = symbolColors[i];
            }
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setSymbol(String... symbols) {
            this.symbolTexts = new String[symbols.length];
            for (int i = 0; i < this.symbolTexts.length; i++) {
                this.symbolTexts[i] = symbols[i];
            }
            return this;
        }

        public Builder setSymbolDirection(SymbolDirection direction) {
            this.symbolDirection = direction;
            return this;
        }

        /**
         * With split on, this drops the fraction when it is all zeros: 12.00 → 12 as one piece,
         * while 12.50 is still split into 12 and 50.
         */
        public Builder setRemoveZeroAfterDecimal(boolean removeZeroAfterDecimal) {
            this.removeZeroAfterDecimal = removeZeroAfterDecimal;
            return this;
        }

        /**
         * Appends only replaceText, which is empty by default, with the replacement size and text
         * color if set; no symbol is added.
         */
        private void setUseReplaceBuilder(SpannableStringUtils.Builder builder) {
            builder.append(replaceText);
            if (replaceTextSize != -1) {
                builder.setAbsoluteSize(replaceTextSize);
            }
            if (textColor != -1) {
                builder.setForegroundColor(textColor);
            }
        }

        private void setShowPriceBuilder(SpannableStringUtils.Builder builder) {
            // A null or zero amount diverts to replacement text only when replaceText is non-empty
            // and useReplaceTextIsNullOrZero is on; otherwise it falls through and prints 0 or
            // 0.00.
            if (bigDecimal == null || PriceUtil.isZero(bigDecimal)) {
                if (!TextUtils.isEmpty(replaceText) && useReplaceTextIsNullOrZero) {
                    setUseReplaceBuilder(builder);
                    return;
                }
            }

            // The default is stored in the field, so the left and right symbol loops and later
            // build calls all see it.
            if (symbolTexts == null) {
                symbolTexts = new String[]{"\u00a5"};
            }

            if (symbolDirection == SymbolDirection.left) {
                for (int j = 0; j < symbolTexts.length; j++) {
                    builder.append(symbolTexts[j]);
                    if (symbolBold) {
                        builder.setBold();
                    }
                    if (symbolTextSizes != null) {
                        builder.setAbsoluteSize(symbolTextSizes[j + 1 >= symbolTextSizes.length ? symbolTextSizes.length - 1 : j]);
                    }
                    if (symbolTextColors != null) {
                        builder.setForegroundColor(symbolTextColors[j + 1 >= symbolTextColors.length ? symbolTextColors.length - 1 : j]);
                    }
                }
            }

            // A null amount prints a bare 0 after the symbol, sized by the first text size only.
            if (bigDecimal == null) {
                builder.append("0");
                if (textSizes != null) {
                    builder.setAbsoluteSize(textSizes[0]);
                }
            } else {
                // Rounds half up to decimalPlace digits, padding with zeros as needed: 12.345 →
                // 12.35, 5 → 5.00.
                price = String.valueOf(bigDecimal.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP));
                // With a point present the price splits into two parts, e.g. 12.35 → [12, 35];
                // with decimalPlace 0 there is no point and the price stays whole.
                if (split) {
                    if (price.contains(".")) {
                        if (removeZeroAfterDecimal) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < decimalPlace; i++) {
                                stringBuilder.append("0");
                            }
                            if (price.endsWith(stringBuilder.toString())) {
                                price = price.substring(0, price.indexOf("."));
                            } else {
                                priceSplits = price.split("\\.");
                            }
                        } else {
                            priceSplits = price.split("\\.");
                        }
                    }
                }

                // On the whole-price path the price is one piece with the first size, the text
                // color and strikethrough; priceBold is not applied on this path.
                if (priceSplits == null) {
                    builder.append(price);
                    if (textSizes != null) {
                        builder.setAbsoluteSize(textSizes[0]);
                    }
                    if (textColor != -1) {
                        builder.setForegroundColor(textColor);
                    }
                    if (priceStrikethrough) {
                        builder.setStrikethrough();
                    }
                } else {
                    // For [12, 35] this appends 12, then the point, then 35. The point gets only
                    // bold and strikethrough; each part gets bold, strikethrough, its indexed size
                    // and the text color.
                    for (int a = 0; a < priceSplits.length; a++) {
                        if (a == priceSplits.length - 1) {
                            builder.append(".");
                            if (priceBold) {
                                builder.setBold();
                            }
                            if (priceStrikethrough) {
                                builder.setStrikethrough();
                            }
                        }
                        builder.append(priceSplits[a]);

                        if (priceBold) {
                            builder.setBold();
                        }
                        if (priceStrikethrough) {
                            builder.setStrikethrough();
                        }
                        if (textSizes != null) {
                            builder.setAbsoluteSize(textSizes[a + 1 >= textSizes.length ? textSizes.length - 1 : a]);
                        }
                        if (textColor != -1) {
                            builder.setForegroundColor(textColor);
                        }
                    }
                }
            }
            // Right-side symbols follow the amount and use the same per-index sizes and colors as
            // the left side.
            if (symbolDirection == SymbolDirection.right) {
                for (int k = 0; k < symbolTexts.length; k++) {
                    builder.append(symbolTexts[k]);
                    if (symbolBold) {
                        builder.setBold();
                    }
                    if (symbolTextSizes != null) {
                        builder.setAbsoluteSize(symbolTextSizes[k + 1 >= symbolTextSizes.length ? symbolTextSizes.length - 1 : k]);
                    }
                    if (symbolTextColors != null) {
                        builder.setForegroundColor(symbolTextColors[k + 1 >= symbolTextColors.length ? symbolTextColors.length - 1 : k]);
                    }
                }
            }
        }

        /**
         * useReplaceText wins over showPrice; when either selects replacement, the output is
         * replaceText alone, without any symbol.
         */
        public SpannableStringBuilder build() {
            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
            if (useReplaceText) {
                setUseReplaceBuilder(builder);
            } else {
                if (showPrice) {
                    setShowPriceBuilder(builder);
                } else {
                    setUseReplaceBuilder(builder);
                }
            }
            return builder.create();
        }
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds positive values to
     * the nearest pixel: 14dp at density 2.75 gives 38.5 + 0.5 = 39px.
     */
    public static int dp2px(float dpVal) {
        return (int) (dpVal * App.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 根据权限，是否显示报价
     */
    public static SpannableStringBuilder convertPaymentScheduleFormat(BigDecimal bigDecimal, String permission, String date, String booThisPayment) {
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
        // A shown price uses plain toString with no symbol or rounding, so bigDecimal must not be
        // null here; a hidden price shows the quoted_price string instead.
        if (PermissionUtil.isShowPrice(permission)) {
            builder.append(bigDecimal.toString() + "\n");
        } else {
            builder.append(App.getInstance().getString(R.string.quoted_price) + "\n");
        }
        // The bold and 15dp calls follow the first line, and a 12dp call follows each later line;
        // DateUtil rewrites the date from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd.
        builder.setBold().setAbsoluteSize(dp2px(15))
                .append(DateUtil.convertDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "\n").setAbsoluteSize(dp2px(12))
                .append(booThisPayment + "\n").setAbsoluteSize(dp2px(12));
        return builder.create();
    }


}
