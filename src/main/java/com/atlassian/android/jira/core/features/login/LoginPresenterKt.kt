/*
 * Declares private string constants, visible only inside this file, for a scheme name, two success
 * keys, a login type key and an extra key.
 */
package com.atlassian.android.jira.core.features.login

private const val JIRA_SCHEME = "jira"

private const val DEEPLINK_OPEN_LOGIN_SUCCESS_ = "deeplinkOpenLoginSuccess"

private const val LOGIN_TYPE = "loginType"

private const val LOCAL_ACCOUNT_ID_EXTRA = "com.atlassian.android.jira.core.base.LOCAL_ACCOUNT_ID_EXTRA"

private const val LOGIN_SITE_SUCCESS_ = "loginSiteSuccess"
