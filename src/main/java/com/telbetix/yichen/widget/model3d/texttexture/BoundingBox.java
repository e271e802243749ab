/*
 * Keeps the box's corner arrays as given, and the side lengths taken from the six scalar bounds.
 * getMaxSize returns the longest side, which MeshModel.init divides into the bound size.
 */
package com.telbetix.yichen.widget.model3d.texttexture;

/**
 * An axis-aligned box; min and max are its corners with w = 1.
 */
public class BoundingBox {

    private final float sizeX;
    private final float sizeY;
    private final float sizeZ;
    private final float[] min;
    private final float[] max;

    public BoundingBox(float minX, float minY, float minZ, float maxX, float maxY, float maxZ, float[] min, float[] max) {
        sizeX = maxX - minX;
        sizeY = maxY - minY;
        sizeZ = maxZ - minZ;
        this.min = min;
        this.max = max;
    }

    public float[] getMin() {
        return min;
    }

    public float[] getMax() {
        return max;
    }

    /**
     * The longest side.
     */
    public float getMaxSize() {
        return Math.max(sizeX, Math.max(sizeY, sizeZ));
    }
}
