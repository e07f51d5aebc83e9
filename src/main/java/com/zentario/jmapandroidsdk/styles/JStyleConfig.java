package com.zentario.jmapandroidsdk.styles;

/**
 * Tank object required for deserializing JSON String into a complex object containing
 * information required for configuring style settings.
 */
public class JStyleConfig {
    /**
     * The map, amenity and path type styles are arrays, and any of them stays null when the JSON
     * leaves it out.
     */
    public MapStyle[] mapStyle;
    /**
     * Unlike the others this is a single object, and its strokeWidth is a String, so it must be
     * parsed before it can be used as a number.
     */
    public PathStyle pathStyle;
    /**
     * The inner classes are non-static, so building one outside a deserializer that allocates them
     * reflectively needs an enclosing JStyleConfig instance.
     */
    public AmenityStyle[] amenityStyle;
    /**
     * The boxed Float and Integer fields in MapStyle stay null when the JSON omits them, so they
     * must be checked before unboxing; strokeMiterLimit is an Integer and cannot hold a fraction
     * such as 3.28.
     */
    public PathTypeStyle[] pathTypeStyle;

    /**
     * Inner class storing collection of attributes associated with 'map' styles. In JSON, the name
     * of the attribute object is not identified, therefore array is most suitable to use.
     * Regardless of what the JSON name is, this java field will always be identified by:
     * 'mapStyle'.
     */
    public class MapStyle {

        /**
         * Layer name used to associate string value fetched from JSON with tagged layer names.
         */
        public String layerName;

        /**
         * Fill color in hexadecimal aRGB format. Examples: ffffff, #ffffffff, fff.
         */
        public String fill;

        /**
         * Fill opacity.
         */
        public Float opacity;

        /**
         * Outline color in hexadecimal aRGB format. Examples: ffffff, #ffffffff, fff.
         */
        public String stroke;

        /**
         * Outline line width.
         */
        public Float strokeWidth;

        /**
         * Outline opacity.
         */
        public Float strokeOpacity;

        /**
         * Outline line join type. Options: miter, bevel, round
         */
        public String strokeLineJoin;

        /**
         * A stroke-miterlimit value of 3.28 for example, causes the SVG user agent to switch from
         * drawing a miter-joined line join to a bevel-joined join when the length of the miter
         * exceeds 3.28 times the current width of the line being stroked.
         */
        public Integer strokeMiterLimit;
    }

    /**
     * Inner class storing collection of attributes associated with 'path' styles.
     * Regardless of what the JSON name is, this java field will always be identified by:
     * 'pathStyle'.
     */
    public class PathStyle {
        /**
         * Outline color in hexadecimal aRGB format. Examples: ffffff, #ffffffff, fff.
         */
        public String stroke;

        /**
         * Line width.
         */
        public String strokeWidth;
    }

    /**
     * Inner class storing collection of attributes associated with 'amenity' styles. In JSON, the
     * name of the attribute object is not identified, therefore array is most suitable to use.
     * Regardless of what the JSON name is, this java field will always be identified by:
     * 'amenityStyle'.
     */
    public class AmenityStyle {
        /**
         * Amenity layer name.
         */
        public String layerName;

        /**
         * Fill color in hexadecimal aRGB format. Examples: ffffff, #ffffffff, fff.
         */
        public String fill;
    }

    /**
     * Inner class storing collection of attributes associated with 'pathType' styles. In JSON, the
     * name of the attribute object is not identified, therefore array is most suitable to use.
     * Regardless of what the JSON name is, this java field will always be identified by:
     * 'pathTypeStyle'.
     */
    public class PathTypeStyle {

        /**
         * Layer name used to associate string value fetched from JSON with tagged layer names.
         */
        public String layerName;

        /**
         * Fill color in hexadecimal aRGB format. Examples: ffffff, #ffffffff, fff.
         */
        public String fill;
    }
}
