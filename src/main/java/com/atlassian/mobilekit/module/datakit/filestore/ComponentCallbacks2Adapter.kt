/*
 * Adapts Android's ComponentCallbacks2 to a single no-argument callback, which runs when the
 * system asks the process to trim memory at one of six listed levels; configuration changes and
 * onLowMemory do nothing.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.res.Configuration

internal class ComponentCallbacks2Adapter(
    private val onTrimMemory: () -> Unit
) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    @SuppressLint("SwitchIntDef")
    override fun onTrimMemory(level: Int) {
        // Levels not listed, such as TRIM_MEMORY_UI_HIDDEN, match no branch and do not trigger the
        // callback.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
            ComponentCallbacks2.TRIM_MEMORY_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                onTrimMemory()
            }
        }
    }

    override fun onLowMemory() = Unit
}
