package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A bitmap drawn centred on the drawable's x and y; it keeps its size on screen while the map
 * zooms.
 */
public class JBitmapDrawable extends JDrawable {

    private final Bitmap bitmap;

    public JBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        setScale(1.0f);
        setVisible(true);
        // Counter-scaling keeps the bitmap's size on screen while the map zooms.
        setCounterScale(true);
        setBounds(new RectF());
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // Centred on x and y: a 20×20 bitmap at (100, 50) is drawn from (90, 40).
        canvas.drawBitmap(bitmap, getX() - bitmap.getWidth() / 2f, getY() - bitmap.getHeight() / 2f, null);
    }
}
