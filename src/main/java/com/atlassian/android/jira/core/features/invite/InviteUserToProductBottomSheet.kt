package com.atlassian.android.jira.core.features.invite

/**
 * Tag for the invite bottom sheet; keep it distinct from other fragment tags.
 */
const val INVITE_BOTTOM_SHEET_TAG = "BOTTOM_SHEET_INVITE"
