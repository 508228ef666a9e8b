/*
 * Reads a remote experiment flag that decides whether a warning screen appears before site
 * creation when the logged-in account has no sites.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.annotations.IdentityInternalApi
import com.atlassian.mobilekit.module.authentication.OpenClassDebug

@OpenClassDebug
@IdentityInternalApi
class NoSiteWarningExperiment(private val experimentsClient: ExperimentsClient) {

    /**
     * The flag is fetched from the client on every read rather than cached, and false is passed as
     * the default for the "enabled" value.
     */
    val shouldShowWarning: Boolean
        get() = experimentsClient.getExperiment(createSiteWarningFlag).getBoolean("enabled", false)

    companion object {
        val createSiteWarningFlag = ExperimentKey(
            "mobilekit_auth_no_sites_warning",
            "Shows a warning screen before create sites when logging in with an account with no sites"
        )
    }
}
