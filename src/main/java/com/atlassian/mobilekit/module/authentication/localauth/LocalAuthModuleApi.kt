package com.atlassian.mobilekit.module.authentication.localauth

import android.annotation.TargetApi
import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/**
 * Public entry point for local authentication; instances come from createModule.
 */
interface LocalAuthModuleApi {

    /**
     * Check if device is capable of authenticating.
     */
    fun isAvailable(): Boolean

    /**
     * Authenticate user's identity.
     *
     * @return true if the authentication flow successfully launched, else false
     */
    fun authenticate(
        launcher: Launcher,
        requestCode: Int,
        promptInfo: LocalAuthPromptInfo,
        transparentMode: Boolean = false
    ): Boolean

    /**
     * Unlocks the app using local authentication, launched in a new task.
     */
    fun authenticateAndLockDown(promptInfo: LocalAuthPromptInfo): Boolean

    /**
     * Allows you to react to in-progress state changes.
     */
    val inProgressStatus: LiveData<Boolean>

    fun isAuthenticated(): Boolean

    /**
     * Set timeout in conjunction with [restartTimeout].
     */
    fun setTimeout(timeoutInMillis: Long)

    /**
     * Restarts biometric timeout
     *
     * It fails if the user is not authenticated.
     * @param[inForegroundSince]: the time since the application is in foreground (time in milliseconds since epoch)
     * @return true if the timeout was successfully restarted; false otherwise.
     */
    fun restartTimeout(inForegroundSince: Long = 0L): Boolean

    /**
     * Starts or stops the secure overlay.
     *
     * @param enabled flag indicating whether to start or stop the overlay
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun setSecureOverlay(enabled: Boolean)

    companion object {
        // Each call builds a new module, which rebuilds and replaces the shared dependency
        // component, so create one per application.
        fun createModule(
            application: Application,
            productInfo: LocalAuthProductInfo,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            devicePolicyApi: DevicePolicyApi
        ): LocalAuthModuleApi {
            return LocalAuthModule(application, productInfo, atlassianAnonymousTracking, devicePolicyApi)
        }
    }
}
