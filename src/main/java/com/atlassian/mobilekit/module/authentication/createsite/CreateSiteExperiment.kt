package com.atlassian.mobilekit.module.authentication.createsite

import android.os.Parcelable
import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import kotlinx.parcelize.Parcelize

/**
 * How sites are created: through the newer signup service ([isBxpSignupEnabled]) or the legacy
 * one, whether the marketing consent is asked for, and the platform the newer service is told.
 */
@Parcelize
data class CreateSiteConfiguration(
    val isBxpSignupEnabled: Boolean,
    val requireConsent: Boolean,
    val platform: String?,
) : Parcelable

/** Reads the site creation configuration from the experiments client, on every access. */
class CreateSiteExperiment(private val experimentsClient: ExperimentsClient) {

    val configuration: CreateSiteConfiguration
        get() {
            val config = experimentsClient.getDynamicConfig(createSiteConfigKey)
            return CreateSiteConfiguration(
                isBxpSignupEnabled = config.getBoolean("bxpSignupEnabled", false),
                requireConsent = config.getBoolean("requireConsent", false),
                platform = config.getString("platform", null),
            )
        }

    companion object {
        val createSiteConfigKey = ExperimentKey(
            "mobilekit_auth_create_site",
            "Chooses the service that creates sites and whether marketing consent is asked"
        )
    }
}
