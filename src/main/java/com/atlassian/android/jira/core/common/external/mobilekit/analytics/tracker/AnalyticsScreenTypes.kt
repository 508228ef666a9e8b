/*
 * Lists the screens, modals and panels that analytics reports under. Each entry carries the exact
 * string sent as its screen name. The companion object turns a screen-name string back into its
 * entry. It scans the entries in declaration order and returns the first whose screenName equals
 * the string. first throws NoSuchElementException when nothing matches, so a lookup must use a
 * string that appears in this list. The companion also exposes a fixed set of lower-camel
 * properties that return existing entries, so callers can reach those screens under that spelling.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

@Suppress("EnumNaming")
enum class AnalyticsScreenTypes(val screenName: String) {
    ViewIssue("viewIssueScreen"),
    DevInfoDetails("devPanelDetailsScreen"),
    /**
     * The four dev-panel tabs each report their own name. Each is the general
     * devPanelDetailsScreen name above, prefixed with the tab kind.
     */
    DevInfoDetailsPullRequests("pullRequestsDevPanelDetailsScreen"),
    DevInfoDetailsCommits("commitsDevPanelDetailsScreen"),
    DevInfoDetailsBuilds("buildsDevPanelDetailsScreen"),
    DevInfoDetailsBranches("branchesDevPanelDetailsScreen"),
    TransitionIssueModal("transitionIssueModal"),
    TransitionIssue("transitionIssueScreen"),
    EditProjectSettingsScreen("editProjectSettingsScreen"),
    SoftwareFeaturesScreen("softwareFeaturesScreen"),
    ProjectAvatar("changeProjectAvatarModal"),
    BoardsMenu("boardActionsModal"),
    BoardTransitionStatusPickerModal("boardTransitionStatusPickerModal"),
    BacklogMenu("backlogActionsModal"),
    CreateSprint("createSprintModal"),
    FilterIssuesMenu("filterIssuesModal"),
    FilterIssues("filterIssuesScreen"),
    EditComment("editCommentModal"),
    Board("boardScreen"),
    NoBoard("noBoardScreen"),
    Account("viewAccountScreen"),
    WhatsNew("whatsNewScreen"),
    Notifications("notificationsScreen"),
    NotificationActionsModal("notificationActionsModal"),
    MoreNotifications("seeMoreNotificationsScreen"),
    ProjectTemplate("projectTemplateScreen"),
    ProjectTemplateDescription("projectTemplateDescriptionScreen"),
    SearchIssue("searchIssuesScreen"),
    ViewIssueMenu("issueActionsModal"),
    Settings("settingsScreen"),
    Projects("projectsScreen"),
    CreateProjectOnboarding("projectOnboarding"),
    IssueCreateOnboarding("issueCreateOnboarding"),
    CreateProject("createProjectScreen"),
    AddAccount("addAccountScreen"),
    DeleteComment("deleteCommentModal"),
    Backlog("backlogScreen"),
    WorklogLogTime("issueWorklogModal"),
    CreateIssue("createIssueScreen"),
    AddAttachment("addAttachmentModal"),
    PushNotificationsSettings("pushNotificationSettingsScreen"),
    DoNotDisturbSettings("doNotDisturbScreen"),
    SnoozeNotificationsModal("snoozeNotificationsModal"),
    QuickFilter("filterSprintsModal"),
    FilterBoard("filterBoardScreen"),
    BoardPickerModal("boardPickerModal"),
    BoardSearch("boardSearchScreen"),
    BoardNotSupported("boardNotSupportedScreen"),
    Roadmap("roadmapScreen"),
    LanguageSettings("languageSettingsScreen"),
    /**
     * This entry and the ones through UnknownFilter each report an issue list screen for one
     * filter, and all their strings end in IssuesScreen.
     */
    ReportedByMe("reportedByMeIssuesScreen"),
    ViewedRecently("viewedRecentlyIssuesScreen"),
    AssignedToMe("assignedToMeIssuesScreen"),
    All("allIssuesScreen"),
    Open("openIssuesScreen"),
    Done("doneIssuesScreen"),
    UpdatedRecently("updatedRecentlyIssuesScreen"),
    CreatedRecently("createdRecentlyIssuesScreen"),
    ResolvedRecently("resolvedRecentlyIssuesScreen"),
    CustomFilter("customFilterIssuesScreen"),
    UnknownFilter("unknownFilterIssuesScreen"),
    BoardColumnMeatballMenu("columnMeatballMenu"),
    AddColumnModal("addColumnModal"),
    Invite("inviteScreen"),
    MediaRecordScreenModal("mediaRecordScreenModal"),
    MediaCreateModalScreen("mediaCreateModalScreen"),
    BacklogCreateModal("backlogCreateModal"),
    HomeScreen("jiraHomeScreen"),
    BoardMediaSettingModal("boardMediaSettingModal"),
    BoardInlineCreateStatusPicker("boardInlineCreateStatusPickerModal"),
    BoardInlineCreateAssigneePicker("boardInlineCreateAssigneePickerModal"),
    BoardInlineCreateSprintPicker("boardInlineCreateSprintPickerModal"),
    BoardInlineCreateIssueParentPicker("boardInlineCreateIssueParentPickerModal"),
    InviteToProductModal("inviteToProductModalScreen"),
    RecordAudioPermissionModal("recordAudioPermissionModal"),
    SystemAlertWindowPermissionModal("systemAlertWindowPermissionModal"),
    ScreenCapturePermissionModal("screenCapturePermissionModal"),
    ScreenRecordingControlsFloatingScreen("screenRecordingControlsFloatingScreen"),
    ScreenRecordingControlsNotification("screenRecordingControlsNotification"),
    ScreenRecordingPreviewScreen("screenRecordingPreviewScreen"),
    ScreenRecordingErrorModal("screenRecordingErrorModal"),
    /**
     * Unknown reports the plain string unknown. The companion also exposes it as the property
     * unknown.
     */
    Unknown("unknown"),
    PushNotification("pushNotification"),
    /**
     * This value contains a hyphen, unlike its neighbours. The lookup compares strings exactly, so
     * a lookup string must include the hyphen.
     */
    ProjectVersionsScreen("project-versionsScreen"),
    VersionDetail("versionDetailsScreen"),
    ReportsOverview("reportsOverviewScreen"),
    VersionFilterModal("versionFilterModal"),
    ProjectSettingsScreen("projectSettingsScreen"),
    OpsGenieIncidentsScreen("opsGenieIncidentsScreen"),
    AllReportsScreen("allReportsScreen"),
    VersionCreateModal("versionCreateModal"),
    VersionEditModal("versionEditModal"),
    CreateMajorIncidentModal("createMajorIncidentModal"),
    GlancePanel("glancePanel"),
    ContentPanel("contentPanel"),
    ProjectViewSwitcher("pvsScreen"),
    FlexibleUpdateDownloadCta("flexibleUpdateDownloadCtaScreen"),
    FlexibleUpdateInstallCta("flexibleUpdateInstallCtaScreen"),
    FlexibleUpdateConsentScreen("appUpdateConsentScreen"),
    ImmediateUpdateModal("immediateUpdateModal"),
    ThemeSettingsScreen("themeSettingsScreen"),
    QueueScreen("queueScreen"),
    ApprovalListScreen("approvalsList"),
    BacklogSprintPickerModal("backlogSprintPickerModal"),
    SprintPicker("sprintPicker"),
    SprintPickerWarningModal("sprintPickerWarningModal"),
    InstantAppScreen("instantApp"),
    InstantAppTryNowScreen("instantAppTryNow"),
    IaInstallationBanner("instantAppInstallationBanner"),
    IaInstallationDialog("instantAppInstallationDialogScreen"),
    ActivitySelectionDropdownPicker("activityStreamButtonDropDown"),
    AddJiraWidgetScreen("addJiraWidgetScreen"),
    JiraWidget("jiraWidget"),
    ResponderGlancePanelScreen("respondersGlancePanelScreen"),
    EditCommentPrivacy("editCommentPrivacyModal"),
    WatchersUserPicker("watchersUserPickerModal"),
    IssueComponentFilterModal("issueComponentFilterModal"),
    ThemeLoaded("themeLoaded"),
    RiskInsightsSummaryScreen("riskInsightsSummaryScreen"),
    FeedbackScreen("feedbackScreen"),
    BasicIssueSearchScreen("basicIssueSearchScreen"),
    /**
     * The semicolon ends the entry list. Kotlin requires it here because the enum body goes on to
     * declare a companion object.
     */
    AdvancedIssueSearchScreen("advancedIssueSearchScreen");

    /**
     * The screens under the names the older callers read them by.
     */
    companion object {
        /**
         * The screen reported under [screenName].
         */
        operator fun invoke(screenName: String): AnalyticsScreenTypes = entries.first { it.screenName == screenName }

        /**
         * Each of these nineteen properties is a getter that returns an existing entry, so
         * addAttachment and AddAttachment are the same object and compare equal. Screens not
         * listed here have no such alias. Adding one means adding a getter here, not a new entry.
         */
        val addAttachment get() = AddAttachment
        val all get() = All
        val backlogSprintPickerModal get() = BacklogSprintPickerModal
        val createIssue get() = CreateIssue
        val devInfoDetails get() = DevInfoDetails
        val devInfoDetailsBranches get() = DevInfoDetailsBranches
        val devInfoDetailsBuilds get() = DevInfoDetailsBuilds
        val devInfoDetailsCommits get() = DevInfoDetailsCommits
        val devInfoDetailsPullRequests get() = DevInfoDetailsPullRequests
        val filterIssues get() = FilterIssues
        val glancePanel get() = GlancePanel
        val homeScreen get() = HomeScreen
        val issueComponentFilterModal get() = IssueComponentFilterModal
        val riskInsightsSummaryScreen get() = RiskInsightsSummaryScreen
        val themeLoaded get() = ThemeLoaded
        val transitionIssue get() = TransitionIssue
        val unknown get() = Unknown
        val viewIssue get() = ViewIssue
        val viewIssueMenu get() = ViewIssueMenu
    }
}
