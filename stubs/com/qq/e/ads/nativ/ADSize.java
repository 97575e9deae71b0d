package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT SDK express-ad size (the SDK is not served by the registry): width and height in dp.
 */
public class ADSize {
    /** Height chosen by the ad itself. */
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
