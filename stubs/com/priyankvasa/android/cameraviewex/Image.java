/*
 * Stand-in for com.priyankvasa.android:cameraview-ex (not served by any reachable registry): the
 * picture a CameraView hands to its listeners, JPEG bytes with the picture's size.
 */
package com.priyankvasa.android.cameraviewex;

public class Image {
    private final byte[] data;
    private final int width;
    private final int height;

    public Image(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
