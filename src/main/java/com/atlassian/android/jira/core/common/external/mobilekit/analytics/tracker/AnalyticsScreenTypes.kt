package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

/**
 * Entry names are PascalCase rather than constant case, which the EnumNaming lint rule would
 * otherwise flag.
 */
@Suppress("EnumNaming")
enum class AnalyticsScreenTypes(val screenName: String) {
    ViewIssue("viewIssueScreen"),
    DevInfoDetails("devPanelDetailsScreen"),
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
    /**
     * Not every value ends in "Screen" or "Modal". Each string is the exact reported name, so none
     * should be normalised.
     */
    CreateProjectOnboarding("projectOnboarding"),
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
    ReportedByMe("reportedByMeIssuesScreen"),
    ViewedRecently("viewedRecentlyIssuesScreen"),
    AssignedToMe("assignedToMeIssuesScreen"),
    /**
     * These issue-list entries name one screen per filter. UnknownFilter is the value for a filter
     * outside this list.
     */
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
     * This is an ordinary entry with its own reported name, not a default that callers fall back
     * to.
     */
    Unknown("unknown"),
    PushNotification("pushNotification"),
    /**
     * The hyphen is part of the reported name, unlike the camelCase used elsewhere, so keep it as
     * it stands.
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
    /**
     * The reported value is "pvsScreen", which differs from the entry name.
     */
    ProjectViewSwitcher("pvsScreen"),
    FlexibleUpdateDownloadCta("flexibleUpdateDownloadCtaScreen"),
    FlexibleUpdateInstallCta("flexibleUpdateInstallCtaScreen"),
    FlexibleUpdateConsentScreen("appUpdateConsentScreen"),
    ImmediateUpdateModal("immediateUpdateModal"),
    ThemeSettingsScreen("themeSettingsScreen"),
    QueueScreen("queueScreen"),
    ApprovalListScreen("approvalsList"),
    BacklogSprintPickerModal("backlogSprintPickerModal"),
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
    RiskInsightsSummaryScreen("riskInsightsSummaryScreen");

    /**
     * The screens under the names that newer callers use.
     */
    companion object {
        val viewIssue = ViewIssue
        val viewIssueMenu = ViewIssueMenu
        val createIssue = CreateIssue
        val transitionIssue = TransitionIssue
        val filterIssues = FilterIssues
        val addAttachment = AddAttachment
        val devInfoDetails = DevInfoDetails
        val devInfoDetailsBranches = DevInfoDetailsBranches
        val devInfoDetailsBuilds = DevInfoDetailsBuilds
        val devInfoDetailsCommits = DevInfoDetailsCommits
        val devInfoDetailsPullRequests = DevInfoDetailsPullRequests
        val homeScreen = HomeScreen
        val backlogSprintPickerModal = BacklogSprintPickerModal
        val glancePanel = GlancePanel
        val issueComponentFilterModal = IssueComponentFilterModal
        val themeLoaded = ThemeLoaded
        val riskInsightsSummaryScreen = RiskInsightsSummaryScreen
        val unknown = Unknown
        val all = All
    }
}
