/*
 * Two shared string constants: a scheme name and an account-switch value.
 */
package com.atlassian.android.jira.core.features.deeplink

object DeepLinkValues {
    const val JIRA_SCHEME = "jira"
    const val ACCOUNT_SWITCH = "accountSwitch"
}
