package com.atlassian.android.jira.core.features.project.presentation.create

private const val PROJECT_TEMPLATE_FRAGMENT_DIALOG_TAG = "PROJECT_TEMPLATE_FRAGMENT_DIALOG_TAG"
private const val PROJECT_TEMPLATE_ONBOARDING_TAG = "PROJECT_TEMPLATE_ONBOARDING_FRAGMENT"
/**
 * Percentage of the available height; 100 means full height.
 */
private const val HEIGHT_PERCENTAGE = 100
