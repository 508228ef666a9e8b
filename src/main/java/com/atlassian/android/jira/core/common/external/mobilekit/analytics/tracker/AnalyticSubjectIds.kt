/*
 * Defines subject id strings, grouped by area: on-call screens, settings, alert actions and
 * filters, approvals, responders, widgets, forwarding rules, schedules and issue panels. The
 * quoted value is the id text. In several places it differs from the constant name, so any search
 * by id must use the value, not the name.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

const val ONCALL_SCREEN_TAB = "onCallScreenTab"
const val ONCALL_NAV_SEARCH_BUTTON = "onCallNavSearchButton"
/**
 * The value reads ViewOption in the singular, while the name says options.
 */
const val ONCALL_VIEW_OPTIONS_BUTTON = "onCallViewOptionButton"

//General settings - Display density
const val DISPLAY_DENSITY_LIST = "displayDensityList"

//OnCall Timezone View
const val TIMEZONE_VIEW_LIST = "timezoneViewList"
/**
 * The value says timezones in the plural, while the name is singular.
 */
const val TIMEZONE_SELECTION_BUTTON = "timezonesSelectionButton"

// Settings
const val SUBJECT_ID_ENFORCE_LOGIN_ACCOUNT = "enforceLoginAccount"

/**
 * Alert action ids all end in Button, which keeps them apart from similar ids further down such as
 * acknowledgeAlert and addResponder.
 */
const val SUBJECT_ID_ALERT_ACTION_ACKNOWLEDGE = "acknowledgeButton"
const val SUBJECT_ID_ALERT_ACTION_UNACKNOWLEDGE = "unacknowledgeButton"
const val SUBJECT_ID_ALERT_ACTION_CLOSE = "closeButton"
const val SUBJECT_ID_ALERT_ACTION_DELETE = "deleteButton"
const val SUBJECT_ID_ALERT_ACTION_EDIT_PRIORITY = "editPriorityButton"
const val SUBJECT_ID_ALERT_ACTION_SNOOZE = "snoozeButton"
const val SUBJECT_ID_ALERT_ACTION_ADD_NOTE = "addNoteButton"
const val SUBJECT_ID_ALERT_ACTION_ADD_RESPONDER = "addResponderButton"
const val SUBJECT_ID_ALERT_ACTION_TAKE_OWNERSHIP = "takeOwnershipButton"
const val SUBJECT_ID_ALERT_ACTION_ASSIGN = "assignButton"
const val SUBJECT_ID_ALERT_ACTION_ESCALATE = "escalateButton"

const val SUBJECT_ID_COMMUNICATION_HEADER_FIELD = "communicationHeader"

/**
 * Filter ids are bare words like open and all, with no prefix naming the filter.
 */
const val SUBJECT_ID_ALERT_FILTER_OPEN = "open"
const val SUBJECT_ID_ALERT_FILTER_CRITICAL = "critical"
const val SUBJECT_ID_ALERT_FILTER_ALL = "all"
const val SUBJECT_ID_ALERT_FILTER_SAVED_SEARCH = "savedSearch"
const val SUBJECT_ID_ALERT_FILTER_UNACKED = "unacked"
const val SUBJECT_ID_ALERT_FILTER_UNSEEN = "unseen"

/**
 * A different string from acknowledgeButton in SUBJECT_ID_ALERT_ACTION_ACKNOWLEDGE.
 */
const val SUBJECT_ID_ACKNOWLEDGE_ALERT = "acknowledgeAlert"

/**
 * Both decision ids share the approvalDecision prefix and differ only in the final word.
 */
const val SUBJECT_ID_APPROVE = "approvalDecisionApprove"
const val SUBJECT_ID_DECLINE = "approvalDecisionDecline"

const val SUBJECT_ID_ADD_APPROVER_BTN = "addApproverButton"
const val SUBJECT_ID_REMOVE_APPROVER_BTN = "removeApproverButton"

/**
 * Despite the BTN suffix in the names, these values have no Button suffix, unlike
 * addResponderButton among the alert actions.
 */
