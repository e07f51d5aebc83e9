/*
 * Builds the route's path once, when the drawable is made, and only strokes it on each draw; its
 * bounds come from that path.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.zentario.jmapandroidsdk.astar.ASNode;
import com.zentario.jmapandroidsdk.styles.JStyle;

/**
 * The line of a route on one map, through its nodes in order, drawn with the route's style.
 */
public class JWayfindDrawable extends JDrawable {

    private final Path path;
    private final JStyle style;

    public JWayfindDrawable(ASNode[] points, JStyle style) {
        this.style = style;
        path = new Path();
        for (int i = 0; i < points.length; i++) {
            // The first node starts the line and each later one extends it; an empty array leaves
            // an empty path and empty bounds.
            if (i == 0) {
                path.moveTo(points[i].x, points[i].y);
            } else {
                path.lineTo(points[i].x, points[i].y);
            }
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        setBounds(bounds);
        setVisible(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, style);
    }
}
