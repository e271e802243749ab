package com.telbetix.yichen.widget.model3d.util;

/**
 * Element-wise vector arithmetic on arrays of the same length.
 */
public final class Math3DUtils {

    public static float[] substract(float[] a, float[] b) {
        float[] result = new float[a.length];
        for (int i = 0; i < a.length; i++) result[i] = a[i] - b[i];
        return result;
    }

    public static float[] divide(float[] a, float[] b) {
        float[] result = new float[a.length];
        for (int i = 0; i < a.length; i++) result[i] = a[i] / b[i];
        return result;
    }

    public static float[] min(float[] a, float[] b) {
        float[] result = new float[a.length];
        for (int i = 0; i < a.length; i++) result[i] = Math.min(a[i], b[i]);
        return result;
    }

    public static float[] max(float[] a, float[] b) {
        float[] result = new float[a.length];
        for (int i = 0; i < a.length; i++) result[i] = Math.max(a[i], b[i]);
        return result;
    }

    /**
     * Scales x, y, z to unit length in place; w is left as it is.
     */
    public static void normalize(float[] v) {
        float length = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        if (length == 0) return;
        v[0] /= length;
        v[1] /= length;
        v[2] /= length;
    }
}
