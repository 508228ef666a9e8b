/*
 * Declares string constants: fragment tags for confirming back or up navigation and for a submit
 * error, plus the "file" URI scheme. Being private top-level values, they are visible only within
 * this file.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

/**
 * The suppression stops the lint naming rules for top-level constants from flagging these names.
 */
@Suppress("ConstPropertyName", "TopLevelPropertyNaming")
private const val CONFIRM_NAVIGATE_BACK_FRAGMENT_TAG = "CONFIRM_NAVIGATE_BACK_FRAGMENT"

@Suppress("ConstPropertyName", "TopLevelPropertyNaming")
private const val CONFIRM_NAVIGATE_UP_FRAGMENT_TAG = "CONFIRM_NAVIGATE_UP_FRAGMENT"

@Suppress("ConstPropertyName", "TopLevelPropertyNaming")
private const val SUBMIT_ERROR_FRAGMENT_TAG = "SUBMIT_ERROR_FRAGMENT"

@Suppress("ConstPropertyName", "TopLevelPropertyNaming")
private const val FILE_SCHEME = "file"
