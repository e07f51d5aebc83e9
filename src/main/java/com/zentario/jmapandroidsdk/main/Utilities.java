package com.zentario.jmapandroidsdk.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers of the rendering engine.
 */
public class Utilities {
    /**
     * The first id handed out is 1. The atomic increment keeps ids unique across threads.
     */
    private static final AtomicInteger lastId = new AtomicInteger();

    private Utilities() {
    }

    /**
     * Draws a (vector) drawable resource into a bitmap of its intrinsic size times scale; null if
     * the resource can't be drawn.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId, float scale) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        // For example, a 48×48 drawable at scale 0.5 gives 24×24.
        int width = Math.round(drawable.getIntrinsicWidth() * scale);
        int height = Math.round(drawable.getIntrinsicHeight() * scale);
        // Drawables without an intrinsic size report -1, and createBitmap rejects a zero or
        // negative size.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A new id for a drawable made at run time, unique within the process.
     */
    public static int getAutoId() {
        return lastId.incrementAndGet();
    }

    /**
     * Whether two segments, each given by its two end points, touch or cross.
     */
    public static boolean doLinesIntersect(PointF[] segmentOne, PointF[] segmentTwo) {
        PointF a = segmentOne[0], b = segmentOne[1], c = segmentTwo[0], d = segmentTwo[1];
        // d1 and d2 give the sides of a and b relative to c-d; d3 and d4 give the sides of c and d
        // relative to a-b.
        float d1 = cross(c, d, a), d2 = cross(c, d, b), d3 = cross(a, b, c), d4 = cross(a, b, d);
        // A proper crossing needs both pairs of ends strictly on opposite sides.
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true;
        }
        // Otherwise they still meet if an end point lies on the other segment. This covers
        // touching ends and collinear overlap.
        return (d1 == 0 && onSegment(c, d, a)) || (d2 == 0 && onSegment(c, d, b))
                || (d3 == 0 && onSegment(a, b, c)) || (d4 == 0 && onSegment(a, b, d));
    }

    /**
     * The distance from a point to the segment a-b.
     */
    public static float distanceFromPointToLine(PointF point, PointF a, PointF b) {
        float dx = b.x - a.x, dy = b.y - a.y;
        float lengthSquared = dx * dx + dy * dy;
        // t is the projection clamped to 0..1, so the nearest point lies on the segment and not on
        // the infinite line. A zero-length segment measures to a. For example, with a=(0,0),
        // b=(10,0) and p=(15,5), t=1 and the distance is 5.
        float t = lengthSquared == 0 ? 0
                : Math.max(0, Math.min(1, ((point.x - a.x) * dx + (point.y - a.y) * dy) / lengthSquared));
        return (float) Math.hypot(point.x - (a.x + t * dx), point.y - (a.y + t * dy));
    }

    // The sign tells on which side of the line a-b the point p lies (0: on the line).
    private static float cross(PointF a, PointF b, PointF p) {
        return (b.x - a.x) * (p.y - a.y) - (b.y - a.y) * (p.x - a.x);
    }

    // For a point on the line a-b: whether it lies between a and b.
    private static boolean onSegment(PointF a, PointF b, PointF p) {
        return Math.min(a.x, b.x) <= p.x && p.x <= Math.max(a.x, b.x)
                && Math.min(a.y, b.y) <= p.y && p.y <= Math.max(a.y, b.y);
    }
}
