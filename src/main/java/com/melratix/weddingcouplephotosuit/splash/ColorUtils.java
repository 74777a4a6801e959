package com.melratix.weddingcouplephotosuit.splash;

import java.util.Arrays;
import java.util.List;

/**
 * The brush colours of BrushDrawingView; the first is its starting colour.
 */
public class ColorUtils {

    public static List<String> getColorList() {
        return Arrays.asList("#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0");
    }
}
