package com.atlassian.mobilekit.module.authentication.help

import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.DisableHelpCtaExperiment

/** Builds the [HelpCallToAction] of a sign-in screen, which shows its help sheet in [build]'s fragment manager. */
class HelpCallToActionFactory(
    private val helpState: HelpState,
    private val authConfig: AuthConfig,
    private val authAnalytics: AuthAnalytics,
    private val disableHelpCtaExperiment: DisableHelpCtaExperiment,
) {
    fun build(fragmentManager: FragmentManager): HelpCallToAction =
        HelpCallToAction(helpState, authConfig.helpConfig, disableHelpCtaExperiment, fragmentManager)
}
