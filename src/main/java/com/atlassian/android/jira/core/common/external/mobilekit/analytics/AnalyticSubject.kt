/*
 * Wraps the subject string of an analytics event and provides a shared constant for each subject
 * the app reports. Because it is a data class, equality and hashing come from the string alone, so
 * an ad hoc AnalyticSubject("issue") equals ISSUE and callers are not limited to these constants.
 * Every constant below carries a distinct string, so none of them compare equal to each other;
 * keep it that way when adding one.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * The single property is the exact string sent with the event; constant names below are only
 * Kotlin handles and do not always match it.
 */
data class AnalyticSubject(val subject: String) {
    /**
     * Constants are created once when the class is initialised and shared by every caller, so
     * identity and equality agree for them.
     */
    companion object {
        val ISSUE = AnalyticSubject("issue")
        val CREATE_ISSUE = AnalyticSubject("createIssue")
        val BACKLOG = AnalyticSubject("backlog")
        val BOARD = AnalyticSubject("board")
        val BOARD_SEARCH = AnalyticSubject("boardSearch")
        val ROADMAP = AnalyticSubject("roadmap")
        val COMMENT = AnalyticSubject("comment")
        val CONFLUENCE_PAGE = AnalyticSubject("confluencePage")
        val COLUMN = AnalyticSubject("column")
        val COLUMN_LIMIT = AnalyticSubject("columnLimit")
        val DEV_SUMMARY = AnalyticSubject("devSummary")
        /**
         * The sent string is "devPanelDetails", not a form of the constant name, so searching
         * event data for "devInfoDetails" finds nothing.
         */
        val DEV_INFO_DETAILS = AnalyticSubject("devPanelDetails")
        val PROJECT = AnalyticSubject("project")
        val RECENT_PROJECTS = AnalyticSubject("recentProjects")
        /**
         * The string keeps the "favourite" spelling, as do FAVOURITE_FILTERS and the other
         * favourite subjects; a lookup spelled "favorite" will not match.
         */
        val FAVOURITE_PROJECTS = AnalyticSubject("favouriteProjects")
        val ALL_PROJECTS = AnalyticSubject("allProjects")
        /**
         * The constant name is plural but the sent string is singular "projectSearch".
         */
        val PROJECTS_SEARCH = AnalyticSubject("projectSearch")
        val PROJECT_ISSUES = AnalyticSubject("projectIssues")
        val PROJECT_CREATE = AnalyticSubject("projectCreate")
        val NOTIFICATION = AnalyticSubject("notification")
        val FILTER = AnalyticSubject("filter")
        val ISSUE_FILTERS = AnalyticSubject("issueFilters")
        val ISSUES_IN_FILTER = AnalyticSubject("issuesInFilter")
        val FAVOURITE_FILTERS = AnalyticSubject("favouriteFilters")
        val RECENT_FILTERS = AnalyticSubject("recentFilters")
        val OTHER_FILTERS = AnalyticSubject("otherFilters")
        val ISSUE_SEARCH = AnalyticSubject("issueSearch")
        val MEDIA = AnalyticSubject("media")
        val BUTTON = AnalyticSubject("button")
        val CARD = AnalyticSubject("card")
        val FILTER_PICKERS = AnalyticSubject("filterPickers")
        val SCREEN = AnalyticSubject("screen")
        val FEATURE = AnalyticSubject("feature")
        val EXPERIMENT = AnalyticSubject("experiment")
        val VIEW_TAG = AnalyticSubject("viewTag")
        val BOARD_MEDIA = AnalyticSubject("boardMedia")
        val PERMISSION = AnalyticSubject("permission")
        val SCREEN_RECORDING = AnalyticSubject("screenRecording")
        val JIRA_CONFIG = AnalyticSubject("jiraConfig")
        val FEATURE_FLAGS = AnalyticSubject("featureFlags")
        val SPRINT = AnalyticSubject("sprint")
        val TRANSITIONS = AnalyticSubject("transitions")
        val PROJECT_CONTAINER = AnalyticSubject("projectContainer")
        val QUEUE = AnalyticSubject("queue")
        val LINK = AnalyticSubject("link")
        val APPROVAL = AnalyticSubject("approval")
        val PUSH_NOTIFICATION = AnalyticSubject("pushNotification")
        val PUSH_SETTING = AnalyticSubject("pushSetting")
        val NOTIFICATION_SETTINGS = AnalyticSubject("notificationSettings")
        val DURATION = AnalyticSubject("duration")
        val SCHEDULE_NOTIFICATIONS = AnalyticSubject("scheduleNotifications")
        val SNOOZE = AnalyticSubject("snooze")
        /**
         * The constant name is singular but the sent string is plural "versionDetails".
         */
        val VERSION_DETAIL = AnalyticSubject("versionDetails")
        val BOARD_FEATURE = AnalyticSubject("boardFeature")
        val OPSGENIE_INCIDENTS_LIST = AnalyticSubject("opsGenieIncidentsList")
        val VERSIONS = AnalyticSubject("versions")
        val MAJOR_INCIDENT_LINK = AnalyticSubject("majorIncidentLink")
        val MAJOR_INCIDENT = AnalyticSubject("majorIncident")
        /**
         * Differs from OPSGENIE_INCIDENTS_LIST only by the "sList" suffix, so the two are separate
         * subjects.
         */
        val OPSGENIE_INCIDENT = AnalyticSubject("opsGenieIncident")
        val REPORTS = AnalyticSubject("reports")
        val ACCOUNT = AnalyticSubject("account")
        /**
         * Sends "version", which is distinct from VERSIONS ("versions") and VERSION_DETAIL
         * ("versionDetails").
         */
        val PROJECT_VERSION = AnalyticSubject("version")
        val BOARD_COVER_IMAGE = AnalyticSubject("boardCoverImage")
        /**
         * The seven pvsTab subjects share one prefix and differ only in the suffix; PVS_TAB_ANY is
         * a separate subject of its own, not a match for the others.
         */
        val PVS_TAB_BOARD = AnalyticSubject("pvsTabBoard")
        val PVS_TAB_BACKLOG = AnalyticSubject("pvsTabBacklog")
        val PVS_TAB_ROADMAP = AnalyticSubject("pvsTabRoadmap")
        val PVS_TAB_RELEASES = AnalyticSubject("pvsTabReleases")
        val PVS_TAB_REPORTS = AnalyticSubject("pvsTabReports")
        val PVS_TAB_SETTINGS = AnalyticSubject("pvsTabSettings")
        val PVS_TAB_ANY = AnalyticSubject("pvsTabAny")
        val APP_UPDATE = AnalyticSubject("appUpdate")
        val PUSH_NOTIFICATION_COMMENT = AnalyticSubject("pushNotificationComment")
        val LANGUAGE_SETTING = AnalyticSubject("languageSetting")
        val SEND_FEEDBACK = AnalyticSubject("sendFeedback")
        val THEME_SETTING = AnalyticSubject("themeSetting")
        val SHAKE_FEEDBACK_SETTING = AnalyticSubject("shakeFeedbackSetting")
        val ABOUT_JIRA = AnalyticSubject("aboutJira")
        val GRAPH_QL = AnalyticSubject("graphQL")
        /**
         * Sends "searchFilterPicker", which is distinct from FILTER_PICKERS ("filterPickers").
         */
        val ISSUE_SEARCH_FILTER_PICKER = AnalyticSubject("searchFilterPicker")
        val WEB_LINK_PAGE = AnalyticSubject("webLinkPage")
        val APPROVER = AnalyticSubject("approver")
        val PUSH_REGISTRATION = AnalyticSubject("pushRegistration")
        val ISSUE_LINK = AnalyticSubject("issueLink")
        val APP_LINK = AnalyticSubject("appLink")
        val LOGIN = AnalyticSubject("login")
        val APP = AnalyticSubject("app")
        val TRY_NOW = AnalyticSubject("tryNow")
        val QUICK_ACCESS = AnalyticSubject("quickAccess")
        val RECENT_ISSUES = AnalyticSubject("recentIssues")
        val QUICK_ACCESS_ITEM = AnalyticSubject("quickAccessItem")
        /**
         * Sends singular "recentIssue", which differs from RECENT_ISSUES ("recentIssues") only by
         * the trailing "s".
         */
        val RECENT_ISSUES_ITEM = AnalyticSubject("recentIssue")
        /**
         * The sent string "homeGoIssueSearch" shares no wording with the constant name.
         */
        val TRY_SEARCH_ITEM = AnalyticSubject("homeGoIssueSearch")
        val FILTER_COUNT = AnalyticSubject("filterCount")
        val INAPP_REVIEW = AnalyticSubject("inAppReview")
        /**
         * The constant name is singular but the sent string is plural "respondersField".
         */
        val RESPONDER_FIELD = AnalyticSubject("respondersField")
        val FETCH_RESPONDER_ALERTS = AnalyticSubject("fetchResponderAlerts")
        val ISSUE_TRANSITION = AnalyticSubject("issueTransition")
        /**
         * Sends singular "acknowledgeResponderAlert", while FETCH_RESPONDER_ALERTS sends plural
         * "fetchResponderAlerts".
         */
        val ACK_RESPONDER_ALERTS = AnalyticSubject("acknowledgeResponderAlert")
        val TOGGLE_BUTTON = AnalyticSubject("toggleButton")
        val CHAT_CHANNEL_FIELD_LINK = AnalyticSubject("chatChannelFieldLink")
        val THEME_LOADED = AnalyticSubject("themeLoaded")
        val DROPDOWN_ITEM = AnalyticSubject("dropdownItem")
        val STAKEHOLDERS = AnalyticSubject("stakeholders")
        val GET_STAKEHOLDERS = AnalyticSubject("getStakeholders")
        val FETCH_INCIDENT_PROVISION_SETTINGS = AnalyticSubject("fetchIncidentProvisionSettings")
        val FETCH_HAS_OPSGENIE_ACCESS = AnalyticSubject("fetchHasOpsgenieAccess")
        val ALL_ACTIVITY = AnalyticSubject("allActivity")
        val CMDB_FIELD = AnalyticSubject("cmdbField")
        val GDPR_CACHE = AnalyticSubject("gdprCache")
        val MOBILE_CONFIG = AnalyticSubject("mobileConfig")
        val LEGACY_GAS_V2 = AnalyticSubject("legacyGasV2")
        val PROJECT_PERMISSIONS = AnalyticSubject("projectPermissions")
        val ISSUE_PERMISSIONS = AnalyticSubject("issuePermissions")
    }
}
