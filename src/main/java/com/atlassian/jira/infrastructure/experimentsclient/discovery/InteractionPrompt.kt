package com.atlassian.jira.infrastructure.experimentsclient.discovery

/**
 * Prompts that are shown until the user has seen them; raising a prompt's [currentVersion] shows
 * it once more to everyone who saw an older version.
 */
enum class InteractionPrompt(val currentVersion: Int) {
    BOARD_MULTIPLE_BOARDS_IN_PROJECT(1),
    COMPONENTS_EDIT_EMPTY_STATE(1),
    EPIC_BOTTOM_SHEET_ONBOARDING(1),
    INLINE_CREATE_ISSUE_TYPE_TOOLTIP(1),
    ISSUE_PARENT_BOTTOM_SHEET_ONBOARDING(1),
    LINK_ISSUE_ONBOARDING(1),
    SCREEN_RECORDING_ONBOARDING(1),
    SPRINT_BOTTOM_SHEET_ONBOARDING(1),
    VERSIONS_EDIT_EMPTY_STATE(1),
    VISIT_BACKLOG(1)
}
