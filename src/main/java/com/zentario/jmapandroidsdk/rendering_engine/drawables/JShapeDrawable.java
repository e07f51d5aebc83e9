/*
 * Draws a filled, optionally stroked shape from an Android Path, and keeps a separate vertex list
 * for geometry tests. Building the shape clips the path to its own integer bounding box, which
 * gives the region and the bounds. It also sets an anti-aliased fill style. getSegments turns the
 * vertices into a closed ring of two-point segments and caches it. getIntersectingSegments tests
 * that ring against one line with Utilities.doLinesIntersect, and isWithinBounds checks whether
 * any vertex lies inside a rectangle.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.styles.JStyle;

import java.util.ArrayList;

public class JShapeDrawable extends JDrawable {

    private JStyle style;

    private Path path;
    private Region pathRegion; // Automatic

    private boolean closePath;

    /**
     * Vertex list used by the segment and frustum tests. It is separate from path, and nothing
     * here derives one from the other.
     */
    private ArrayList<PointF> pathPoints;
    private ArrayList<ArrayList<PointF>> segments;

    public JShapeDrawable(Path path){
        this.path = path;

        initShape();
    }

    public JShapeDrawable(Path path, ArrayList<PointF> pathPoints){
        this.path = path;
        this.pathPoints = pathPoints;

        initShape();
    }

    private void initShape(){
        pathRegion = new Region();

        // computeBounds with exact set to true measures the path's real extent. The cast to int
        // truncates toward zero, so a box from 10.7,5.2 to 40.9,20.6 becomes 10,5 to 40,20, and
        // the region can lose a partial pixel at an edge.
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        Region region = new Region((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
        getPathRegion().setPath(path, region);

        // The bounds come from the integer region, not from the float rectangle, so they match the
        // clipped area.
        setBounds(new RectF(getPathRegion().getBounds()));

        style = new JStyle();
        style.setAntiAlias(true);
        style.setStyle(Paint.Style.FILL);

        // The one-argument constructor leaves pathPoints null. Using an empty list instead keeps
        // getSegments and isWithinBounds from failing on it.
        if(pathPoints == null)
            pathPoints = new ArrayList<>();

        // Init Drawable Properties
        setVisible(true);
        setCounterScale(false);
    }

    @Override
    public void draw(Canvas canvas) {

        // The stroke is painted first, and the fill is drawn over it using the style itself as the
        // Paint. The fill therefore covers the inner half of the stroke along a closed outline.
        if(style.getStrokeColor() != Color.TRANSPARENT)
            canvas.drawPath(path, style.getStrokePaint());

        canvas.drawPath(path, style);
    }

    public JStyle getStyle() {
        return style;
    }

    public void setStyle(JStyle style) {
        this.style = style;
    }

    public boolean getClosePath() {
        return closePath;
    }

    public void setClosePath(boolean closePath) {
        this.closePath = closePath;
    }

    public Region getPathRegion() {
        return pathRegion;
    }

    public void setPathRegion(Region pathRegion) {
        this.pathRegion = pathRegion;
    }

    /**
     * Builds one two-point segment per vertex and wraps the last vertex back to the first: points
     * A, B, C give AB, BC and CA. A single point gives one segment from A to A, and no points give
     * an empty list. The result is cached on the first call, and setPathPoints does not clear that
     * cache.
     */
    public ArrayList<ArrayList<PointF>> getSegments(){
        if(segments != null)
            return segments;

        ArrayList<ArrayList<PointF>> newSegments = new ArrayList<>();

        PointF pointOne;
        PointF pointTwo;
        ArrayList<PointF> segment;
        ArrayList<PointF> pathPoints = this.pathPoints;

        for(int i = 0; i < pathPoints.size(); i++){
            pointOne = pathPoints.get(i);

            if(i == pathPoints.size() - 1){
                pointTwo = pathPoints.get(0);
            }else{
                pointTwo = pathPoints.get(i + 1);
            }

            segment = new ArrayList<>();
            segment.add(pointOne);
            segment.add(pointTwo);

            newSegments.add(segment);
        }

        this.segments = newSegments;

        return newSegments;
    }

    public boolean isWithinBounds(RectF frustum){
        boolean isWithinBounds = false;

        // Only vertices are tested, so a shape whose edges cross the frustum while every vertex
        // lies outside it returns false. RectF.contains excludes the right and bottom edges.
        for(PointF point : pathPoints){
            if(frustum.contains(point.x, point.y)){
                isWithinBounds = true;
                break;
            }
        }

        return isWithinBounds;
    }


    /**
     * segmentTwo is read as a line between two points. Each returned array is new but holds the
     * same PointF objects as the cached segments, so changing those points changes the shape's
     * vertices.
     */
    public ArrayList<PointF[]> getIntersectingSegments(PointF[] segmentTwo){
        ArrayList<PointF[]> intersectingSegments = new ArrayList<>();
        ArrayList<ArrayList<PointF>> segments = getSegments();

        for(ArrayList<PointF> segment : segments){
            PointF[] segmentOne = new PointF[]{segment.get(0), segment.get(1)};
            if(Utilities.doLinesIntersect(segmentOne, segmentTwo))
                intersectingSegments.add(segmentOne);
        }

        return intersectingSegments;
    }

    public Path getPath() {
        return path;
    }

    /**
     * Replaces only the path that draw paints. pathRegion and the bounds keep the values computed
     * from the constructor's path.
     */
    public void setPath(Path path) {
        this.path = path;
    }

    public ArrayList<PointF> getPathPoints() {
        return pathPoints;
    }

    public void setPathPoints(ArrayList<PointF> pathPoints) {
        this.pathPoints = pathPoints;
    }
}
