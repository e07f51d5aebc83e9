/*
 * Plain holder pairing the icon and shape arrays that describe a step's surroundings. The setters
 * store the array references as passed, and both stay null until set; Instruction.toString reads
 * the shape count.
 */
package com.zentario.navigationkit.surroundings;

public class SurroundingElements {

    private SurroundingIcon[] icons;
    private SurroundingShape[] shapes;

    public SurroundingIcon[] getIcons() {
        return icons;
    }

    public void setIcons(SurroundingIcon[] icons) {
        this.icons = icons;
    }

    public SurroundingShape[] getShapes() {
        return shapes;
    }

    public void setShapes(SurroundingShape[] shapes) {
        this.shapes = shapes;
    }

}
