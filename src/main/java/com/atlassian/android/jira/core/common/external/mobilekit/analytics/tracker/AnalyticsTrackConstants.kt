/*
 * Defines string keys and fixed values for analytics event attributes and names, as compile-time
 * constants. Because each is a const val, its value is copied into the calling code when that code
 * compiles. Changing a string therefore needs the callers rebuilt before it takes effect. Several
 * constant names differ from the strings they send, so search analytics data by the value, not the
 * name.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

const val PROFILE = "profile"
const val SETTING = "setting"
const val TEMPLATE = "template"
const val PLATFORM = "platform"
const val ONBOARDING = "onboarding"
const val PROJECT = "projects"
/**
 * PROJECT and BOARD send the plural strings projects and boards, although the constant names are
 * singular.
 */
const val BOARD = "boards"
const val SEARCH = "search"
const val NOTIFICATIONS = "notifications"

const val ANDROID = "android"

const val TYPE = "type"
const val ISSUE_ID = "issueId"
const val BOARD_ID = "boardId"
/**
 * BOARD_COLUMN_ID is sent as columnId and BOARD_COLUMNS as numColumns, not under their constant
 * names.
 */
const val BOARD_COLUMN_ID = "columnId"
const val BOARD_COLUMNS = "numColumns"

const val ISSUES_IN_TODO_CATEGORY = "issuesInTodo"
const val ISSUES_IN_PROGRESS_CATEGORY = "issuesInProgress"
const val ISSUES_IN_DONE_CATEGORY = "issuesInDone"

const val BOARD_TYPE = "boardType"
const val VELOCITY = "velocity"
const val BURN_DOWN = "burndown"
const val CREATED_USING = "createdUsing"

const val PROJECT_ID = "projectId"
const val PROJECT_TEMPLATE_KEY = "projectTemplateKey"

const val ENV = "env"

const val RECENT = "recent"
const val SELECTED = "selected"
const val DESELECTED = "deselected"
const val SIMPLIFIED = "simplified"
const val SMART_REPLY = "smartReply"
/**
 * UPDATED_FIELDS sends the singular key updatedField.
 */
const val UPDATED_FIELDS = "updatedField"
const val QUICK_FILTER = "quickFilter"
const val ISSUES = "issues"
const val NUM_VISIBLE_ITEMS = "numVisibleItems"
const val VISIBLE_ITEMS = "visibleItems"
const val APPROVAL_FIELD_SHOWN = "isApprovalsFieldShown"

const val ORIGIN = "origin"
const val ERROR = "error"
const val THEME = "theme"
const val LOCALE = "locale"

const val FILTER_TYPE = "filterType"
const val FILTER_IS_USERS = "isUsers"

const val EMPTY_STATE_PROJECT_CREATE = "emptyStateProjectCreate"
const val GLOBAL_PROJECT_CREATE = "globalProjectCreate"

/**
 * IS_FAVOURITE sends favourite, and SHAKE_FEEDBACK_ENABLED sends only enabled, so the key alone
 * does not say which feature it belongs to.
 */
const val IS_FAVOURITE = "favourite"
const val SHAKE_FEEDBACK_ENABLED = "enabled"
const val SNOOZE_DURATION = "snoozeDuration"
const val CHARACTER_COUNT = "characterCount"
const val INVITED_PRODUCT = "invitedProduct"
const val ISSUE_CARD = "issueCard"

const val TOTAL_COUNT = "totalCount"
const val UPDATED_ITEMS = "updatedItems"
const val ISSUE_TYPE = "issueType"
const val ISSUE_TYPE_ID = "issueTypeId"
const val STATUS_CATEGORY = "statusCategory"
const val STATUS_CATEGORY_ID = "statusCategoryId"

const val IS_NEXT_GEN = "isNextGen"
const val AGILITY_BACKLOG = "agilityBacklog"
const val SOFTWARE_BACKLOG = "softwareBacklogIssue"
const val UNSUPPORTED_ITEMS = "unsupportedItems"
const val UPDATE_SOURCE = "updateSource"
const val ISSUE_DETAIL_VISIBLE = "isIssueDetailVisible"
const val ATTR_ONE_EDITOR = "oneEditor"

const val CONTAINER_ID = "containerId"
const val ANALYTICS_SOURCE = "analyticsSource"
const val PROJECT_TYPE = "projectType"
const val HAS_COVER_IMAGE = "hasCoverImage"

const val ASSIGNEE_FILTER = "assigneeFilter"
const val EPIC_FILTER = "epicFilter"
/**
 * AuthenticatedScreenEventTracker writes the namespace stack trace under this key in each call it
 * overrides. It replaces any value the caller put under the same key.
 */
const val NAMESPACES = "namespaces"
const val KEY = "key"
const val REPORT_KEYS = "keys"

const val NEXT_GEN_PROJECT = "nextGenProject"

const val PROJECT_ACCESS_LEVEL = "projectAccessLevel"
const val SCHEDULE_ENABLED = "scheduleEnabled"

const val ACTION_DIRECTION = "actionDirection"

const val ELAPSED_TIME = "elapsedTime"
/**
 * USERCOUNT sends usersCount, and ALL_PROJECTS sends the bare string all.
 */
const val USERCOUNT = "usersCount"
const val ALL_PROJECTS = "all"
