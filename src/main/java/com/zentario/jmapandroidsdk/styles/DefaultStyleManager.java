package com.zentario.jmapandroidsdk.styles;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Static class used to manage default styles for map and UI elements.
 */
public class DefaultStyleManager {

    /**
     * Singleton instance of this class.
     */
    private static DefaultStyleManager instance = new DefaultStyleManager();

    /**
     * Getter method for {@link #instance}.
     * @return Returns {@link #instance}.
     */
    public static DefaultStyleManager getInstance(){
        // The instance is created eagerly when the class loads, so every caller shares one style
        // map and no lazy initialization or locking is needed here.
        return instance;
    }

    /**
     * A map where the key is a lower-cased group name and the value maps lower-cased style names
     * to their corresponding {@link JStyle} objects.
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<String, JStyle>> styleMap;

    /**
     * Private constructor ensures that this class is not instantiated outside of this class.
     */
    private DefaultStyleManager() {
        styleMap = new ConcurrentHashMap<>();
    }

    /**
     * Getter method used to fetch a default predefined style.
     * @param groupName The style group name. This name represents a category of styles.
     *                  Example styles: path, permananet object, mall.
     * @param styleName The style name. This name represents a specific style name.
     *                  Example styles: waypoint, selected, selected_path
     * @return Returns the associated style if found. Returns null if the group or the style
     *         does not exist.
     */
    public JStyle getDefaultStyle(String groupName, String styleName) {
        // Returns null when the group has never been set, since the outer lookup returns null;
        // a missing style in an existing group also returns null.
        ConcurrentHashMap<String, JStyle> group = styleMap.get(groupName.toLowerCase());
        return group == null ? null : group.get(styleName.toLowerCase());
    }

    /**
     * Setter method used to store a default predefined style.
     * @param groupName The style group name. This name represents a category of styles.
     *                  Example styles: path, permananet object, mall.
     * @param styleName The style name. This name represents a specific style name.
     *                  Example styles: waypoint, selected, selected_path
     * @param style The new style that will replace the existing style.
     */
    public void setDefaultStyle(String groupName, String styleName, JStyle style) {
        // Keys are lower-cased on every read and write, so "Path" and "path" name the same group
        // and style.
        if (styleMap.containsKey(groupName.toLowerCase())) {
            styleMap.get(groupName.toLowerCase()).put(styleName.toLowerCase(), style);
        }
        else {
            // The check and the put are separate steps, so two threads creating the same new group
            // at once can each install a fresh inner map, and the later put replaces the earlier
            // one along with its style.
            styleMap.put(groupName.toLowerCase(), new ConcurrentHashMap<String, JStyle>());
            styleMap.get(groupName.toLowerCase()).put(styleName.toLowerCase(), style);
        }
    }
}