const val SUBJECT_ID_ADD_RESPONDER_BTN = "addResponder"
const val SUBJECT_ID_REMOVE_RESPONDER_BTN = "removeResponder"

const val SUBJECT_ID_OPEN_ORIGINAL_NOTIFICATION = "openOriginalNotification"

const val SUBJECT_ID_SCAN_INSIGHT_QR_CODE = "scanInsightQRCode"

/**
 * Widget ids pair add with remove, while the edit, refresh and clicked ids cover filters and
 * counts.
 */
const val SUBJECT_ID_ADD_JIRA_WIDGET = "addJiraWidget"
const val SUBJECT_ID_REMOVE_JIRA_WIDGET = "removeJiraWidget"
const val SUBJECT_ID_EDIT_WIDGET_FILTERS = "editWidgetFilters"
const val SUBJECT_ID_REFRESH_WIDGET_COUNT = "refreshWidgetCount"
const val SUBJECT_ID_WIDGET_FILTER_CLICKED = "widgetFilterClicked"

const val SUBJECT_ID_MAJOR_INCIDENT = "majorIncident"

/**
 * These share the forwardingRules suffix with the add and delete ids below and differ only in the
 * verb.
 */
const val SUBJECT_ID_FORWARDING_RULES_CREATE_BUTTON = "createForwardingRules"
const val SUBJECT_ID_FORWARDING_RULES_EDIT_BUTTON = "editForwardingRules"
const val SUBJECT_ID_FORWARDING_RULES_UPDATE_BUTTON = "updateForwardingRules"

const val SUBJECT_ID_FORWARDING_RULES_ADD_BUTTON = "addForwardingRules"
const val SUBJECT_ID_FORWARDING_RULES_DELETE_BUTTON = "deleteForwardingRules"

const val SUBJECT_ID_OPEN_RESPONDER_ALERT = "viewResponderAlert"
const val PERIOD_VIEW_BUTTON = "periodViewButton"
const val ROTATION_SELECTION_BUTTON = "rotationSelectionButton"
/**
 * The value spells the state as DeSelected, unlike the name.
 */
const val ROTATION_DESELECTION_BUTTON = "rotationDeSelectedButton"
const val DATE_SELECT_BUTTON = "dateSelectButton"

const val NEXT_MONTH_BUTTON = "nextMonthButton"
const val PREVIOUS_MONTH_BUTTON = "previousMonthButton"
/**
 * The value says calendarDayView, while the name says date.
 */
const val CALENDAR_DATE_VIEW = "calendarDayView"

/**
 * openAddOverrideButton and addOverrideButton differ only in the open prefix.
 */
const val OPEN_ADD_OVERRIDE_BUTTON = "openAddOverrideButton"
const val ADD_OVERRIDE_BUTTON = "addOverrideButton"
const val OVERRIDE_WITH_BUTTON = "overrideWithButton"

const val SCHEDULE_TIMELINE_VIEW = "scheduleTimelineView"
const val SCHEDULE_LOOK_LIST = "scheduleLookList"
const val SCHEDULE_DETAIL_BUTTON = "scheduleDetailButton"
const val TAKE_ON_CALL_FOR_AN_HOUR_BUTTON = "takeOnCallForAnHourButton"

/**
 * The three date picker ids differ only by a from, to or missing prefix.
 */
const val FROM_DATE_PICKER_BUTTON = "fromDatePickerButton"
const val TO_DATE_PICKER_BUTTON = "toDatePickerButton"
const val DATE_PICKER_BUTTON = "datePickerButton"

/**
 * Match in wording the name keys CONTENT_PANEL_NAME, DEVELOPMENT_PANEL_ITEM_NAME and GLANCE_NAME
 * among the attribute keys.
 */
const val ISSUE_CONTENT_PANEL = "issueContentPanel"
const val DEVELOPMENT_PANEL_ITEM = "developmentPanelItem"
const val ISSUE_GLANCE = "issueGlance"
