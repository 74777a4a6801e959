package com.melratix.weddingcouplephotosuit.splash;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The draw-tip flags of the splash editor, one per mode: Done on the tip clears the flag, and a
 * refresh sets it again so the tip shows on the next visit to the draw tab.
 */
public class SharePreferenceUtil {
    private static final String SPLASH_DRAW_TIP = "show_splash_draw_tip";
    private static final String BLUR_DRAW_TIP = "show_blur_draw_tip";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("splash_preference", Context.MODE_PRIVATE);
    }

    public static boolean isShowSplashDrawTip(Context context) {
        return prefs(context).getBoolean(SPLASH_DRAW_TIP, true);
    }

    public static void setShowSplashDrawTip(Context context, boolean show) {
        prefs(context).edit().putBoolean(SPLASH_DRAW_TIP, show).apply();
    }

    public static boolean isShowBlurDrawTip(Context context) {
        return prefs(context).getBoolean(BLUR_DRAW_TIP, true);
    }

    public static void setShowBlurDrawTip(Context context, boolean show) {
        prefs(context).edit().putBoolean(BLUR_DRAW_TIP, show).apply();
    }

    public static void refreshSplashPreference(Context context) {
        setShowSplashDrawTip(context, true);
    }

    public static void refreshBlurPreference(Context context) {
        setShowBlurDrawTip(context, true);
    }
}
