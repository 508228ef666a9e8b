package com.atlassian.android.common.ui.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * Height of the system status bar in pixels, as the platform's own dimension gives it; 0 where
     * the platform has none.
     */
    public static int getStatusBarHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
