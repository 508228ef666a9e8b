package com.atlassian.mobilekit.module.authentication.di;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context; set it via {@link #setContext(Context)}.
 */
public class ApplicationContextHolder {

    /**
     * Only the application context is held, never the passed one. Volatile makes the write visible
     * across threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Context context;

    /**
     * Retrieve the context ref from anywhere
     */
    public static Context getContext() {
        // Null until setContext has run.
        return context;
    }

    /**
     * Set the application context
     */
    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

}
