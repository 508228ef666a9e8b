package com.atlassian.android.jira.core.app;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int jira_slide_in_right = 0x7f01002f;

    public static int jira_slide_out_left = 0x7f010030;
  }

  public static final class array {
    private array() {}

    public static int mp_feedback_components = 0x7f030006;
  }

  public static final class color {
    private color() {}

    public static int transparent = 0x7f06091f;
  }

  public static final class dimen {
    private dimen() {}

    public static int elevation_bottom_navigation = 0x7f0701de;

    public static int home_card_corner_radius = 0x7f070241;

    public static int home_card_elevation = 0x7f070242;

    public static int home_on_call_lozenge_vertical_margin = 0x7f070243;

    public static int home_tab_cell_height = 0x7f070244;

    public static int home_tab_width_percentage_land = 0x7f070245;

    public static int icon_xxlarge = 0x7f070247;

    public static int pvs_tabs_bottom_divider_size = 0x7f070615;

    public static int pvs_tabs_size = 0x7f070616;

    public static int recent_issue_header_margin_with_ops = 0x7f070621;
  }

  public static final class drawable {
    private drawable() {}

    public static int issue_search_version_tracker_background = 0x7f0804e6;

    public static int jira_fav_star_event = 0x7f08051b;

    public static int jira_ic_backlog_onboarding = 0x7f08052e;

    public static int jira_ic_board_default = 0x7f08052f;

    public static int jira_ic_dashboard = 0x7f08054f;

    public static int jira_ic_empty_completed = 0x7f080565;

    public static int jira_ic_empty_enable_push = 0x7f080567;

    public static int jira_ic_home = 0x7f080582;

    public static int jira_ic_issuetypes_onboarding = 0x7f08058c;

    public static int jira_ic_locked = 0x7f080591;

    public static int jira_ic_my_work = 0x7f080595;

    public static int jira_ic_notification_assign = 0x7f080598;

    public static int jira_ic_notification_attachment = 0x7f080599;

    public static int jira_ic_notification_comment = 0x7f08059a;

    public static int jira_ic_notification_mention = 0x7f08059c;

    public static int jira_ic_notification_transition = 0x7f08059d;

    public static int jira_ic_notifications = 0x7f08059e;

    public static int jira_ic_orderby_asc = 0x7f0805a9;

    public static int jira_ic_orderby_desc = 0x7f0805aa;

    public static int jira_ic_projects = 0x7f0805b1;

    public static int jira_ic_search = 0x7f0805bf;

    public static int jira_ic_search_off = 0x7f0805c3;

    public static int jira_ic_search_on = 0x7f0805c4;

    public static int jira_ic_shortcut_create = 0x7f0805c6;

    public static int jira_ic_shortcut_search = 0x7f0805c7;

    public static int jira_ic_shortcut_switch_account = 0x7f0805c8;

    public static int jira_ic_star_filled = 0x7f0805d0;

    public static int jira_ic_star_outline = 0x7f0805d1;

    public static int jira_ic_trash = 0x7f0805d8;

    public static int jira_login_carousel_opening_illustration = 0x7f0805df;

    public static int jira_m3_ic_home_quick_filter = 0x7f0805e3;

    public static int jira_projects_empty = 0x7f0805eb;

    public static int jira_welcome_page_boards_and_backlog = 0x7f0805f7;

    public static int jira_welcome_page_issues = 0x7f0805fb;

    public static int jira_welcome_page_queues = 0x7f0805fc;

    public static int jira_welcome_page_sla = 0x7f0805fd;

    public static int jira_welcome_page_stay_in_the_loop = 0x7f0805fe;

    public static int velocity = 0x7f0806cf;
  }

  public static final class id {
    private id() {}

    public static int action = 0x7f0b0035;

    public static int actionIcon = 0x7f0b0040;

    public static int actionMoreTv = 0x7f0b0048;

    public static int actionReplyTv = 0x7f0b004c;

    public static int action_container = 0x7f0b005c;

    public static int action_globalSearchFragment_to_HomeFilterFragment = 0x7f0b0066;

    public static int action_globalSearchFragment_to_pvsFragment = 0x7f0b0067;

    public static int action_global_issuePanelFragment = 0x7f0b0068;

    public static int action_pvsFragment_self = 0x7f0b0074;

    public static int avatarGroup = 0x7f0b010d;

    public static int bottomNavigation = 0x7f0b014e;

    public static int bulletTv = 0x7f0b0173;

    public static int card = 0x7f0b018f;

    public static int cfd_column_key = 0x7f0b01a2;

    public static int cfd_column_name = 0x7f0b01a3;

    public static int chartMarker = 0x7f0b01b2;

    public static int composeDeleteDialogView = 0x7f0b0212;

    public static int composeRenameDialogView = 0x7f0b0213;

    public static int contentContainer = 0x7f0b0234;

    public static int description = 0x7f0b0293;

    public static int descriptionTv = 0x7f0b0295;

    public static int direct_filter = 0x7f0b02a6;

    public static int emptyState = 0x7f0b02dd;

    public static int emptyStateView = 0x7f0b02e0;

    public static int emptyStateViewWithActiveFilters = 0x7f0b02e1;

    public static int errorStateView = 0x7f0b02f7;

    public static int filterCreateIssue = 0x7f0b0367;

    public static int filterIssuesAppBarLayout = 0x7f0b0368;

    public static int filterIssuesEmptyStateView = 0x7f0b0369;

    public static int filterIssuesProgress = 0x7f0b036a;

    public static int filterIssuesRecyclerView = 0x7f0b036b;

    public static int filterIssuesSwipeRefreshLayout = 0x7f0b036c;

    public static int filterIssuesToolbar = 0x7f0b036d;

    public static int filterIv = 0x7f0b036e;

    public static int filter_action_delete = 0x7f0b0370;

    public static int filter_action_delete_group = 0x7f0b0371;

    public static int filter_action_edit = 0x7f0b0372;

    public static int filter_action_edit_group = 0x7f0b0373;

    public static int filter_action_rename = 0x7f0b0374;

    public static int filter_action_rename_group = 0x7f0b0375;

    public static int filter_action_star = 0x7f0b0376;

    public static int filter_list_avatar = 0x7f0b0377;

    public static int filter_list_create_action = 0x7f0b0378;

    public static int filtersListEmptyState = 0x7f0b037a;

    public static int filtersListProgress = 0x7f0b037b;

    public static int filtersListRecyclerView = 0x7f0b037c;

    public static int filtersSwipeRefreshLayout = 0x7f0b037d;

    public static int filtersToolbar = 0x7f0b037e;

    public static int fragmentContainer = 0x7f0b039d;

    public static int globalSearchFragment = 0x7f0b03b2;

    public static int globalSearchHomeFilterFragment = 0x7f0b03b3;

    public static int globalSearchPvsFragment = 0x7f0b03b4;

    public static int global_search_nav_graph = 0x7f0b03b5;

    public static int home_tab_board = 0x7f0b03db;

    public static int home_tab_dashboards = 0x7f0b03dc;

    public static int home_tab_filter = 0x7f0b03dd;

    public static int home_tab_home = 0x7f0b03de;

    public static int home_tab_notification = 0x7f0b03df;

    public static int horizontalProgressBar = 0x7f0b03e2;

    public static int icon = 0x7f0b03e8;

    public static int iconIv = 0x7f0b03e9;

    public static int issuePanelFragment = 0x7f0b042e;

    public static int issueSearchLoading = 0x7f0b0433;

    public static int issueSearchQuickFilterList = 0x7f0b0435;

    public static int issueSearchResultList = 0x7f0b0436;

    public static int issueTypes = 0x7f0b0440;

    public static int issuesTab = 0x7f0b0454;

    public static int key = 0x7f0b0467;

    public static int mainContainer = 0x7f0b049b;

    public static int mainTitle = 0x7f0b049c;

    public static int mainVp = 0x7f0b049d;

    public static int more_button = 0x7f0b04f0;

    public static int name = 0x7f0b050c;

    public static int navHost = 0x7f0b0511;

    public static int next = 0x7f0b0521;

    public static int notificationIconIv = 0x7f0b0530;

    public static int notificationsRv = 0x7f0b0539;

    public static int notificationsSrl = 0x7f0b053a;

    public static int notificationsToolbar = 0x7f0b053b;

    public static int queuePb = 0x7f0b05f1;

    public static int queueRv = 0x7f0b05f2;

    public static int reactionsView = 0x7f0b05f9;

    public static int rendererView = 0x7f0b061c;

    public static int reply_reactions_container = 0x7f0b0621;

    public static int request_permission_screen_container = 0x7f0b0623;

    public static int rootV = 0x7f0b0644;

    public static int root_v = 0x7f0b0645;

    public static int save = 0x7f0b0654;

    public static int selectedStateIv = 0x7f0b0699;

    public static int splitContainer = 0x7f0b06e9;

    public static int splitDivider = 0x7f0b06ea;

    public static int starIcon = 0x7f0b0702;

    public static int starred = 0x7f0b0703;

    public static int status = 0x7f0b0715;

    public static int statusContainer = 0x7f0b0719;

    public static int subtitle = 0x7f0b0745;

    public static int subtitleTv = 0x7f0b0746;

    public static int summary = 0x7f0b074a;

    public static int timeTv = 0x7f0b07a4;

    public static int titleAbl = 0x7f0b07bc;

    public static int titleContainer = 0x7f0b07be;

    public static int titleTv = 0x7f0b07c5;

    public static int title_abl = 0x7f0b07c6;

    public static int title_tb = 0x7f0b07c7;

    public static int title_tv = 0x7f0b07ca;

    public static int toolbar = 0x7f0b07d0;

    public static int tryNowButton = 0x7f0b07fb;

    public static int tv = 0x7f0b07fc;

    public static int unread_filter = 0x7f0b0809;

    public static int unstarred = 0x7f0b080a;

    public static int useCaseHeaderIv = 0x7f0b0811;

    public static int useCasePb = 0x7f0b0812;

    public static int useCaseRv = 0x7f0b0813;

    public static int versionTracker = 0x7f0b0832;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0e001e;

    public static int activity_notifications_v3 = 0x7f0e001f;

    public static int fragment_filter_issues = 0x7f0e00c3;

    public static int fragment_filters = 0x7f0e00c4;

    public static int fragment_home_filter = 0x7f0e00c6;

    public static int fragment_issue_type_list = 0x7f0e00c8;

    public static int fragment_issue_type_select_use_case = 0x7f0e00c9;

    public static int fragment_issues_tab = 0x7f0e00ca;

    public static int fragment_issues_tab_foldable = 0x7f0e00cb;

    public static int fragment_issues_tab_tablet = 0x7f0e00cc;

    public static int fragment_notifications_v3 = 0x7f0e00d3;

    public static int fragment_queue_picker = 0x7f0e00e1;

    public static int fragment_settings_container = 0x7f0e00ee;

    public static int fragment_whats_new = 0x7f0e00fb;

    public static int view_component_search_result_item = 0x7f0e01f9;

    public static int view_filter_item = 0x7f0e023a;

    public static int view_issue_type_onboarding_item = 0x7f0e024e;

    public static int view_issue_type_use_case_item = 0x7f0e024f;

    public static int view_marker = 0x7f0e0259;

    public static int view_notifications_v3_actions = 0x7f0e025e;

    public static int view_notifications_v3_item = 0x7f0e0261;

    public static int view_order_by_item = 0x7f0e0266;

    public static int view_search_issue_header = 0x7f0e027f;

    public static int view_search_issue_item = 0x7f0e0280;

    public static int view_search_loading_item = 0x7f0e0281;

    public static int view_selectable_status = 0x7f0e0285;

    public static int view_toolbar = 0x7f0e0292;

    public static int view_version_search_result_item = 0x7f0e0298;
  }

  public static final class menu {
    private menu() {}

    public static int filter_issues_fragment = 0x7f10000c;

    public static int filters_fragment = 0x7f10000d;

    public static int home_bottom_navigation = 0x7f10000e;

    public static int issue_type_onboarding_create_menu = 0x7f100010;

    public static int issue_type_onboarding_list_menu = 0x7f100011;
  }

  public static final class navigation {
    private navigation() {}

    public static int global_search_nav_graph = 0x7f120002;
  }

  public static final class plurals {
    private plurals() {}

    public static int filter_delete_dialog_board_associations = 0x7f13003e;

    public static int filter_delete_dialog_starred_by_other_users = 0x7f13003f;

    public static int filter_delete_dialog_subscribed_to_by_other_users = 0x7f130040;
  }

  public static final class string {
    private string() {}

    public static int filter_delete = 0x7f150678;

    public static int filter_delete_confirmation = 0x7f150679;

    public static int filter_delete_connection_error = 0x7f15067a;

    public static int filter_delete_dialog_body = 0x7f15067b;

    public static int filter_delete_dialog_body_filter_details_error = 0x7f15067c;

    public static int filter_delete_dialog_title = 0x7f15067d;

    public static int filter_delete_dialog_title_delete_disabled = 0x7f15067e;

    public static int filter_delete_dialog_title_filter_details_error = 0x7f15067f;

    public static int filter_delete_menu_option = 0x7f150680;

    public static int filter_delete_success = 0x7f150681;

    public static int filter_delete_warning_shared = 0x7f150682;

    public static int filter_edit_menu_option = 0x7f150683;

    public static int filter_rename_dialog_title = 0x7f150697;

    public static int filter_rename_menu_option = 0x7f150698;

    public static int filter_star_action_failure = 0x7f150699;

    public static int filter_star_action_success = 0x7f15069a;

    public static int filter_star_menu_option = 0x7f15069b;

    public static int filter_unstar_action_success = 0x7f15069c;

    public static int filter_unstar_menu_option = 0x7f15069d;

    public static int mp_feedback_apikey = 0x7f150991;

    public static int mp_feedback_host = 0x7f150992;

    public static int mp_feedback_projectkey = 0x7f150993;

    public static int ops_forwarding_rule_settings_subtitle = 0x7f150a69;

    public static int ops_forwarding_rule_settings_title = 0x7f150a6a;

    public static int ops_home_alert_subtitle = 0x7f150a6d;

    public static int ops_home_alert_subtitle_empty = 0x7f150a6e;

    public static int ops_home_alert_title = 0x7f150a6f;

    public static int ops_home_header = 0x7f150a70;

    public static int ops_home_on_call_lozenge_text_not_on_call = 0x7f150a71;

    public static int ops_home_on_call_lozenge_text_on_call = 0x7f150a72;

    public static int ops_home_on_call_subtitle_current_schedule = 0x7f150a75;

    public static int ops_home_on_call_subtitle_current_schedule_infinite = 0x7f150a76;

    public static int ops_home_on_call_subtitle_empty_state = 0x7f150a77;

    public static int ops_home_on_call_subtitle_no_schedule = 0x7f150a78;

    public static int ops_home_on_call_subtitle_upcoming_schedule = 0x7f150a7c;

    public static int ops_home_on_call_title = 0x7f150a7d;

    public static int search_advanced_initial_state_action = 0x7f150c1b;

    public static int search_advanced_initial_state_body = 0x7f150c1c;

    public static int search_advanced_initial_state_title = 0x7f150c1d;

    public static int search_advanced_query_placeholder = 0x7f150c1e;

    public static int search_advanced_tooltip_action = 0x7f150c1f;

    public static int search_advanced_tooltip_body = 0x7f150c20;

    public static int search_advanced_tooltip_title = 0x7f150c21;

    public static int search_save = 0x7f150c5c;

    public static int search_save_dialog_cancel = 0x7f150c5d;

    public static int search_save_dialog_hint = 0x7f150c5e;

    public static int search_save_dialog_label = 0x7f150c5f;

    public static int search_save_dialog_save = 0x7f150c60;

    public static int search_save_dialog_title = 0x7f150c61;

    public static int search_save_error = 0x7f150c62;

    public static int search_save_success = 0x7f150c63;

    public static int search_switch_to_basic = 0x7f150c6b;

    public static int search_update_filter = 0x7f150c6c;

    public static int search_update_success = 0x7f150c6d;

    public static int site_switcher_error = 0x7f150cb5;

    public static int switch_search_type = 0x7f150d12;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_HomeActivity = 0x7f160019;

    public static int AppTheme_Transparent = 0x7f16002a;

    public static int AppTheme_ViewIssueActivity = 0x7f16002b;

    public static int HomeNavBar = 0x7f1601fc;

    public static int Splash_HomeActivity = 0x7f1602d6;

    public static int ThemeOverlay_Jira_M3_PvsToolbar = 0x7f16043b;

    public static int ThemeOverlay_Jira_M3_PvsToolbar_Foldable = 0x7f16043c;

    public static int Widget_Jira_M3_TabLayout_Pvs = 0x7f16051c;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f190000;

    public static int shortcuts = 0x7f190006;
  }
}
