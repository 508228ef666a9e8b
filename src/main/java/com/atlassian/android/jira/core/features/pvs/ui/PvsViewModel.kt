package com.atlassian.android.jira.core.features.pvs.ui

/**
 * Error code tied to a board that is not configured.
 */
private const val BOARD_NOT_CONFIGURED_ERROR_CODE = 412
