package com.atlassian.mobilekit.module.authentication.help

import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.module.authentication.HelpConfig
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.DisableHelpCtaExperiment

/**
 * Offers help on the sign-in screen once sign-in attempts keep failing: after
 * [FAILED_ATTEMPTS_BEFORE_HELP] attempts in a row end cancelled or in an error, the help sheet opens.
 * Signing in, or opening a new sign-in screen, starts the count again.
 */
class HelpCallToAction internal constructor(
    private val helpState: HelpState,
    private val helpConfig: HelpConfig?,
    private val disableHelpCtaExperiment: DisableHelpCtaExperiment,
    private val fragmentManager: FragmentManager,
) {

    fun onNewLoginScreen() {
        helpState.failedLoginAttempts = 0
    }

    fun onLoginSuccess() {
        helpState.failedLoginAttempts = 0
    }

    fun onLoginCancelled() = onLoginFailed()

    fun onErrorAcknowledged() = onLoginFailed()

    private fun onLoginFailed() {
        val attempts = helpState.failedLoginAttempts + 1
        if (attempts < FAILED_ATTEMPTS_BEFORE_HELP || helpConfig == null || disableHelpCtaExperiment.isEnabled) {
            helpState.failedLoginAttempts = attempts
            return
        }
        helpState.failedLoginAttempts = 0
        HelpBottomSheetDialog.show(fragmentManager)
    }

    private companion object {
        const val FAILED_ATTEMPTS_BEFORE_HELP = 2
    }
}
