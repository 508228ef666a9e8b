/*
 * Holds the analytics event names used across the app as string constants on an annotation type.
 * Most values are complete dotted names grouped by feature, such as board, backlog, issue, filter,
 * notification and settings. Others are only pieces of a name: templates with a %s slot, prefixes
 * that end in a dot, suffixes that start with a dot, and bare words without dots that fit such
 * slots. The constants share no state and need no call order. Every value is a compile-time
 * constant, so javac copies the literal into each class that reads it, and a changed value only
 * reaches that class once it is recompiled.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics;

/**
 * Being an annotation type, it can also be written as a marker annotation with no arguments,
 * because it declares no elements. It has no Retention meta-annotation, so the Java default of
 * CLASS retention applies and the marker cannot be seen by reflection at run time. Fields in an
 * annotation type are implicitly public, static and final, so the static final written on each
 * line adds nothing, and every constant can be read from any package.
 */
public @interface AnalyticsEventType {
    /**
     * The board and project names below are fixed strings with no placeholder. They can be passed
     * on exactly as written, with no formatting or concatenation.
     */
    static final String BOARD_GIVEN_PROJECT_HAS_NO_BOARD = "board.projecthasnoboard.givenid";
    static final String BOARD_NO_ISSUES_CREATE_ISSUE_OPENED = "board.noissues.createissue.opened";
    static final String PROJECT_BOARDLESS_OPEN = "project.boardless.open";
    static final String PROJECT_BOARDLESS_ISSUE_OPEN = "project.boardless.issue.open";
    /**
     * The value of DEEPLINK_OPEN_LOGIN is a prefix of DEEPLINK_OPEN_LOGIN_SUCCESS. A plain
     * startsWith test on "deeplink.open.login" therefore matches both names, so tell them apart by
     * comparing whole strings.
     */
    static final String DEEPLINK_OPEN_LOGIN = "deeplink.open.login";
    static final String DEEPLINK_OPEN_LOGIN_SUCCESS = "deeplink.open.login.success";
    static final String DEEPLINK_OPEN_FILTER = "deeplink.open.filter";
    static final String DEEPLINK_OPEN_ISSUE = "deeplink.open.issue";
    static final String PROJECT_BOARD_OPEN = "project.board.open";
    static final String PROJECT_PERSONAL_BOARD_OPEN = "project.personalboard.open";
    static final String PROJECT_SERVICE_DESK_OPEN = "project.servicedesk.open";
    static final String PROJECT_CREATE_OPEN = "project.create.open";
    /**
     * Both this value and the next start with the text of PROJECT_CREATE_OPEN.
     * "project.create.opentemplates" adds no dot before "templates", so
     * startsWith("project.create.open") is true for all three names, while
     * startsWith("project.create.open.") matches only the empty-state one.
     */
    static final String PROJECT_CREATE_OPEN_EMPTY_STATE = "project.create.open.empty";
    static final String PROJECT_CREATE_OPEN_TEMPLATES = "project.create.opentemplates";
    static final String PROJECT_CREATE_LEARNMORE_ONE = "project.create.learnmore.one";
    static final String PROJECT_CREATE_LEARNMORE_MANY = "project.create.learnmore.many";
    static final String PROJECT_CREATE_SUCCESS = "project.create.success";
    static final String PROJECT_CREATE_FAILURE = "project.create.failure";
    static final String PROJECT_SEARCH_FAILURE = "project.search.failure";
    static final String PROJECT_RECENTS_FAILURE = "project.recents.failure";
    /**
     * These four template-fetch names share the base "project.create.projecttemplates." and differ
     * only in the last segment: fetchstart, fetchsuccess, fetchfailure or empty. Those segments
     * are single joined words, with no dots inside them.
     */
    static final String PROJECT_CREATE_PROJECT_TEMPLATES_FETCH_START = "project.create.projecttemplates.fetchstart";
    static final String PROJECT_CREATE_PROJECT_TEMPLATES_FETCH_SUCCESS = "project.create.projecttemplates.fetchsuccess";
    static final String PROJECT_CREATE_PROJECT_TEMPLATES_FETCH_FAILURE = "project.create.projecttemplates.fetchfailure";
    static final String PROJECT_CREATE_PROJECT_TEMPLATES_EMPTY = "project.create.projecttemplates.empty";
    static final String PROJECT_SETTINGS_OPEN = "project.settings.open";
    static final String PROJECT_SETTINGS_OPEN_AVATARS = "project.settings.open.avatars";
    /**
     * The fetch names put the outcome after the base as an extra segment. PROJECT_SETTINGS_FETCH
     * is the base, and success and failure add ".success" or ".failure". This differs from the
     * template-fetch names above, which fold the outcome into one word.
     */
    static final String PROJECT_SETTINGS_FETCH = "project.settings.fetchsettings";
    static final String PROJECT_SETTINGS_FETCH_SUCCESS = "project.settings.fetchsettings.success";
    static final String PROJECT_SETTINGS_FETCH_FAILURE = "project.settings.fetchsettings.failure";
    static final String PROJECT_SETTINGS_OVERVIEW = "project.settings.overview";
    static final String PROJECT_SETTINGS_OVERVIEW_FEATURES_CLICKED = "project.settings.overview.features.clicked";
    static final String PROJECT_SETTINGS_OVERVIEW_DETAILS_CLICKED = "project.settings.overview.details.clicked";
    /**
     * The word "fieldname" inside these values is fixed text, not a slot. Nothing in these strings
     * substitutes a real field name, so every field edit produces the same three names.
     */
    static final String PROJECT_SETTINGS_EDIT_SAVE = "project.settings.edit.fieldname.save";
    static final String PROJECT_SETTINGS_EDIT_SUCCESS = "project.settings.edit.fieldname.success";
    static final String PROJECT_SETTINGS_EDIT_FAILURE = "project.settings.edit.fieldname.failure";
    static final String PROJECT_SETTINGS_DELETE = "project.settings.delete";
    static final String PROJECT_SETTINGS_DELETE_CONFIRMED = "project.settings.delete.confirmed";
    static final String PROJECT_SETTINGS_DELETE_CANCELLED = "project.settings.delete.cancelled";
    static final String PROJECT_SETTINGS_DELETE_SUCCESS = "project.settings.delete.success";
    static final String PROJECT_SETTINGS_DELETE_FAILURE = "project.settings.delete.failure";
    static final String PROJECT_SETTINGS_BOARD_CLICKED = "project.settings.board.clicked";
    static final String REPORTS_BOARD_CLICKED = "reports.board.clicked";
    /**
     * Every issue-deletion name here begins with "issue.delete". COMMENT_DELETE, which is defined
     * further down as "issue.delete.comment", begins the same way. A prefix match on DELETE_ISSUE
     * therefore also catches comment deletion.
     */
    static final String DELETE_ISSUE_CONFIRM = "issue.delete.confirm";
    static final String DELETE_ISSUE_CANCEL = "issue.delete.cancel";
    static final String DELETE_ISSUE = "issue.delete";
    static final String DELETE_ISSUE_ERROR = "issue.delete.error";
    static final String DELETE_ISSUE_SUCCESS = "issue.delete.success";
    static final String ISSUE_RELOAD = "issue.reload";
    static final String ISSUE_VIEW_ATTACHMENT = "issue.attachment.view";
    static final String WATCH_ISSUE = "issue.detail.watch";
    static final String UNWATCH_ISSUE = "issue.detail.unwatch";
    static final String EDIT_FIELD = "issue.edit.fieldname";
    static final String EDIT_FIELD_CANCEL = "issue.edit.fieldname.cancel";
    static final String EDIT_FIELD_SAVE = "issue.edit.fieldname.save";
    static final String EDIT_FIELD_SUCCESS = "issue.edit.fieldname.success";
    static final String EDIT_FIELD_FAIL = "issue.edit.fieldname.failure";
    /**
     * FIELD_NAME is a bare word with no dots rather than an event name. It has the same text as
     * the last segment of the EDIT_FIELD value.
     */
    static final String FIELD_NAME = "fieldname";
    /**
     * The SOURCE_ values are single words that fit after a prefix ending in a dot. For example,
     * SEARCH_OPEN_SOURCE + SOURCE_FILTERS gives "search.open.filter", and CREATE_ISSUE_OPEN +
     * SOURCE_PROFILE gives "create.issue.open.profile". SOURCE_VIEW_ISSUE is camelCase
     * ("viewIssue"), and it keeps that case when joined.
     */
    static final String SOURCE_NOTIFICATIONS = "notifications";
    static final String SOURCE_FILTERS = "filter";
    static final String SOURCE_VIEW_ISSUE = "viewIssue";
    static final String SOURCE_PROFILE = "profile";
    /**
     * The five issue-view names follow the pattern issue.<type>.view. The word for the project
     * type differs from the constant name, for example "servicedesk" for ISSUE_JSD_OPENED and
     * "ops" for ISSUE_OPS_OPENED. The word "unknown" is the fallback name in this set.
     */
    static final String ISSUE_CORE_OPENED = "issue.core.view";
    static final String ISSUE_JSD_OPENED = "issue.servicedesk.view";
    static final String ISSUE_OPS_OPENED = "issue.ops.view";
    static final String ISSUE_SOFTWARE_OPENED = "issue.software.view";
    static final String ISSUE_UNKNOWN_PROJECT_TYPE_OPENED = "issue.unknown.view";
    /**
     * The value ends in a dot, so it is only a prefix and needs a word appended. For example,
     * CREATE_ISSUE_OPEN + SOURCE_NOTIFICATIONS gives "create.issue.open.notifications". Used
     * alone, the recorded name would end in a bare dot.
     */
    static final String CREATE_ISSUE_OPEN = "create.issue.open.";
    static final String CREATE_ISSUE_LINKS = "issue.links.create";
    static final String CREATE_ISSUE_LINKS_SUCCESS = "issue.links.create.success";
    static final String CREATE_ISSUE_LINKS_FAILURE = "issue.links.create.failure";
    /**
     * The create-issue outcome names sit under "create.issue." and not under "issue.create.". So
     * they do not share a prefix with ISSUE_CREATE_SUBTASK_SELECTED, nor with the roadmap and
     * backlog create names.
     */
    static final String CREATE_ISSUE_CLOSED = "create.issue.closed";
    static final String CREATE_ISSUE_SUCCESS = "create.issue.success";
    static final String CREATE_ISSUE_DISCARDED = "create.issue.discardeddraft";
    static final String CREATE_ISSUE_FAIL = "create.issue.failed";
    static final String CREATE_ISSUE_VIEW_LESS = "create.issue.less";
    static final String CREATE_ISSUE_VIEW_MORE = "create.issue.more";
    static final String CREATE_ISSUE_UNSUPPORTED = "create.issue.unsupported";
    static final String CREATE_ISSUE_HANDLE_IMAGE_SHARE = "create.issue.handle.image.share";
    static final String CREATE_ISSUE_HANDLE_IMAGE_SHARE_ERROR = "create.issue.handle.image.share.error";
    static final String CREATE_ISSUE_HANDLE_SHARE_TEXT = "create.issue.handle.text.share";
    static final String CREATE_ISSUE_VIEW_SNACKBAR = "create.issue.view.bannerbar";
    static final String CREATE_ATTACHMENT_FILE = "create.issue.attachment.file";
    static final String ISSUE_LINKS_OPEN_ISSUE = "issue.issuelinks.openissuelink";
    /**
     * These two names start with "graphql.rest.issue." and differ only in the last segment, error
     * or different.
     */
    static final String GRAPHQL_REST_ISSUE_ERROR = "graphql.rest.issue.error";
    static final String GRAPHQL_REST_ISSUE_DIFFERENT = "graphql.rest.issue.different";
    static final String TRANSITION_CANCEL = "issue.transition.cancel";
    static final String TRANSITION_SAVE = "issue.transition.save";
    static final String TRANSITION_SUCCESS = "issue.transition.success";
    static final String TRANSITION_FAIL = "issue.transition.failure";
    static final String TRANSITION_OPEN = "issue.transition.open";
    /**
     * This value contains "field.notsupported" between dots. It therefore has one more segment
     * than the other transition names, which end right after "issue.transition.<word>".
     */
    static final String TRANSITION_FIELDS_NOT_SUPPORTED = "issue.transition.field.notsupported";
    static final String TRANSITION_SCREEN = "issue.transition.screen";
    /**
     * The transition-screen outcomes are split by operation and result into four names under
     * "issue.transition.screen.". Each one starts with the text of TRANSITION_SCREEN, so a prefix
     * match on that value catches all four.
     */
    static final String TRANSITION_SCREEN_RANK_ERROR = "issue.transition.screen.rank.error";
    static final String TRANSITION_SCREEN_RANK_SUCCESS = "issue.transition.screen.rank.success";
    static final String TRANSITION_SCREEN_TRANSITION_ERROR = "issue.transition.screen.transition.error";
    static final String TRANSITION_SCREEN_TRANSITION_SUCCESS = "issue.transition.screen.transition.success";
    /**
     * The cache and network display names differ only in their last word.
     * ISSUE_FETCH_PARSING_FROM_NETWORK uses the same "issue.fetch." base, so a prefix match on
     * "issue.fetch." also covers the parsing and error names.
     */
    static final String ISSUE_FETCH_DISPLAY_FROM_CACHE = "issue.fetch.displayfromcache";
    static final String ISSUE_FETCH_DISPLAY_FROM_NETWORK = "issue.fetch.displayfromnetwork";
    static final String ISSUE_FETCH_ERROR = "issue.fetch.error";
    static final String ISSUE_FETCH_PARSING_FROM_NETWORK = "issue.fetch.parsingfromnetwork";
    static final String ISSUE_HIERARCHY_PARENT_CHANGE = "issue.hierarchy.parent.change";
    static final String ISSUE_HIERARCHY_PARENT_OPEN = "issue.hierarchy.parent.open";
    static final String ISSUE_HIERARCHY_PARENT_REMOVE = "issue.hierarchy.parent.remove";
    static final String ISSUE_HIERARCHY_CHILD_OPEN = "issue.hierarchy.child.open";
    static final String ISSUE_HIERARCHY_CHILD_INLINE_CREATE = "issue.hierarchy.child.inline.create";
    static final String ISSUE_HIERARCHY_CHILD_INLINE_CREATE_CANCELED = "issue.hierarchy.child.inline.create.canceled";
    static final String ISSUE_HIERARCHY_CHILD_INLINE_CREATE_SELECTED = "issue.hierarchy.child.inline.create.selected";
    static final String REMOVE_ISSUE_LINK = "issue.links.remove";
    static final String REMOVE_ISSUE_LINK_SUCCESS = "issue.links.remove.success";
    static final String REMOVE_ISSUE_LINK_FAILURE = "issue.links.remove.failure";
    static final String FILTER_PICKER_OPEN = "filter.picker.open";
    static final String FILTER_PICKER_CLOSE = "filter.picker.close";
    /**
     * These three filter names are templates with one %s slot and must be formatted before use.
     * For example, String.format(FILTERS_ISSUE_OPEN, FILTERS_TYPE_ASSIGNED) gives
     * "filter.assigned.issue.open". Used unformatted, the literal "%s" stays in the name.
     */
    static final String FILTERS_ISSUE_OPEN = "filter.%s.issue.open";
    static final String FILTERS_SHOW_MORE = "filter.%s.showmorebutton";
    static final String FILTERS_RELOAD = "filter.%s.reload";
    static final String FILTERS_PICKER_SWITCH = "filter.picker.switch";
    static final String FILTERS_PICKER_SAME = "filter.picker.same";
    /**
     * The FILTERS_TYPE_ words fit the %s slot of the filter templates above. Some values differ
     * from their constant names. FILTERS_TYPE_CUSTOM is "personal", so
     * String.format(FILTERS_RELOAD, FILTERS_TYPE_CUSTOM) gives "filter.personal.reload".
     * FILTERS_TYPE_CUSTOM_AND_FAVOURITE is the camelCase "personalAndFavourite".
     */
    static final String FILTERS_TYPE_FAVOURITE = "favourite";
    static final String FILTERS_TYPE_CUSTOM = "personal";
    static final String FILTERS_TYPE_CUSTOM_AND_FAVOURITE = "personalAndFavourite";
    static final String FILTERS_TYPE_SERVICE_DESK = "servicedesk";
    static final String FILTERS_TYPE_ASSIGNED = "assigned";
    static final String FILTERS_TYPE_REPORTED = "reported";
    static final String FILTERS_TYPE_DONE = "done";
    static final String FILTERS_TYPE_OPEN = "open";
    static final String FILTERS_TYPE_UPDATED_RECENTLY = "updatedrecently";
    static final String FILTERS_TYPE_CREATED_RECENTLY = "createdrecently";
    static final String FILTERS_TYPE_RESOLVED_RECENTLY = "resolvedrecently";
    static final String FILTERS_TYPE_VIEWED = "viewed";
    static final String FILTERS_TYPE_ALL = "all";
    static final String FILTERS_TYPE_UNKNOWN = "unknown";
    /**
     * Every "want more" chart name begins with the text of CHARTS_WANT_MORE, defined below as
     * "charts.wantmore". Each one adds one joined report word, such as sprintreport or
     * cumulativeflowdiagram.
     */
    static final String CHARTS_WANT_MORE_SPRINT_REPORT = "charts.wantmore.sprintreport";
    static final String CHARTS_WANT_MORE_VERSION_REPORT = "charts.wantmore.versionreport";
    static final String CHARTS_WANT_MORE_EPIC_REPORT = "charts.wantmore.epicreport";
    static final String CHARTS_WANT_MORE_BURNDOWN = "charts.wantmore.burndown";
    static final String CHARTS_WANT_MORE_RELEASE_BURNDOWN = "charts.wantmore.releaseburndown";
    static final String CHARTS_WANT_MORE_EPIC_BURNDOWN = "charts.wantmore.epicburndown";
    static final String CHARTS_WANT_MORE_BURNUP = "charts.wantmore.burnup";
    static final String CHARTS_WANT_MORE_CUMULATIVE_FLOW_DIAGRAM = "charts.wantmore.cumulativeflowdiagram";
    static final String CHARTS_WANT_MORE_AVERAGE_AGE_REPORT = "charts.wantmore.averageagereport";
    static final String CHARTS_WANT_MORE_CREATED_VS_RESOLVED = "charts.wantmore.createdvsresolved";
    static final String CHARTS_VELOCITY_CLICK = "charts.velocity.click";
    /**
     * This value is the common prefix of the chart names above. Comparing it with equals matches
     * only this exact name, not the longer report-specific ones.
     */
    static final String CHARTS_WANT_MORE = "charts.wantmore";
    static final String NOTIFICATIONS_RELOAD = "notifications.reload";
    static final String NOTIFICATIONS_OPEN_ISSUE = "notifications.issue.open";
    static final String NOTIFICATIONS_OPEN_ISSUE_NOTIFICATIONS = "notifications.issue.morenotifications";
    static final String NOTIFICATIONS_EXPAND_ISSUE_NOTIFICATIONS = "notifications.issue.expandinline";
    static final String NOTIFICATIONS_OPEN_BOARD_NOTIFICATIONS = "notifications.board.morenotifications";
    static final String NOTIFICATIONS_SCROLL = "notifications.scroll";
    static final String NOTIFICATIONS_ENABLED = "notifications.enabled";
    /**
     * The constant names here use the singular NOTIFICATION_, but the values still start with the
     * plural "notifications.". Some segments are camelCase (markAsRead, markAllAsRead, clearAll,
     * markAllAsSeen), and they must be matched with that exact case.
     */
    static final String NOTIFICATION_JIRA_FAILED = "notifications.jira.fetch.failed";
    static final String NOTIFICATION_JIRA_SUCCESS = "notifications.jira.fetch.success";
    static final String NOTIFICATION_JIRA_MARK_AS_READ_SUCCESS = "notifications.jira.markAsRead.success";
    static final String NOTIFICATION_JIRA_MARK_ALL_AS_READ_SUCCESS = "notifications.jira.markAllAsRead.success";
    static final String NOTIFICATION_JIRA_MARK_ALL_AS_READ_FAILED = "notifications.jira.markAllAsRead.failed";
    static final String NOTIFICATION_JIRA_CLEAR_ALL_FAILED = "notifications.jira.clearAll.failed";
    static final String NOTIFICATION_JIRA_CLEAR_ALL_SUCCESS = "notifications.jira.clearAll.success";
    static final String NOTIFICATION_PLATFORM_UNEXPECTED_ERROR = "notifications.platform.fetch.unexpectederror";
    static final String NOTIFICATION_PLATFORM_ERROR = "notifications.platform.fetch.failed";
    static final String NOTIFICATION_PLATFORM_MARK_ALL_SEEN_SUCCESS = "notifications.platform.markAllAsSeen.success";
    static final String NOTIFICATION_PLATFORM_MARK_ALL_SEEN_FAILED = "notifications.platform.markAllAsSeen.failed";
    static final String NOTIFICATION_PLATFORM_EMPTY = "notifications.platform.feed.empty";
    /**
     * Unlike the names above, this value starts with the singular "notification.". A prefix match
     * on "notifications." does not include it.
     */
    static final String NOTIFICATION_TYPE = "notification.type";
    /**
     * The inline-reply names build on "push.commentmention.reply.inline". The successful, retry
     * and failed variants each add one segment, while the in-app reply swaps "inline" for "inapp".
     */
    static final String PUSH_COMMENT_MENTION_INLINE_REPLY_SUCCESSFUL = "push.commentmention.reply.inline.successful";
    static final String PUSH_COMMENT_MENTION_INLINE_REPLY = "push.commentmention.reply.inline";
    static final String PUSH_COMMENT_MENTION_INLINE_REPLY_RETRY = "push.commentmention.reply.inline.retry";
    static final String PUSH_COMMENT_MENTION_INLINE_REPLY_FAILED = "push.commentmention.reply.inline.failed";
    static final String PUSH_COMMENT_MENTION_INAPP_REPLY = "push.commentmention.reply.inapp";
    /**
     * The invitation names mix dotted and camelCase segments, for example
     * "invitation.account.loggedIn" and "invitation.processCancelled". Matching is case-sensitive,
     * so these must be written exactly as given.
     */
    static final String INVITATION_OPENED = "invitation.opened";
    static final String INVITATION_LOG_IN_REQUESTED = "invitation.loginRequested";
    static final String INVITATION_SIGN_UP_REQUESTED = "invitation.signUpRequested";
    static final String INVITATION_ACCOUNT_LOGGED_IN = "invitation.account.loggedIn";
    static final String INVITATION_ACCOUNT_ALREADY_EXISTS = "invitation.account.alreadyExists";
    static final String INVITATION_PROCESS_CANCELLED = "invitation.processCancelled";
    static final String INVITATION_PROCESS_FAILED = "invitation.processFailed";
    static final String PROFILE_ACCOUNT_NEW = "profile.account.new";
    static final String PROFILE_ACCOUNT_SWITCH = "profile.account.switch";
    static final String PROFILE_UPLOAD_AVATAR = "profile.upload.avatar";
    static final String PROFILE_UPLOAD_AVATAR_FAILURE = "profile.upload.avatar.failure";
    static final String PROFILE_UPLOAD_AVATAR_SUCCESS = "profile.upload.avatar.success";
    static final String PROFILE_UPLOAD_AVATAR_MEDIA_PICKER_ERROR = "profile.upload.avatar.mediapicker.error";
    /**
     * The SETTINGS_ names live under "settings.". WHATS_NEW and SETTINGS, defined just below, live
     * under "profile." instead, so the constant names do not show which prefix a value has.
     */
    static final String SETTINGS_RATE = "settings.rate";
    static final String SETTINGS_DONOTDISTURB_ENABLE = "settings.donotdisturb.enable";
    static final String SETTINGS_SUBSCRIPTION = "settings.subscription";
    static final String SETTINGS_LANGUAGE = "settings.language";
    static final String SETTINGS_THEME = "settings.theme";
    static final String SETTINGS_LOGOUT = "settings.logout";
    static final String WHATS_NEW = "profile.whatsnew";
    static final String SETTINGS = "profile.settings";
    static final String COMMENT_MENTION = "issue.comment.mention";
    static final String COMMENT_POST = "issue.comment.post";
    static final String COMMENT_LOAD_MORE = "issue.comment.loadmore";
    static final String COMMENT_POST_SUCCESS = "issue.comment.post.successful";
    static final String COMMENT_POST_FAIL = "issue.comment.post.failure";
    /**
     * The privacy names put "intent" or "did" before "changePrivacy". The two result names then
     * add ".private" or ".public".
     */
    static final String COMMENT_VISIBILITY_PICKER_OPENED = "issue.comment.intent.changePrivacy";
    static final String COMMENT_VISIBILITY_SET_PRIVATE = "issue.comment.did.changePrivacy.private";
    static final String COMMENT_VISIBILITY_SET_PUBLIC = "issue.comment.did.changePrivacy.public";
    /**
     * This value sits under "issue.delete.", not under "issue.comment." like the other comment
     * names. It is therefore caught by prefix matches meant for issue deletion.
     */
    static final String COMMENT_DELETE = "issue.delete.comment";
    static final String SEARCH_ISSUE_OPEN = "search.issue.open";
    static final String SEARCH_ISSUE_PROJECT_PICKER_OPEN = "search.issue.projectpicker.open";
    static final String SEARCH_ISSUE_STATUS_PICKER_OPEN = "search.issue.statuspicker.open";
    static final String SEARCH_ISSUE_ASSIGNEE_PICKER_OPEN = "search.issue.assigneepicker.open";
    static final String SEARCH_ISSUE_ORDER_PICKER_OPEN = "search.issue.sortorderpicker.open";
    static final String SEARCH_ISSUE_ORDER_PICKER_VALUE_CHANGED = "search.issue.sortorderpicker.changedselection";
    /**
     * This value breaks the picker pattern of the lines around it. It uses
     * "search.issue.filterbar.sortorder.removed" rather than a "sortorderpicker" segment, so a
     * prefix match on "search.issue.sortorderpicker" does not include it.
     */
    static final String SEARCH_ISSUE_ORDER_PICKER_VALUE_REMOVED = "search.issue.filterbar.sortorder.removed";
    static final String SEARCH_ISSUE_LABEL_PICKER_OPEN = "search.issue.labelpicker.open";
    static final String SEARCH_ISSUE_ISSUE_TYPE_PICKER_OPEN = "search.issue.issuetypepicker.open";
    static final String SEARCH_ISSUE_RESOLUTION_PICKER_OPEN = "search.issue.resolutionpicker.open";
    static final String SEARCH_ISSUE_VERSION_PICKER_OPEN = "search.issue.versionpicker.open";
    static final String SEARCH_ISSUE_OPEN_RECENTLY = "search.issue.open.recently";
    /**
     * The value ends in a dot, so it is a prefix awaiting a source word. For example,
     * SEARCH_OPEN_SOURCE + SOURCE_NOTIFICATIONS gives "search.open.notifications".
     */
    static final String SEARCH_OPEN_SOURCE = "search.open.";
    static final String SEARCH_LOAD_ON_SCROLL = "search.loadonscroll";
    static final String COMPONENT_CREATE = "component.create";
    static final String COMPONENT_CREATE_SUCCESS = "component.create.success";
    static final String COMPONENT_CREATE_FAILURE = "component.create.failure";
    static final String VERSION_CREATE = "version.create";
    static final String VERSION_CREATE_FAILURE = "version.create.failure";
    /**
     * BACKLOG and ROADMAP are one-segment names. Each is also the start of every longer backlog or
     * roadmap name below, so comparing them with startsWith matches far more than these two names.
     */
    static final String BACKLOG = "backlog";
    static final String ROADMAP = "roadmap";
    static final String ROADMAP_REFRESH = "roadmap.refresh";
    static final String ROADMAP_ISSUE_VIEW_OPEN = "roadmap.issue.view.open";
    static final String ROADMAP_ISSUE_CREATE_OPEN = "roadmap.issue.create.open";
    static final String ROADMAP_ISSUE_CREATE_SUCCESS = "roadmap.issue.create.success";
    static final String ROADMAP_ISSUE_RANK_SUCCESS = "roadmap.issue.rank.success";
    static final String ROADMAP_ISSUE_RANK_ERROR = "roadmap.issue.rank.error";
    static final String ROADMAP_LOAD_SUCCESS = "roadmap.load.success";
    static final String BACKLOG_ISSUE_CREATE_OPEN = "backlog.issue.create.open";
    static final String BACKLOG_ISSUE_OPEN = "backlog.issue.open";
    /**
     * The backlog refresh name ends in "reload", while ROADMAP_REFRESH above ends in "refresh".
     * The two groups therefore have no shared last word for this action.
     */
    static final String BACKLOG_REFRESH = "backlog.reload";
    static final String BACKLOG_SEARCH_LABEL_PICKER_OPEN = "backlog.filter.search.labelpicker.open";
    static final String BACKLOG_SEARCH_ISSUE_TYPE_PICKER_OPEN = "backlog.filter.search.issuetypepicker.open";
    static final String BACKLOG_SEARCH_STATUS_PICKER_OPEN = "backlog.filter.search.statuspicker.open";
    static final String BACKLOG_SEARCH_ASSIGNEE_PICKER_OPEN = "backlog.filter.search.assigneepicker.open";
    static final String BACKLOG_OPEN_ROADMAP = "backlog.roadmap.open";
    static final String BACKLOG_SPRINT_CREATE_SUCCESS = "backlog.sprint.create.success";
    static final String BACKLOG_SPRINT_CREATE_CANCEL = "backlog.sprint.create.cancel";
    static final String BACKLOG_SPRINT_CREATE_FAILED = "backlog.sprint.create.failed";
    static final String BACKLOG_SPRINT_EDIT_SUCCESS = "backlog.sprint.edit.success";
    static final String BACKLOG_SPRINT_EDIT_FAILED = "backlog.sprint.edit.failed";
    static final String BACKLOG_SPRINT_EDIT_CANCEL = "backlog.sprint.edit.cancel";
    static final String BACKLOG_SPRINT_EXPAND = "backlog.sprint.expand";
    static final String BACKLOG_SPRINT_COLLAPSE = "backlog.sprint.collapse";
    static final String BACKLOG_SPRINT_START_OPEN = "backlog.sprint.start.open";
    static final String BACKLOG_SPRINT_START_SUCCESS = "backlog.sprint.start.success";
    static final String BACKLOG_SPRINT_START_ERROR = "backlog.sprint.start.error";
    static final String BACKLOG_SPRINT_START_SUBMIT = "backlog.sprint.start.submit";
    /**
     * The sprint-start update names end in a camelCase word: startDate and endDate. Duration and
     * name stay lowercase.
     */
    static final String BACKLOG_SPRINT_START_UPDATE_DURATION = "backlog.sprint.start.update.duration";
    static final String BACKLOG_SPRINT_START_UPDATE_NAME = "backlog.sprint.start.update.name";
    static final String BACKLOG_SPRINT_START_UPDATE_START_DATE = "backlog.sprint.start.update.startDate";
    static final String BACKLOG_SPRINT_START_UPDATE_END_DATE = "backlog.sprint.start.update.endDate";
    static final String BACKLOG_RANK = "backlog.issue.rank";
    static final String BACKLOG_RANK_FAILED = "backlog.issue.rank.failed";
    /**
     * "backlog.moveto" is the prefix of every move name that follows. That includes
     * BACKLOG_SWIPE_TO_ADD_TO_ACTIVE_SPRINT_FAILED ("backlog.moveto.activesprint.failed"), whose
     * constant name does not mention moveto.
     */
    static final String BACKLOG_MOVE_TO = "backlog.moveto";
    static final String BACKLOG_MOVE_TO_TOP = "backlog.moveto.topofbacklog";
    static final String BACKLOG_MOVE_TO_BOTTOM = "backlog.moveto.bottomofbacklog";
    static final String BACKLOG_MOVE_TO_FUTURE_SPRINT = "backlog.moveto.futuresprint";
    static final String BACKLOG_MOVE_TO_BOARD = "backlog.moveto.board";
    static final String BACKLOG_MOVE_TO_BOARD_SUCCESS = "backlog.moveto.board.success";
    static final String BACKLOG_MOVE_TO_BOARD_FAILED = "backlog.moveto.board.failed";
    static final String BACKLOG_ACTION_MOVE_TO_SPRINT = "backlog.contextaction.movetosprint";
    static final String BACKLOG_ACTION_BOTTOM_OF_BACKLOG = "backlog.contextaction.bottomofbacklog";
    static final String BACKLOG_ACTION_TOP_OF_BACKLOG = "backlog.contextaction.topofbacklog";
    /**
     * The undo name puts the action before "undo" ("backlog.addtoactivesprint.undo"). It does not
     * share the "backlog.moveto." prefix of the neighbouring active-sprint names.
     */
    static final String BACKLOG_UNDO_ADD_TO_ACTIVE_SPRINT = "backlog.addtoactivesprint.undo";
    static final String BACKLOG_SWIPE_TO_ADD_TO_ACTIVE_SPRINT_FAILED = "backlog.moveto.activesprint.failed";
    static final String BACKLOG_MOVE_TO_CANCEL = "backlog.moveto.cancel";
    static final String BACKLOG_MOVE_TO_ACTIVE_SPRINT = "backlog.moveto.activesprint";
    static final String BACKLOG_ASSIGN_SPRINT = "backlog.issue.assignsprint";
    static final String BACKLOG_ASSIGN_SPRINT_FAILED = "backlog.issue.assignsprint.failed";
    /**
     * The inline-create names all begin "board.issue.create.inline.", with the singular "board.".
     * They do not share a prefix with BOARD_ISSUE_OPEN, which begins with the plural "boards.".
     */
    static final String BOARD_INLINE_CREATE_CLICKED = "board.issue.create.inline.clicked";
    static final String BOARD_INLINE_CREATE_FAILED = "board.issue.create.inline.error";
    static final String BOARD_INLINE_CREATE_SUCCESS = "board.issue.create.inline.success";
    static final String BOARD_INLINE_CREATE_CANCEL = "board.issue.create.inline.cancel";
    static final String BOARD_INLINE_CREATE_ASSIGNEE_SET = "board.issue.create.inline.assignee.set";
    static final String BOARD_INLINE_CREATE_ASSIGNEE_CANCEL = "board.issue.create.inline.assignee.cancel";
    static final String BOARD_INLINE_CREATE_ASSIGNEE_AVATAR_CLICKED = "board.issue.create.inline.assignee.avatar.clicked";
    static final String BOARD_INLINE_CREATE_ASSIGNEE_DISMISSED = "board.issue.create.inline.assignee.dismissed";
    /**
     * The full-create names use underscores inside segments (full_create, no_issue_types), unlike
     * the dotted, joined-word style of most other values.
     */
    static final String BOARD_INLINE_CREATE_FULL_NO_ISSUE_TYPES = "board.issue.create.inline.full_create.no_issue_types";
    static final String BOARD_INLINE_CREATE_FULL_NO_VALID_TRANSITIONS = "board.issue.create.inline.full_create.no_valid_transitions";
    static final String BOARD_INLINE_CREATE_FULL_MULTIPLE_PROJECTS = "board.issue.create.inline.full_create.multiple_projects";
    static final String BOARD_INLINE_CREATE_FULL_REQUIRED_FIELDS = "board.issue.create.inline.full_create.required_fields";
    static final String BOARD_INLINE_CREATE_TRANSITION_HAS_SCREEN = "board.issue.create.inline.transition_has_screen";
    /**
     * Each column action follows the same steps: clicked, then cancelled or submitted, then
     * success or error. The add action also has an inline clicked variant.
     */
    static final String BOARD_ADD_COLUMN_CLICKED = "board.column.add.clicked";
    static final String BOARD_ADD_COLUMN_CANCELLED = "board.column.add.cancelled";
    static final String BOARD_ADD_COLUMN_SUBMITTED = "board.column.add.submitted";
    static final String BOARD_ADD_COLUMN_SUCCESS = "board.column.add.success";
    static final String BOARD_ADD_COLUMN_ERROR = "board.column.add.error";
    static final String BOARD_ADD_COLUMN_CLICKED_INLINE = "board.column.add.clicked.inline";
    static final String BOARD_RENAME_COLUMN_CLICKED = "board.column.rename.clicked";
    static final String BOARD_RENAME_COLUMN_CANCELLED = "board.column.rename.cancelled";
    static final String BOARD_RENAME_COLUMN_SUBMITTED = "board.column.rename.submitted";
    static final String BOARD_RENAME_COLUMN_SUCCESS = "board.column.rename.success";
    static final String BOARD_RENAME_COLUMN_ERROR = "board.column.rename.error";
    static final String BOARD_DELETE_COLUMN_CLICKED = "board.column.delete.clicked";
    static final String BOARD_DELETE_COLUMN_CANCELLED = "board.column.delete.cancelled";
    static final String BOARD_DELETE_COLUMN_SUBMITTED = "board.column.delete.submitted";
    static final String BOARD_DELETE_COLUMN_SUCCESS = "board.column.delete.success";
    static final String BOARD_DELETE_COLUMN_ERROR = "board.column.delete.error";
    static final String BOARD_DELETE_COLUMN_WITH_ISSUES = "board.column.delete.notempty";
    static final String BOARD_MOVE_COLUMN_LEFT_SUBMITTED = "board.column.move.left.submitted";
    static final String BOARD_MOVE_COLUMN_RIGHT_SUBMITTED = "board.column.move.right.submitted";
    static final String BOARD_MOVE_COLUMN_SUCCESS = "board.column.move.success";
    /**
     * The constant is named FAILURE, but its value ends in "error", matching the other column
     * outcome names rather than the constant's own name.
     */
    static final String BOARD_MOVE_COLUMN_FAILURE = "board.column.move.error";
    static final String BOARD_UPDATE_COLUMN_LIMIT_CLICKED = "board.column.updatelimit.clicked";
    static final String BOARD_UPDATE_COLUMN_LIMIT_SUBMITTED = "board.column.updatelimit.submitted";
    static final String BOARD_UPDATE_COLUMN_LIMIT_SUCCESS = "board.column.updatelimit.success";
    static final String BOARD_UPDATE_COLUMN_LIMIT_ERROR = "board.column.updatelimit.error";
    static final String BOARD_UPDATE_COLUMN_LIMIT_CANCELLED = "board.column.updatelimit.cancelled";
    /**
     * The marker makes javac warn wherever the constant is used. Its value "boards.card.open" is
     * different text from BOARD_ISSUE_OPEN, so any data already recorded under it stays separate.
     */
    @Deprecated
    static final String BOARD_CARD_OPEN = "boards.card.open";
    /**
     * From here the board names use the plural "boards." prefix. The onboarding and feature names
     * further down return to the singular "board.".
     */
    static final String BOARD_ISSUE_OPEN = "boards.issue.open";
    static final String BOARD_DRAG_TRANSITION_ONLY = "boards.drag.transitiononly";
    static final String BOARD_DRAG_RANK_ONLY = "boards.drag.rankonly";
    static final String BOARD_DRAG_RANK_AND_TRANSITION = "boards.drag.rankandtransition";
    static final String BOARD_DRAG_WITHOUT_DESTINATION = "boards.drag.without.destination";
    static final String BOARD_DRAG_API_FAILED = "boards.drag.apifailed";
    static final String BOARD_OPEN_BACKLOG = "boards.backlog.open";
    static final String BOARD_OPEN_ROADMAP = "boards.roadmap.open";
    static final String BOARD_OPEN_COMPLETE_SPRINT_OPTIONS = "boards.completesprint.open";
    static final String BOARD_COMPLETE_DESTINATION_SELECTED = "boards.completesprint.destinationchanged";
    static final String BOARD_SCROLL_LEFT = "boards.scroll.left";
    static final String BOARD_SCROLL_RIGHT = "boards.scroll.right";
    static final String BOARD_SCROLL_UP = "boards.scroll.up";
    static final String BOARD_SCROLL_DOWN = "boards.scroll.down";
    static final String BOARD_PICKER_OPEN = "boards.picker.open";
    static final String BOARD_PICKER_CLOSE = "boards.picker.close";
    static final String BOARD_PICKER_SWITCH = "boards.picker.switch";
    static final String BOARD_PICKER_PICK_PROFILE = "boards.picker.pick.profile";
    static final String BOARD_PICKER_PICK_PROJECT = "boards.picker.pick.project";
    static final String BOARD_PICKER_PICK_RECENT = "boards.picker.pick.recent";
    static final String BOARD_PICKER_SEARCH = "boards.picker.search";
    static final String BOARD_PICKER_SEARCH_NO_RESULT = "boards.picker.search.no.result";
    static final String BOARD_PICKER_PICK_SEARCH = "boards.picker.pick.search";
    static final String BOARD_PICKER_PICK_SAME_LOCATION = "boards.picker.pick.same.location";
    static final String BOARD_ONBOARDING_BACKLOG_TOOLTIPS = "board.onboarding.backlog.tooltip.show";
    static final String BOARD_ONBOARDING_MULTIPLE_BOARDS_SHOW = "board.onboarding.multipleboards.show";
    static final String BOARD_FEATURES_TOOLTIP_SHOW = "board.features.tooltip.show";
    static final String BOARD_FEATURES_TOOLTIP_DISMISS = "board.features.tooltip.dismiss";
    static final String BOARD_FEATURES_SEE_MORE = "board.features.see.more";
    static final String BOARD_FEATURES_FEATURE_ENABLED = "board.features.feature.enabled";
    static final String BOARD_FEATURES_FEATURE_DISABLED = "board.features.feature.disabled";
    static final String BOARD_FEATURES_FEATURE_ENABLED_SUCCESS = "board.features.feature.enabled.success";
    static final String BOARD_FEATURES_FEATURE_ENABLED_FAILURE = "board.features.feature.enabled.failure";
    static final String BOARD_FEATURES_FEATURE_DISABLED_SUCCESS = "board.features.feature.disabled.success";
    static final String BOARD_FEATURES_FEATURE_DISABLED_FAILURE = "board.features.feature.disabled.failure";
    /**
     * The quick-filter type names are stems that take one of the action suffixes below. For
     * example, BOARD_QUICK_FILTER_TYPE_LABEL + BOARD_QUICK_FILTER_ACTION_SELECTED gives
     * "boards.filter.label.selected".
     */
    static final String BOARD_QUICK_FILTER_TYPE_SPRINT = "boards.filter.sprint";
    static final String BOARD_QUICK_FILTER_TYPE_ASSIGNEE = "boards.filter.assignee";
    static final String BOARD_QUICK_FILTER_TYPE_LABEL = "boards.filter.label";
    static final String BOARD_QUICK_FILTER_TYPE_ISSUE_PARENT = "boards.filter.issue.parent";
    static final String BOARD_QUICK_FILTER_TYPE_SELF = "boards.filter.self";
    static final String BOARD_QUICK_FILTER_TYPE_CUSTOM = "boards.filter.quick";
    static final String BOARD_QUICK_FILTER_TYPE_SWIMLANE = "boards.filter.swimlane";
    /**
     * These values start with a dot, so they only form a full name when appended to a stem. Used
     * alone, the name would begin with a dot.
     */
    static final String BOARD_QUICK_FILTER_ACTION_SELECTED = ".selected";
    static final String BOARD_QUICK_FILTER_ACTION_DESELECTED = ".deselected";
    static final String BOARD_QUICK_FILTER_ACTION_CLEAR_ALL = ".clearAll";
    /**
     * The language-change name uses its own "i18n." prefix. It is a separate string from
     * SETTINGS_LANGUAGE ("settings.language").
     */
    static final String ACCOUNT_LANGUAGE_SET = "i18n.action.languagechanged";
    /**
     * Every invite name starts with a dot, so each needs text placed in front of it before it is a
     * complete name.
     */
    static final String INVITE_PEOPLE_OPENED = ".invite.open";
    static final String INVITE_PEOPLE_PERMISSION_DENIED = ".invite.permissiondenied";
    static final String INVITE_PEOPLE_SHOWN = ".invite.shown";
    static final String INVITE_PEOPLE_CLICKED = ".invite.clicked";
    static final String INVITE_PEOPLE_SUCCESS = ".invite.success";
    static final String INVITE_PEOPLE_DISMISSED = ".invite.dismissed";
    static final String INVITE_PEOPLE_UNDO_DISMISSED = ".invite.undodismissed";
    static final String ISSUE_CREATE_SUBTASK_SELECTED = "issue.create.subtask.selected";
    /**
     * The cache removal names share "gdpr.cache.removed.". The two success cases end in softexpiry
     * or hardexpiry, with no "success" segment.
     */
    static final String GDRP_CACHE_REMOVED_ERROR = "gdpr.cache.removed.error";
    static final String GDPR_CACHE_REMOVED_SOFT_EXPIRY_SUCCESS = "gdpr.cache.removed.softexpiry";
    static final String GDPR_CACHE_REMOVED_HARD_EXPIRY_SUCCESS = "gdpr.cache.removed.hardexpiry";
    static final String LOGIN_SESSION_EXPIRED = "login.session.expired";
    static final String LOGIN_SITE_SUCCESS = "login.site.success";
    static final String LOGIN_SITE_FAILURE = "login.site.failure";
    static final String SHORTCUT_ACCOUNT_SWITCH = "shortcut.account.switch";
    /**
     * This is a bare word like the SOURCE_ values near the top. For example, CREATE_ISSUE_OPEN +
     * SOURCE_BOARDLESS_PROJECT gives "create.issue.open.boardlessproject".
     */
    static final String SOURCE_BOARDLESS_PROJECT = "boardlessproject";
    static final String SHARE_ACTION_NOT_SUPPORTED = "share.action.not.supported";
    static final String SHARE_MIME_TYPE_NOT_SUPPORTED = "share.action.mime.type.not.supported";
    static final String THEME_SELECT_LIGHT = "theme.select.light";
    static final String THEME_SELECT_DARK = "theme.select.dark";
    static final String THEME_SELECT_SYSTEM = "theme.select.system";
    static final String LOGIN_SESSION_REFRESH_NOT_AVAILABLE = "login.session.refresh.not.available";
    static final String LOGIN_SESSION_REFRESH_DISABLED = "login.session.refresh.disabled";
    /**
     * The push notification names are templates with a trailing %s slot. For example,
     * String.format(PUSH_NOTIFICATION_OPENED, PUSH_EVENT_UNSPECIFIED) gives
     * "push.notification.opened.unspecified".
     */
    static final String PUSH_NOTIFICATION_OPENED = "push.notification.opened.%s";
    static final String PUSH_NOTIFICATION_RECEIVED = "push.notification.received.%s";
    static final String PUSH_EVENT_UNSPECIFIED = "unspecified";
    static final String PUSH_NOTIFICATION_DISMISSED = "push.notification.dismissed.%s";
    /**
     * Each worklog operation records submit, success and failure. Delete uses the bare
     * "worklog.delete" in place of a submit name.
     */
    static final String WORKLOG_CREATE_SUBMIT = "worklog.create.submit";
    static final String WORKLOG_CREATE_SUCCESS = "worklog.create.success";
    static final String WORKLOG_CREATE_FAILURE = "worklog.create.failure";
    static final String WORKLOG_UPDATE_SUBMIT = "worklog.update.submit";
    static final String WORKLOG_UPDATE_SUCCESS = "worklog.update.success";
    static final String WORKLOG_UPDATE_FAILURE = "worklog.update.failure";
    /**
     * This value extends WORKLOG_UPDATE_FAILURE, so a prefix match on "worklog.update.failure"
     * also catches the permission case.
     */
    static final String WORKLOG_UPDATE_FAILURE_NO_PERMISSION = "worklog.update.failure.no.permission";
    static final String WORKLOG_DELETE = "worklog.delete";
    static final String WORKLOG_DELETE_SUCCESS = "worklog.delete.success";
    static final String WORKLOG_DELETE_FAILURE = "worklog.delete.failure";
    static final String WORKLOG_HISTORY_EXPAND = "worklog.history.expand";
    static final String WORKLOG_HISTORY_COLLAPSE = "worklog.history.collapse";
    /**
     * These values join the words as "pushnotification.", so they do not share a prefix with the
     * "push.notification." templates above.
     */
    static final String PUSH_NOTIFICATION_FETCH_ISSUE_SUCCESS = "pushnotification.fetchissue.success";
    static final String PUSH_NOTIFICATION_FETCH_ISSUE_FAILURE = "pushnotification.fetchissue.failure";
    static final String ISSUE_VIEW_MORE = "issue.more";
    static final String ISSUE_VIEW_LESS = "issue.less";
    /**
     * The tab-bar names are templates whose %s sits in the middle. It must be filled before use,
     * as in "tabbar.<tab>.open".
     */
    static final String BOTTOMNAV_TAB_SELECT = "tabbar.%s.open";
    static final String BOTTOMNAV_TAB_RESELECT = "tabbar.%s.reselect";
    static final String BOTTOMNAV_ISSUES_LONGPRESS = "tabbar.%s.longpress";
    /**
     * The welcome names mix underscores and joined words, for example
     * "welcome.get_started_clicked" next to "welcome.pageselected.issues".
     */
    static final String WELCOME_GET_STARTED_CLICKED = "welcome.get_started_clicked";
    static final String WELCOME_ISSUE_PAGE_SELECTED = "welcome.pageselected.issues";
    static final String WELCOME_BOARDS_AND_BACKLOG_PAGE_SELECTED = "welcome.pageselected.boards_and_backlog";
    static final String WELCOME_STAY_IN_THE_LOOP_SELECTED = "welcome.pageselected.stay_in_the_loop";
    static final String WELCOME_LEAVE = "welcome.leave";
    /**
     * The background fetch names share "freshdatafetcher." and cover four points: schedule, start,
     * error and complete.
     */
    static final String FRESH_DATA_FETCHER_SCHEDULE = "freshdatafetcher.schedule";
    static final String FRESH_DATA_FETCHER_START = "freshdatafetcher.start";
    static final String FRESH_DATA_FETCHER_ERROR = "freshdatafetcher.error";
    static final String FRESH_DATA_FETCHER_COMPLETE = "freshdatafetcher.complete";
}
