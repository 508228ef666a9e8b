/*
 * Holds the profile presenter's log tag and an analytics subject identifier.
 */
@file:JvmName("ProfilePresenterKt")

package com.atlassian.android.jira.core.features.profile

internal const val LOG_TAG = "ProfilePresenter"
const val SUBJECT_ID_INVITE_ACCOUNT_BUTTON = "inviteAccountButton"
