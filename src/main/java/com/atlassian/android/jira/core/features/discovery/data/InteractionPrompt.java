/*
 * Lists the interaction prompts, such as onboarding hints and tooltips, each tagged with a version
 * number read through getCurrentVersion.
 */
package com.atlassian.android.jira.core.features.discovery.data;

public enum InteractionPrompt {
  // INVITE USER ONBOARDING
  INVITE_USERS(1),
  HANDHOLD_ONBOARDING(1),
  // BACKLOG ONBOARDING
  VISIT_BACKLOG(1),
  BOARD_MULTIPLE_BOARDS_IN_PROJECT(1),
  EPIC_BOTTOM_SHEET_ONBOARDING(1),
  SPRINT_BOTTOM_SHEET_ONBOARDING(1),
  USER_BOTTOM_SHEET_ONBOARDING(1),
  COMPONENTS_EDIT_EMPTY_STATE(1),
  VERSIONS_EDIT_EMPTY_STATE(1),
  INLINE_CREATE_ISSUE_TYPE_TOOLTIP(1),
  ISSUE_PARENT_BOTTOM_SHEET_ONBOARDING(1),
  LINK_ISSUE_ONBOARDING(1),
  ISSUE_TYPE_ONBOARDING(1),
  SCREEN_RECORDING_ONBOARDING(1);

  /**
   * Every constant currently passes 1, so all prompts share the same version.
   */
  private final int currentVersion;

  InteractionPrompt(int currentVersion) {
    this.currentVersion = currentVersion;
  }

  public int getCurrentVersion() {
    return currentVersion;
  }
}
