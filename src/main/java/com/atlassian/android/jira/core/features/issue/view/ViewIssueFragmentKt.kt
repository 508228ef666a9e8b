/*
 * Holds private file-level constants for the issue view: animation timings and offsets, a fragment
 * result key, fragment tags for dialogs and bottom sheets, analytics subject ids for the watcher
 * dialog, a service desk portal path and a share activity class name.
 */
package com.atlassian.android.jira.core.features.issue.view

private const val COMMENT_TRANSLATION_DELAY = 100

private const val IN_TRANSLATION_DURATION = 500

private const val IN_TRANSLATION_OFFSET = 50

/**
 * This is bound to IN_TRANSLATION_OFFSET, so changing the offset also changes this factor.
 */
private const val ANIM_DELAY_FACTOR = IN_TRANSLATION_OFFSET

private const val CARDCOVER_RESULT = "viewissuefragment.cardcover.result"

private const val DELETE_ATTACHMENT_TAG = "delete_attachment_tag"

private const val DELETE_DIALOG_TAG = "delete_dialog_tag"

private const val PARENT_ASSIGNMENT_BOTTOM_SHEET = "PARENT_ASSIGNMENT_BOTTOM_SHEET"

private const val CONFIRM_NAVIGATE_BACK_FRAGMENT_TAG = "CONFIRM_NAVIGATE_BACK_FRAGMENT"

private const val CONFIRM_NAVIGATE_UP_FRAGMENT_TAG = "CONFIRM_NAVIGATE_UP_FRAGMENT"

private const val CONFIRM_WATCHERS_EDIT_ERROR_TAG = "CONFIRM_WATCHERS_EDIT_ERROR"

private const val SUBJECT_ID_WATCHER_DIALOG_SHOW = "addwatcher"

private const val SUBJECT_ID_WATCHER_DIALOG_ON_SAVE = "userselected"

private const val SUBJECT_ID_WATCHER_DIALOG_CANCELLED = "issuewatcherscancelled"

private const val PARAM_SERVICE_DESK = "servicedesk/customer/portal/"

/**
 * The string must match the activity's real package and class name, since a rename will not update
 * it.
 */
private const val SEND_INTENT_ACTIVITY_HANDLER_CLASS_NAME =
    "com.atlassian.android.jira.core.features.share.presentation.SendIntentHandlerActivity"
