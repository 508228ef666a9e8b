/*
 * Publishes whether a blocking local authentication screen is on top, as a LiveData flag driven by
 * activity lifecycle callbacks that the instance registers on itself when constructed. A resumed
 * LocalAuthActivity sets the flag to true, and resuming any other activity sets it back to false.
 * A LocalAuthTransparentActivity counts as non-blocking: while one exists, the flag is held at
 * false. Destroying either kind of screen also clears the flag.
 */
package com.atlassian.mobilekit.module.authentication.localauth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthTransparentActivity

/**
 * Class responsible for propagating LocalAuthModule's current status via LiveData updates.
 */
internal class LocalAuthCurrentStatus(app: Application) : Application.ActivityLifecycleCallbacks {

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    private val TAG = "LocalAuthCurrentStatus"
    private val backingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    internal val statusLiveData
        get() = backingLiveData as LiveData<Boolean>

    /**
     * Set from creation until destruction of a LocalAuthTransparentActivity; while it is true,
     * setInProgress cannot publish true.
     */
    private var isNonBlockingLocalAuthInProgress = false

    internal fun setInProgress(inProgress: Boolean) {
        // For example, after a transparent screen is created, a resumed LocalAuthActivity calls
        // this with true but still publishes false. Assigning value directly must happen on the
        // main thread, where lifecycle callbacks run.
        backingLiveData.value = inProgress && !isNonBlockingLocalAuthInProgress
    }

    override fun onActivityResumed(activity: Activity) {
        setInProgress(isLocalAuth(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The transparent screen is checked first so its flag is cleared before the status is
        // reset.
        val isNonBlockingLocalAuth = isNonBlockingLocalAuth(activity)
        if (isNonBlockingLocalAuth) {
            isNonBlockingLocalAuthInProgress = false
        }

        if (isNonBlockingLocalAuth || isLocalAuth(activity)) {
            setInProgress(false)
        }
    }

    private fun isLocalAuth(activity: Activity) =
        activity is LocalAuthActivity && !isNonBlockingLocalAuth(activity)

    private fun isNonBlockingLocalAuth(activity: Activity) =
        activity is LocalAuthTransparentActivity

    /**
     * Only creation of the transparent screen is tracked here; blocking screens report through
     * onActivityResumed.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (isNonBlockingLocalAuth(activity)) {
            isNonBlockingLocalAuthInProgress = true
            setInProgress(false)
        }
    }

    // Other lifecycle callbacks
    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }
}
