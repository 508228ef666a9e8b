/*
 * Implements the local authentication API. Construction builds a Dagger component, stores it in
 * LocalAuthDependencyContainer and injects the lateinit fields, so none of them may be read before
 * init finishes. Both authenticate entry points log an analytics event and then start
 * LocalAuthActivity only when localAuthSystem reports it is set up. They return whether a launch
 * happened. Timeout and authenticated state are delegated to LocalAuthSettings, the secure overlay
 * to LocalAuthSecureOverlay, and progress reporting to LocalAuthCurrentStatus.
 */
package com.atlassian.mobilekit.module.authentication.localauth

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.localauth.analytics.GASLocalAuthEvent
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.di.DaggerLocalAuthComponent
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDaggerModule
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import javax.inject.Inject

internal class LocalAuthModule(
    application: Application,
    private val productInfo: LocalAuthProductInfo,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val devicePolicy: DevicePolicyApi
) : LocalAuthModuleApi {

    @Inject
    internal lateinit var appCtx: Context

    @Inject
    internal lateinit var analytics: LocalAuthAnalytics

    @Inject
    internal lateinit var currentStatus: LocalAuthCurrentStatus

    @Inject
    internal lateinit var localAuthSystem: LocalAuthSystem

    @Inject
    internal lateinit var localAuthOverlay: LocalAuthSecureOverlay

    @Inject
    internal lateinit var moduleSettings: LocalAuthSettings

    /**
     * The component is published globally before injecting this instance, so other classes reading
     * the container get the same graph.
     */
    init {
        val daggerModule = LocalAuthDaggerModule(application, productInfo, atlassianAnonymousTracking, devicePolicy)
        val localAuthComponent = DaggerLocalAuthComponent.builder()
            .localAuthDaggerModule(daggerModule).build()
        LocalAuthDependencyContainer.component = localAuthComponent
        LocalAuthDependencyContainer.component.inject(this)
    }

    override fun isAvailable(): Boolean {
        return localAuthSystem.isSetup()
    }

    override fun authenticate(
        launcher: Launcher,
        requestCode: Int,
        promptInfo: LocalAuthPromptInfo,
        transparentMode: Boolean
    ): Boolean {
        val isAvailable = isAvailable()
        // The availability value is logged even when nothing is launched, so analytics show calls
        // made on devices without local auth set up.
        val eventData = mapOf(
            "isTransparent" to transparentMode,
            "isAvailable" to isAvailable
        )
        analytics.trackEvent(GASLocalAuthEvent.authenticateApiCalled, eventData)

        var launched = false

        // A null launcher context skips the launch silently and returns false, the same result as
        // an unavailable device.
        launcher.context?.let {
            if (isAvailable) {
                // lockDown is false here, which separates this flow from authenticateAndLockDown.
                // The caller's Launcher receives the result through requestCode.
                val intent = LocalAuthActivity.createNewIntent(
                    it,
                    promptInfo,
                    productInfo,
                    lockDown = false,
                    transparentMode = transparentMode
                )
                launcher.launch(intent, requestCode)
                launched = true
            }
        }

        return launched
    }

    override fun authenticateAndLockDown(promptInfo: LocalAuthPromptInfo): Boolean {
        val isAvailable = isAvailable()
        analytics.trackEvent(
            GASLocalAuthEvent.authenticateLockDownApiCalled,
            mapOf("isAvailable" to isAvailable)
        )

        var launched = false

        if (isAvailable) {
            // Uses the application context rather than a caller's launcher, so no result is
            // delivered back; lockDown is true and transparent mode is never allowed.
            val intent = LocalAuthActivity.createNewIntent(
                appCtx,
                promptInfo,
                productInfo,
                lockDown = true,
                transparentMode = false
            )
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
            // which also puts the lock screen in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appCtx.startActivity(intent)
            launched = true
        }

        return launched
    }

    override val inProgressStatus: LiveData<Boolean> get() = currentStatus.statusLiveData

    override fun isAuthenticated() = moduleSettings.isAuthenticated()

    override fun setTimeout(timeoutInMillis: Long) {
        moduleSettings.setTimeoutDuration(timeoutInMillis)
    }

    /**
     * Synchronized so the authenticated check and the last-success write happen as one step when
     * several threads restart the timeout.
     */
    @Synchronized
    override fun restartTimeout(inForegroundSince: Long): Boolean {
        return if (moduleSettings.isAuthenticated(inForegroundSince)) {
            // Records the current time as the last success, so the timeout window begins again
            // now; when the user is not authenticated nothing is written.
            moduleSettings.setLastSuccessTime(System.currentTimeMillis())
            return true
        } else {
            false
        }
    }

    override fun setSecureOverlay(enabled: Boolean) = when (enabled) {
        true -> localAuthOverlay.start()
        false -> localAuthOverlay.stop()
    }
}
