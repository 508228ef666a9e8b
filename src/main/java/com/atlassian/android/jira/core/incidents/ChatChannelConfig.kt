/*
 * Exposes whether chat channels are enabled inside incidents, using the account-scoped feature
 * flag client.
 */
package com.atlassian.android.jira.core.incidents

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

internal class ChatChannelConfig @Inject constructor(@ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient) {

    /**
     * Read once at construction with a default of false, so an instance never sees later changes
     * to the flag.
     */
    val areChatChannelsEnabled: Boolean = featureFlagClient.getCurrentFlagValue(CHAT_CHANNELS_CONFIG_KEY, false)

    companion object {
        val CHAT_CHANNELS_CONFIG_KEY = BooleanKey(
            "jira-cloud-android-chat-channels",
            "Enable Chat Channels inside JSM Incidents"
        )
    }
}
