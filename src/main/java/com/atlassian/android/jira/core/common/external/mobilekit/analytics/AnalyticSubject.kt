package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * subject is the string recorded for each event; renaming a constant leaves it unchanged, but
 * editing a string changes what is recorded. Every string is currently distinct.
 */
enum class AnalyticSubject(val subject: String) {
    ISSUE("issue"),
    CREATE_ISSUE("createIssue"),
    BACKLOG("backlog"),
    BOARD("board"),
    BOARD_SEARCH("boardSearch"),
    ROADMAP("roadmap"),
    COMMENT("comment"),
    CONFLUENCE_PAGE("confluencePage"),
    COLUMN("column"),
    COLUMN_LIMIT("columnLimit"),
    DEV_SUMMARY("devSummary"),
    /**
     * The recorded name differs from the constant: "devPanelDetails", not "devInfoDetails".
     */
    DEV_INFO_DETAILS("devPanelDetails"),
    PROJECT("project"),
    RECENT_PROJECTS("recentProjects"),
    FAVOURITE_PROJECTS("favouriteProjects"),
    ALL_PROJECTS("allProjects"),
    PROJECTS_SEARCH("projectSearch"),
    PROJECT_ISSUES("projectIssues"),
    PROJECT_CREATE("projectCreate"),
    NOTIFICATION("notification"),
    FILTER("filter"),
    ISSUE_FILTERS("issueFilters"),
    ISSUES_IN_FILTER("issuesInFilter"),
    FAVOURITE_FILTERS("favouriteFilters"),
    RECENT_FILTERS("recentFilters"),
    OTHER_FILTERS("otherFilters"),
    ISSUE_SEARCH("issueSearch"),
    MEDIA("media"),
    BUTTON("button"),
    CARD("card"),
    FILTER_PICKERS("filterPickers"),
    SCREEN("screen"),
    FEATURE("feature"),
    EXPERIMENT("experiment"),
    VIEW_TAG("viewTag"),
    BOARD_MEDIA("boardMedia"),
    PERMISSION("permission"),
    SCREEN_RECORDING("screenRecording"),
    JIRA_CONFIG("jiraConfig"),
    FEATURE_FLAGS("featureFlags"),
    SPRINT("sprint"),
    TRANSITIONS("transitions"),
    PROJECT_CONTAINER("projectContainer"),
    QUEUE("queue"),
    LINK("link"),
    APPROVAL("approval"),
    PUSH_NOTIFICATION("pushNotification"),
    PUSH_SETTING("pushSetting"),
    NOTIFICATION_SETTINGS("notificationSettings"),
    DURATION("duration"),
    SCHEDULE_NOTIFICATIONS("scheduleNotifications"),
    SNOOZE("snooze"),
    VERSION_DETAIL("versionDetails"),
    BOARD_FEATURE("boardFeature"),
    OPSGENIE_INCIDENTS_LIST("opsGenieIncidentsList"),
    VERSIONS("versions"),
    MAJOR_INCIDENT_LINK("majorIncidentLink"),
    MAJOR_INCIDENT("majorIncident"),
    OPSGENIE_INCIDENT("opsGenieIncident"),
    REPORTS("reports"),
    ACCOUNT("account"),
    /**
     * Records "version", while VERSIONS records "versions" and VERSION_DETAIL records
     * "versionDetails"; the three stay distinct.
     */
    PROJECT_VERSION("version"),
    BOARD_COVER_IMAGE("boardCoverImage"),
    PVS_TAB_BOARD("pvsTabBoard"),
    PVS_TAB_BACKLOG("pvsTabBacklog"),
    PVS_TAB_ROADMAP("pvsTabRoadmap"),
    PVS_TAB_RELEASES("pvsTabReleases"),
    PVS_TAB_REPORTS("pvsTabReports"),
    PVS_TAB_SETTINGS("pvsTabSettings"),
    /**
     * A separate subject from the six specific tabs, so any-tab events stay apart from per-tab
     * ones.
     */
    PVS_TAB_ANY("pvsTabAny"),
    APP_UPDATE("appUpdate"),
    PUSH_NOTIFICATION_COMMENT("pushNotificationComment"),
    LANGUAGE_SETTING("languageSetting"),
    SEND_FEEDBACK("sendFeedback"),
    THEME_SETTING("themeSetting"),
    SHAKE_FEEDBACK_SETTING("shakeFeedbackSetting"),
    ABOUT_JIRA("aboutJira"),
    GRAPH_QL("graphQL"),
    ISSUE_SEARCH_FILTER_PICKER("searchFilterPicker"),
    WEB_LINK_PAGE("webLinkPage"),
    APPROVER("approver"),
    PUSH_REGISTRATION("pushRegistration"),
    ISSUE_LINK("issueLink"),
    APP_LINK("appLink"),
    LOGIN("login"),
    APP("app"),
    TRY_NOW("tryNow"),
    QUICK_ACCESS("quickAccess"),
    RECENT_ISSUES("recentIssues"),
    QUICK_ACCESS_ITEM("quickAccessItem"),
    /**
     * Records the singular "recentIssue", unlike RECENT_ISSUES ("recentIssues").
     */
    RECENT_ISSUES_ITEM("recentIssue"),
    /**
     * Recorded as "homeGoIssueSearch", unrelated to the constant name.
     */
    TRY_SEARCH_ITEM("homeGoIssueSearch"),
    FILTER_COUNT("filterCount"),
    INAPP_REVIEW("inAppReview"),
    RESPONDER_FIELD("respondersField"),
    FETCH_RESPONDER_ALERTS("fetchResponderAlerts"),
    ISSUE_TRANSITION("issueTransition"),
    /**
     * Recorded as "acknowledgeResponderAlert", singular and unabbreviated.
     */
    ACK_RESPONDER_ALERTS("acknowledgeResponderAlert"),
    TOGGLE_BUTTON("toggleButton"),
    CHAT_CHANNEL_FIELD_LINK("chatChannelFieldLink"),
    THEME_LOADED("themeLoaded"),
    DROPDOWN_ITEM("dropdownItem"),
    STAKEHOLDERS("stakeholders"),
    GET_STAKEHOLDERS("getStakeholders"),
    FETCH_INCIDENT_PROVISION_SETTINGS("fetchIncidentProvisionSettings"),
    FETCH_HAS_OPSGENIE_ACCESS("fetchHasOpsgenieAccess"),
    ALL_ACTIVITY("allActivity"),
    CMDB_FIELD("cmdbField"),
    GDPR_CACHE("gdprCache"),
    LEGACY_GAS_V2("legacyGasV2"),
}
