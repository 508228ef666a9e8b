/*
 * Defines string keys for event attribute maps, grouped by feature. The quoted value is the key
 * text, and several values differ in wording from their constant names, for example
 * devPanelItemName and instanceTypeCount.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

//Issue Glance metadata keys
const val IS_ENABLED = "isEnabled"
/**
 * Second key of the Issue Glance group, alongside IS_ENABLED.
 */
const val HAS_CONTEXTUAL_NOTIFICATION = "hasContextualNotification"

//Major Incident metadata keys
const val MAJOR_INCIDENT_NEW_VALUE = "newValue"

const val NUMBER_OF_CHAT_CHANNELS = "numberOfChatChannels"
const val COMMENT_PUSH_NOTIFICATION_REPLY_LENGTH = "commentPushNotificationReplyLength"
const val SMART_REPLY_SUGGESTION_USED = "smartReplySuggestionUsed"
const val SMART_REPLY_IS_EDITED = "smartReplyIsEdited"
const val CONTENT_PANEL_NAME = "contentPanelName"
const val DEVELOPMENT_PANEL_ITEM_NAME = "devPanelItemName"
const val GLANCE_NAME = "glanceName"
/**
 * Unlike DEVELOPMENT_PANEL_ITEM_NAME, the dev panel count values carry no panel prefix, so they
 * read as plain counts such as reposCount.
 */
const val DEV_PANEL_INSTANCE_TYPE_COUNT = "instanceTypeCount"
const val DEV_PANEL_REPOS_COUNT = "reposCount"
const val DEV_PANEL_COMMITS_COUNT = "commitsCount"
const val DEV_PANEL_PULL_REQUESTS_COUNT = "pullRequestsCount"
const val DEV_PANEL_DEPLOYMENTS_COUNT = "deploymentsCount"
const val DEV_PANEL_BUILDS_COUNT = "buildsCount"
const val DEV_PANEL_BUILD_PROVIDERS_COUNT = "buildProvidersCount"
const val DEV_PANEL_BRANCHES_COUNT = "branchesCount"
/**
 * The value is the bare word expanded, with nothing in it naming the communication field.
 */
const val COMMUNICATION_FIELD_EXPANDED = "expanded"
