package com.atlassian.jira.infrastructure.experimentsclient.impl

import android.content.Context
import android.content.SharedPreferences
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.base.di.unauthenticated.VersionName
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import javax.inject.Inject
import com.atlassian.mobilekit.experiments.ExperimentKey as MobileKitExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient as MobileKitExperimentsClient

/**
 * The app's flags and gates, evaluated by the sign-in library's experiments client for this
 * version of the app. A value kept in the app's preferences under a key's name overrides the
 * evaluated one.
 */
class ExperimentsClientImpl @Inject constructor(
    @DefaultAppTheme
    private val context: Context,
    @VersionName
    private val versionName: String,
    private val sharedPreferences: SharedPreferences,
    private val mutableClient: MobileKitExperimentsClient
) : ExperimentsClient {

    override fun isFeatureFlagEnabled(key: ExperimentKey): Boolean =
        if (sharedPreferences.contains(key.key)) {
            sharedPreferences.getBoolean(key.key, false)
        } else {
            mutableClient.checkFeatureGate(MobileKitExperimentKey(key.key, key.description))
        }
}
