/*
 * Analytics helpers on BoardTracker for board media. Clicks on the menu and dialog buttons become
 * UI events. Viewing board media and changing its setting become plain events that carry the board
 * id, the board type and a project container. Private overloads map the action and scope enums to
 * fixed lowercase strings, and the enabled flag becomes the strings true or false for the updated
 * item's old and new values. @file:JvmName keeps the Java class name BoardTrackerExtKt.
 */
@file:JvmName("BoardTrackerExtKt")

package com.atlassian.android.jira.core.features.board.media

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.board.data.BoardLocation
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo

/**
 * The subject ids tell menu-button clicks apart from dialog-button clicks, since both use the same
 * clicked-button action.
 */
private const val SUBJECT_ID_CHANGE_BOARD_MEDIA_SETTING_MENU_BUTTON = "boardMediaSettingMenuButton"
private const val SUBJECT_ID_CHANGE_BOARD_MEDIA_SETTING_DIALOG_BUTTON = "boardMediaSettingDialogButton"
private const val ATTR_NAME_ACTION = "action"
private const val ATTR_VALUE_ACTION_HIDE = "hide"
private const val ATTR_VALUE_ACTION_SHOW = "show"
private const val ATTR_NAME_CAN_EDIT_BOARD_CONFIG = "canEditBoardConfig"
private const val ATTR_NAME_SETTING_SCOPE = "settingScope"
private const val ATTR_VALUE_SETTING_SCOPE_LOCAL = "local"
private const val ATTR_VALUE_SETTING_SCOPE_GLOBAL = "global"
private const val UPDATED_ITEM_NAME_BOARD_MEDIA_ENABLED = "boardMediaEnabled"
private const val BOARD_MEDIA_ENABLED = "true"
private const val BOARD_MEDIA_DISABLED = "false"

fun BoardTracker.trackBoardMediaSettingMenuItemClicked(
    action: MediaSettingAction,
    canEditBoardConfig: Boolean
) {
    // canEditBoardConfig is sent as a Boolean, while the other attributes here are strings.
    trackUIEvent(
        screen = AnalyticsScreenTypes.Board,
        action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        attributes = mapOf(
            ATTR_NAME_ACTION to attributeValue(action),
            ATTR_NAME_CAN_EDIT_BOARD_CONFIG to canEditBoardConfig
        ),
        subjectId = SUBJECT_ID_CHANGE_BOARD_MEDIA_SETTING_MENU_BUTTON
    )
}

fun BoardTracker.trackBoardMediaSettingDialogButtonClicked(
    action: MediaSettingAction,
    scope: MediaSettingScope
) {
    trackUIEvent(
        screen = AnalyticsScreenTypes.BoardMediaSettingModal,
        action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        attributes = mapOf(
            ATTR_NAME_ACTION to attributeValue(action),
            ATTR_NAME_SETTING_SCOPE to attributeValue(scope)
        ),
        subjectId = SUBJECT_ID_CHANGE_BOARD_MEDIA_SETTING_DIALOG_BUTTON
    )
}

/**
 * The when has no else branch, so adding a constant to MediaSettingAction fails compilation until
 * it is mapped here.
 */
private fun attributeValue(action: MediaSettingAction): String =
    when (action) {
        MediaSettingAction.Show -> ATTR_VALUE_ACTION_SHOW
        MediaSettingAction.Hide -> ATTR_VALUE_ACTION_HIDE
    }

private fun attributeValue(scope: MediaSettingScope): String =
    when (scope) {
        MediaSettingScope.Local -> ATTR_VALUE_SETTING_SCOPE_LOCAL
        MediaSettingScope.Global -> ATTR_VALUE_SETTING_SCOPE_GLOBAL
    }

fun BoardTracker.trackBoardMediaViewed(boardDescription: BoardInfo) {
    // Only boards located in a project yield a project id; any other location type leaves it null,
    // and toString then sends the text null as the container's project id.
    val projectId = when (boardDescription.location.type) {
        LocationInfo.LocationType.PROJECT -> boardDescription.location.id
        else -> null
    }

    trackEvent(
        screen = AnalyticsScreenTypes.Board,
        action = AnalyticAction.Viewed(AnalyticSubject.BOARD_MEDIA),
        container = AnalyticContainer.Project(
            projectId = projectId.toString()
        ),
        attributes = mapOf(
            "boardId" to boardDescription.id.toString(),
            "boardType" to boardDescription.moduleKey
        )
    )
}

fun BoardTracker.trackBoardMediaSettingUpdated(
    boardInfo: BoardInfo,
    scope: MediaSettingScope,
    wasEnabled: Boolean,
    isEnabled: Boolean
) {
    // Same project id rule as trackBoardMediaViewed: a board in project 10 reports container 10,
    // and a board located elsewhere reports null.
    val projectId = when (boardInfo.location.type) {
        LocationInfo.LocationType.PROJECT -> boardInfo.location.id
        else -> null
    }

    // Records the change as one updated item: wasEnabled false with isEnabled true gives old value
    // false and new value true. The scope string comes from the same mapping used by the dialog
    // click event.
    trackEvent(
        screen = AnalyticsScreenTypes.Board,
        action = AnalyticAction.Updated(AnalyticSubject.BOARD),
        container = AnalyticContainer.Project(projectId.toString()),
        attributes = mapOf(
            "boardId" to boardInfo.id.toString(),
            "boardType" to boardInfo.moduleKey,
            "settingScope" to attributeValue(scope)
        ),
        updatedItems = listOf(
            UpdatedItem(
                name = UPDATED_ITEM_NAME_BOARD_MEDIA_ENABLED,
                oldValName = boardMediaEnabledValueName(wasEnabled),
                newValName = boardMediaEnabledValueName(isEnabled)
            )
        )
    )
}

private fun boardMediaEnabledValueName(isBoardMediaEnabled: Boolean): String =
    when (isBoardMediaEnabled) {
        true -> BOARD_MEDIA_ENABLED
        false -> BOARD_MEDIA_DISABLED
    }
