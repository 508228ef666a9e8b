package com.atlassian.android.jira.core.features.home.presentation

/**
 * Public and top level, so it can be used outside HomeViewModel.
 */
const val JWM_BUSINESS_PROJECT: String = "business"
