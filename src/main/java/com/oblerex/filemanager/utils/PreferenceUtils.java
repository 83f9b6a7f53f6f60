/*
 * Maps a position in the skin-colour choice to its colour text.
 */
package com.oblerex.filemanager.utils;

public class PreferenceUtils {

    private static final String[] SKIN_COLORS = {"#F44336", "#E91E63", "#9C27B0", "#673AB7",
            "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#FF9800"};

    /**
     * The "#RRGGBB" text of the skin colour at position.
     */
    public static String getSkinColor(int position) {
        // position must be 0 to 11; any other value throws ArrayIndexOutOfBoundsException. For
        // example, 0 gives "#F44336".
        return SKIN_COLORS[position];
    }
}
