package com.atlassian.mobilekit.module.appswitcher

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import javax.inject.Inject
import javax.inject.Provider

/**
 * This [AppSwitcher] wrapper should be used in order to use the module because it initialises all the module required stuff.
 */
class MobileAppSwitcherWrapper internal constructor(
    component: AppSwitcherComponent
) : AppSwitcher {

    /**
     * Builds the component with DaggerAppSwitcherComponent and passes it to the internal constructor.
     *
     * @param application Android application class of the caller app
     * @param analyticsTracking Hook to receive analytics event
     */
    constructor(application: Application, analyticsTracking: AtlassianAnonymousTracking) : this(
        component = DaggerAppSwitcherComponent.builder()
            .appSwitcherDaggerModule(
                AppSwitcherDaggerModule(
                    application = application,
                    analyticsTracking = analyticsTracking
                )
            )
            .build()
    )

    /**
     * Assigning the component before injecting matters because inject reads it back from the
     * shared container. A later wrapper replaces any earlier one's component there.
     */
    init {
        // Stores the component in the shared container, then injects this wrapper from it
        AppSwitcherContainer.component = component
        AppSwitcherContainer.component.inject(appSwitcherWrapper = this)
    }

    /**
     * This has no initializer, so the value injected in init is not overwritten when property
     * initializers run.
     */
    @Inject
    lateinit var appSwitcherProvider: Provider<AppSwitcher>

    /**
     * Launches the Atlassian App Switcher
     *
     * @param activity Activity where the App Switcher should be present
     */
    override fun show(activity: FragmentActivity) {
        // The provider is asked on every call rather than the result being cached here.
        appSwitcherProvider.get().show(activity = activity)
    }
}
