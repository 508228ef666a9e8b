/*
 * Public entry point: createModule binds a MobileAppSwitcherWrapper to the application and
 * anonymous tracker, and callers then pass the hosting activity to show.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

interface AppSwitcher {
    fun show(activity: FragmentActivity)

    companion object {
        fun createModule(context: Application, analyticsTracker: AtlassianAnonymousTracking): AppSwitcher {
            return MobileAppSwitcherWrapper(context, analyticsTracker)
        }
    }
}
