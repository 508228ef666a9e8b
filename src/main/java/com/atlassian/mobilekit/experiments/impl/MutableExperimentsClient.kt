package com.atlassian.mobilekit.experiments.impl

import android.app.Application
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.StatsigUser

/**
 * Adds to ExperimentsClient the calls that start the SDK and switch the current user. Both take an
 * optional completion callback. When the options argument is omitted, the default builds a new
 * StatsigOptions on each call.
 */
interface MutableExperimentsClient : ExperimentsClient {

    /**
     * Initialize the Statsig Sdk with your Application and a User.
     * @param application The application the Sdk is being initialized in.
     * @param sdkKey Your client sdk key.
     * @param user [StatsigUser] this can be null at first but should be set immediately after. Defaults to null.
     * @param options [StatsigOptions] Any options you want to set. Defaults to the default [StatsigOptions].
     * @param onComplete (optional) Callback to run after initialize is complete. Defaults to null.
     */
    fun initializeAsync(
        application: Application,
        sdkKey: String,
        user: StatsigUser? = null,
        options: StatsigOptions = StatsigOptions(),
        onComplete: (() -> Unit)? = null
    )

    /**
     * Triggers a fetch of new values for the user you provide.
     * @param user [StatsigUser] your current user
     * @param onComplete (optionally) run this after fetch has finished
     */
    fun updateUserAsync(user: StatsigUser, onComplete: (() -> Unit)? = null)
}
