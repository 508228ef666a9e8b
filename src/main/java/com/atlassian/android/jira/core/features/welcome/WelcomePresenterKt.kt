/*
 * A zero interval that tells WelcomePresenter auto-scrolling is off.
 */
@file:JvmName("WelcomePresenterKt")

package com.atlassian.android.jira.core.features.welcome

const val AUTO_SCROLLING_DISABLED: Long = 0
