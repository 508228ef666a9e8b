/*
 * Fetches push settings from the mobile REST client and sends updates back to it. A read makes two
 * sequential calls, one for the per-role flags and one for whether push is enabled, and merges
 * them into one PushSettings. An update maps the app model to the REST shape through the injected
 * transformations.
 */
package com.atlassian.android.jira.core.features.settings.push.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness.RestMobileClient
import com.atlassian.android.jira.core.common.internal.data.remote.depricated.RestClient
import com.atlassian.android.jira.core.features.settings.push.data.PushSettings
import javax.inject.Inject
import rx.Completable

internal class PushSettingsRemoteDataSourceImpl @Inject constructor(
    restClient: RestClient,
    private val transformations: RestPushSettingsTransformations
) : PushSettingsRemoteDataSource {
    private val mobileApi: RestMobileClient = restClient.mobile

    override suspend fun getPushSettings(): PushSettings {
        val settings = mobileApi.pushSettings()
        val isPushEnabled = mobileApi.isPushEnabled()
        // Arguments are positional, so they must follow the order of the PushSettings constructor
        // parameters.
        return PushSettings(
            isPushEnabled,
            settings.isWatcher,
            settings.isAssignee,
            settings.isMentioned,
            settings.isReporter
        )
    }

    override fun updatePushSettings(pushSettings: PushSettings): Completable =
        mobileApi.updatePushSettings(transformations.run { pushSettings.toRestModel() })
}
