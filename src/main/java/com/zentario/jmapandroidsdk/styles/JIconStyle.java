package com.zentario.jmapandroidsdk.styles;

import java.util.HashMap;

/**
 * The styles of an icon's shapes, by the shapes' class names.
 */
public class JIconStyle {

    private final HashMap<String, JStyle> styles = new HashMap<>();

    /**
     * A second style for the same class name replaces the first.
     */
    public void addStyle(String className, JStyle style) {
        styles.put(className, style);
    }

    /**
     * The style for that class name, or null when there is none.
     */
    public JStyle getStyle(String className) {
        return styles.get(className);
    }
}
