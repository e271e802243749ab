/*
 * Formats numeric strings for compact display and extracts the first number from text.
 * convertFormat parses the string with BigDecimal, then either caps it at 99+ or scales it by 千, 万
 * or 亿, and keeps at most one truncated decimal digit.
 */
package com.telbetix.yichen.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtil {
    /**
     * @param digits 例如100000可显示一位小数的&以下的数字有万，千,百，隐藏掉小数
     */
    public static String convertFormat(String digits) {
        if (TextUtils.isEmpty(digits)){
            return "0";
        }
        return convertFormat(digits, false);
    }

    /**
     * @param digits        例如100000可显示一位小数的&以下的数字有万，千,百，隐藏掉小数
     * @param showOverLimit 超过限制转换为 99+形式,例如限制为99的话，会在大于99的时候显示99+而9000会转换成9千
     */
    public static String convertFormat(String digits, Boolean showOverLimit) {
        String result = "";
        String unit = "";

        if (TextUtils.isEmpty(digits))
            return "0";

        StringBuilder builder = new StringBuilder();

        BigDecimal maxLimit = new BigDecimal("100");
        BigDecimal thousandLimit = new BigDecimal("1000");
        BigDecimal wikiThousandLimit = new BigDecimal("10000");
        BigDecimal bigMaxLimit = new BigDecimal("100000000");

        // Non-numeric input makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal resultDigits = new BigDecimal(digits);


        // Values of 100 or more become 99+; smaller ones return the original string unformatted.
        if (showOverLimit) {//超過限定值以99+顯示
            if (resultDigits.compareTo(maxLimit) == 0 || resultDigits.compareTo(maxLimit) == 1)
                return builder.append("99+").toString();
            else
                return builder.append(digits).toString();
        } else {
            if (resultDigits.compareTo(thousandLimit) == -1) {//小于1000
                result = resultDigits.toString();
                unit = "";
            } else if (resultDigits.compareTo(thousandLimit) == 0 && resultDigits.compareTo(thousandLimit) == 1 || (resultDigits.compareTo(wikiThousandLimit) == -1 && resultDigits.compareTo(bigMaxLimit) == -1)) {//大于1000小于10000
                result = resultDigits.divide(thousandLimit).toString();
                unit = "千";
            } else if (resultDigits.compareTo(wikiThousandLimit) == 0 && resultDigits.compareTo(wikiThousandLimit) == 1 || resultDigits.compareTo(bigMaxLimit) == -1) {//大于10000
                result = resultDigits.divide(wikiThousandLimit).toString();
                unit = "万";
            } else if (resultDigits.compareTo(bigMaxLimit) == 0 || resultDigits.compareTo(bigMaxLimit) == 1) {//大于1亿
                result = resultDigits.divide(bigMaxLimit).toString();
                unit = "亿";
            }
        }

        if (!"".equals(result)) {
            int point = result.indexOf(".");
            if (point == -1) {//不包含小数位，例如整数
                builder.append(result);
                builder.append(unit);
            } else {//有小数位
                // The first decimal digit is kept without rounding and dropped when it is 0:
                // 12.3456 → 12.3, 2.05 → 2.
                if (!result.substring(point + 1, point + 1 + 1).equals("0")) {//小数点后第一位不为0
                    builder.append(result.substring(0, point + 1 + 1));
                    builder.append(unit);
                } else {
                    builder.append(result.substring(0, point));//舍去小数位
                    builder.append(unit);
                }
            }
        }

        if (builder.length() == 0) {
            return builder.append("0").toString();
        }

        return builder.toString();
    }

    /**
     * 过滤出数值
     */
    public static String filterNumber(String value) {
        // Matches either a number starting with 1-9 with an optional fraction, or 0. followed by
        // digits ending in a nonzero one: abc12.5元 → 12.5, 0.50 → 0.5. With no match, group throws
        // IllegalStateException.
        Pattern p = Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");
        Matcher m = p.matcher(value);
        m.find();
        return m.group();
    }
}
