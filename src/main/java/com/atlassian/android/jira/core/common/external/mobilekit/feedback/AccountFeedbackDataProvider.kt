/*
 * Supplies the feedback module with the signed-in account's details, every remote config value and
 * a Jira config map to attach to submitted feedback. Each property is rebuilt from the constructor
 * values on every read, with no caching. A null account gives empty reporter text and blank
 * customer fields, and a null config source becomes an empty map, so no property is ever null.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.feedback

import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.module.feedback.CustomerInformation
import com.atlassian.mobilekit.module.feedback.FeedbackDataProvider
import com.atlassian.mobilekit.module.feedback.JiraIssueType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

private const val FEATURE_FLAGS_FIELD = "Feature Flags"
private const val JIRA_CONFIG_FIELD = "Jira Config"

class AccountFeedbackDataProvider(
    private val account: Account?,
    private val firebaseRemoteConfig: FirebaseRemoteConfig?,
    private val jiraConfig: Map<String, String>?
) : FeedbackDataProvider {
    /**
     * @return text that will be appended to Jira ticket description
     */
    override val additionalDescription: String get() {
        // A null account yields an empty string; otherwise the raw string keeps its leading
        // newline and indentation because trimIndent is not applied.
        return account?.let {
            """
            *Reporter:* ${it.userDisplayName}
            *E-mail:* ${it.email}
            *Instance:* ${it.baseUri}
            *CloudId:* ${it.cloudId}
            *AccountId:* ${it.accountId}
        """
        } ?: ""
    }

    /**
     * @return - issue type
     */
    override val issueType: JiraIssueType get() {
        return JiraIssueType.SUPPORT
    }

    /**
     * @return a map containing info that will appear in custom fields.
     * Field name is expected to be the key in the map.
     */
    override val customFieldsData: Map<String, Any> get() {
        // Each remote config key maps to its value's string form; a null config gives an empty
        // map.
        val featureFlags = firebaseRemoteConfig?.all
            ?.mapValues { it.value.asString() }
            ?: emptyMap()

        // Both field keys are always present, even when their maps are empty.
        return mapOf(
            FEATURE_FLAGS_FIELD to featureFlags,
            JIRA_CONFIG_FIELD to (jiraConfig ?: emptyMap())
        )
    }

    override val customerInformation: CustomerInformation get() {
        // Both branches share the last three arguments (empty string, false, "JNA"), so only the
        // first three depend on the account.
        return account?.let {
            CustomerInformation(
                it.email,
                it.accountId,
                it.baseUri,
                "",
                false,
                "JNA"
            )
        } ?: CustomerInformation(
            "",
            "",
            "",
            "",
            false,
            "JNA"
        )
    }
}
