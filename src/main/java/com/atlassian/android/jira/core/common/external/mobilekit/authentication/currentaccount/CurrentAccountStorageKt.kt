/*
 * Three string constants, each equal to its own name, one for each CurrentAccount field.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount

const val CURRENT_ACCOUNT_LOCAL_AUTH_ID = "CURRENT_ACCOUNT_LOCAL_AUTH_ID"
const val CURRENT_ACCOUNT_ACCOUNT_ID = "CURRENT_ACCOUNT_ACCOUNT_ID"
const val CURRENT_ACCOUNT_CLOUD_ID = "CURRENT_ACCOUNT_CLOUD_ID"
