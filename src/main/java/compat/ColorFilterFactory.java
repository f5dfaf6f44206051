/*
 * Static helper whose one method wraps an android.graphics.BlendModeColorFilter around a colour
 * and a BlendMode.
 */
package compat;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

/**
 * Builds colour filters with the Android 10 (API 29) BlendMode API; callers check the SDK level first.
 */
public abstract class ColorFilterFactory {
    /**
     * BlendMode and BlendModeColorFilter exist only from API 29, so calling this on an older
     * device fails at run time.
     */
    public static ColorFilter createBlendModeFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
