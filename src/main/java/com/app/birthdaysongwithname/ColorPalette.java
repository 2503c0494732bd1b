package com.app.birthdaysongwithname;

/**
 * Text colours offered in the text editor, as 6-digit RGB hex strings without a leading '#';
 * callers prepend it before Color.parseColor.
 */
public class ColorPalette {

    /**
     * The index selects the colour, as the text editor test does with index 4, so the order
     * matters. Each entry must stay six hex digits, or Color.parseColor throws
     * IllegalArgumentException.
     */
    public static String[] colors = {
            "000000", // black
            "FFFFFF", // white
            "9E9E9E", // grey
            "F44336", // red
            "B71C1C", // dark red
            "FF9800", // orange
            "FF5722", // deep orange
            "FFEB3B", // yellow
            "FFC107", // amber
            "8BC34A", // light green
            "4CAF50", // green
            "1B5E20", // dark green
            "00BCD4", // cyan
            "2196F3", // blue
            "0D47A1", // dark blue
            "3F51B5", // indigo
            "9C27B0", // purple
            "673AB7", // deep purple
            "E91E63", // pink
            "FF80AB", // light pink
            "795548", // brown
            "3E2723", // dark brown
    };
}
