package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl;

public final class R {

    public static final class attr {
        public static int colorBackgroundScheduleCard = 2130968997;
        public static int colorBackgroundScheduleDayDivider = 2130968998;
        public static int colorBackgroundScheduleDetail = 2130968999;
        public static int colorBackgroundScheduleTimeline = 2130969000;
        public static int colorButtonBackground = 2130969007;
        public static int colorButtonText = 2130969009;
        public static int colorCalendarChevron = 2130969010;
        public static int colorCalendarDayHeaders = 2130969011;
        public static int colorCalendarItemBackground = 2130969012;
        public static int colorCalendarItemPrimarySelected = 2130969013;
        public static int colorCalendarItemPrimaryUnselected = 2130969014;
        public static int colorDividerSchedule = 2130969051;
        public static int colorIconSchedulePeriodOverviewDetails = 2130969062;
        public static int colorOverrideContent = 2130969117;
        public static int colorOverrideRotationSearchText = 2130969118;
        public static int colorOverrideRotationTagBackground = 2130969119;
        public static int colorOverrideRotationTagContent = 2130969120;
        public static int colorOverrideSectionDivider = 2130969121;
        public static int colorOverrideSectionTitle = 2130969122;
        public static int colorSchedulePeriodOverrideButtonBackground = 2130969140;
        public static int colorSchedulePeriodOverrideButtonText = 2130969141;
        public static int colorScheduleTimelineViewDayDivider = 2130969142;
        public static int colorScheduleTimelineViewDayDividerUnderMask = 2130969143;
        public static int colorScheduleTimelineViewNotToday = 2130969144;
        public static int colorScheduleTimelineViewNowLine = 2130969145;
        public static int colorScheduleTimelineViewPastMask = 2130969146;
        public static int colorScheduleTimelineViewToday = 2130969147;
        public static int colorScheduleToolbarBackground = 2130969148;
        public static int colorTabIndicator = 2130969171;
        public static int colorTabSelectedTextColor = 2130969172;
        public static int colorTabTextColor = 2130969173;
        public static int colorTextBorderlessButton = 2130969182;
        public static int colorTextBorderlessButtonDisabled = 2130969183;
        public static int colorTextScheduleNoOneOnCall = 2130969184;
        public static int colorTextScheduleOnCallParticipant = 2130969185;
        public static int colorTextScheduleOnCallParticipantStartTime = 2130969186;
        public static int colorTextSchedulePeriodOverviewLabel = 2130969187;
        public static int colorTextSchedulePeriodOverviewOverrideReason = 2130969188;
        public static int colorTextSchedulePeriodOverviewParticipantName = 2130969189;
        public static int colorTextSchedulePeriodOverviewTimes = 2130969190;
        public static int colorTextScheduleTimeZoneLabel = 2130969191;
        public static int colorTextScheduleTimelineViewRotation = 2130969192;
        public static int colorTextSectionContent = 2130969193;
        public static int colorTextSectionTitle = 2130969194;
        public static int colorTextToolbarTitle = 2130969195;
        public static int colorTintScheduleArrow = 2130969196;
        public static int colorToolbarBottomLine = 2130969197;

        private attr() {
        }
    }

    public static final class color {
        public static int colorTextBorderlessButton = 2131100652;
        public static int color_bg_schedule_day_divider = 2131100660;
        public static int color_override_with_responder_check = 2131100661;
        public static int color_text_timeline_start_end_times = 2131100665;
        public static int tc_btn_borderless = 2131101967;

        private color() {
        }
    }

    public static final class dimen {
        public static int bottom_nav_height = 2131165476;
        public static int height_schedule_tab_layout = 2131165753;
        public static int margin_16dp = 2131166269;
        public static int my_oncall_times_calendar_day_header_padding_vertical = 2131166629;
        public static int my_oncall_times_calendar_day_header_text_size = 2131166630;
        public static int my_oncall_times_calendar_day_item_oncall_marker_size = 2131166631;
        public static int my_oncall_times_calendar_day_item_text_size = 2131166632;
        public static int my_oncall_times_current_upcoming_section_title_text_size = 2131166633;
        public static int my_oncall_times_currents_container_margin_top = 2131166634;
        public static int my_oncall_times_day_title_shimmer_height = 2131166635;
        public static int my_oncall_times_day_title_shimmer_width = 2131166636;
        public static int my_oncall_times_item_container_padding = 2131166637;
        public static int my_oncall_times_lozenge_padding_horizontal = 2131166638;
        public static int my_oncall_times_lozenge_section_margin_top = 2131166639;
        public static int my_oncall_times_month_forward_back_button_height = 2131166640;
        public static int my_oncall_times_month_forward_back_button_width = 2131166641;
        public static int my_oncall_times_month_forward_button_margin_end = 2131166642;
        public static int my_oncall_times_month_selector_button_height = 2131166643;
        public static int my_oncall_times_month_selector_button_width = 2131166644;
        public static int my_oncall_times_month_switcher_margin_start = 2131166645;
        public static int my_oncall_times_month_title_text_size = 2131166646;
        public static int my_oncall_times_schedules_section_loading_margin_top = 2131166647;
        public static int my_oncall_times_schedules_title_text_size = 2131166648;
        public static int my_oncall_times_shimmer_day_height = 2131166649;
        public static int my_oncall_times_shimmer_day_width = 2131166650;
        public static int my_oncall_times_shimmer_period_container_height = 2131166651;
        public static int my_oncall_times_shimmer_period_size = 2131166652;
        public static int my_oncall_times_timezone_margin_top = 2131166653;
        public static int my_oncall_times_timezone_shimmer_margin_top = 2131166654;
        public static int my_oncall_times_timezone_shimmer_width = 2131166655;
        public static int my_oncall_times_until_text_margin_start = 2131166656;
        public static int my_oncall_times_upcoming_description_margin_top = 2131166657;
        public static int my_oncall_times_upcoming_section_margin_top = 2131166658;
        public static int schedule_detail_empty_state_padding = 2131166785;
        public static int schedule_detail_empty_state_text_margin_top = 2131166786;
        public static int schedule_detail_error_state_reload_button_height = 2131166787;
        public static int schedule_detail_error_state_reload_button_margin_bottom = 2131166788;
        public static int schedule_detail_error_state_reload_button_margin_top = 2131166789;
        public static int schedule_detail_error_state_text_margin_horizontal = 2131166790;
        public static int schedule_detail_error_state_text_margin_top = 2131166791;
        public static int schedule_detail_override_container_height = 2131166792;
        public static int schedule_detail_override_take_oncall_button_height = 2131166793;
        public static int schedule_detail_timeline_view_header_padding_bottom = 2131166794;
        public static int schedule_detail_timeline_view_header_padding_horizontal = 2131166795;
        public static int schedule_detail_timeline_view_header_text_height = 2131166796;
        public static int schedule_detail_timezone_label_padding_horizontal = 2131166797;
        public static int schedule_detail_timezone_label_padding_vertical = 2131166798;
        public static int schedule_detail_timezone_label_text_size = 2131166799;
        public static int schedule_item_button_padding_end = 2131166800;
        public static int schedule_item_button_padding_start = 2131166801;
        public static int schedule_item_container_override_height = 2131166802;
        public static int schedule_item_empty_state_margin_top = 2131166803;
        public static int schedule_item_empty_state_padding = 2131166804;
        public static int schedule_item_error_state_text_margin_horizontal = 2131166805;
        public static int schedule_item_label_on_call_padding = 2131166806;
        public static int schedule_item_loading_indicator_margin_start = 2131166807;
        public static int schedule_item_loading_indicator_size = 2131166808;
        public static int schedule_item_loading_more_progress_bar_size = 2131166809;
        public static int schedule_item_loading_more_space_height = 2131166810;
        public static int schedule_item_lozenge_margin_end = 2131166811;
        public static int schedule_item_lozenge_margin_start = 2131166812;
        public static int schedule_item_next_on_call_container_margin_start = 2131166813;
        public static int schedule_item_next_on_call_margin_start = 2131166814;
        public static int schedule_item_no_one_on_call_padding_horizontal = 2131166815;
        public static int schedule_item_no_one_on_call_padding_vertical = 2131166816;
        public static int schedule_item_on_call_padding_horizontal = 2131166817;
        public static int schedule_item_on_call_padding_vertical = 2131166818;
        public static int schedule_item_on_call_space_height = 2131166819;
        public static int schedule_item_reload_button_margin_bottom = 2131166820;
        public static int schedule_item_reload_button_margin_top = 2131166821;
        public static int schedule_item_text_on_call_margin_start = 2131166822;
        public static int schedule_item_text_on_call_margin_top = 2131166823;
        public static int schedule_item_timeline_text_height = 2131166824;
        public static int schedule_item_timeline_view_height = 2131166825;
        public static int schedule_item_timeline_view_loading_size = 2131166826;
        public static int schedule_item_timezone_margin_top = 2131166827;
        public static int schedule_on_call_shimmer_state_initial_padding = 2131166828;
        public static int schedule_view_options_checkmark_margin = 2131166829;
        public static int schedule_view_options_checkmark_size = 2131166830;
        public static int schedule_view_options_header_item_margin_top = 2131166831;
        public static int schedule_view_options_header_item_padding = 2131166832;
        public static int schedule_view_options_header_item_text_margin_horizontal = 2131166833;
        public static int schedule_view_options_item_text_padding_horizontal = 2131166834;
        public static int schedule_view_options_item_text_padding_vertical = 2131166835;
        public static int schedules_on_call_sub_title_shimmer_width = 2131166836;
        public static int schedules_on_call_title_shimmer_height = 2131166837;
        public static int schedules_on_call_title_shimmer_width = 2131166838;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_chevron_month = 2131231539;
        public static int bg_diagonal_lines = 2131231540;
        public static int bg_overridden_period = 2131231541;
        public static int bg_overridden_rotation_tag = 2131231542;
        public static int bg_placeholder_schedule_day = 2131231543;
        public static int bg_placeholder_schedule_name = 2131231544;
        public static int bg_placeholder_schedule_time_zone = 2131231545;
        public static int bg_schedule_day_divider = 2131231547;
        public static int bg_schedule_timeline_loading_1 = 2131231548;
        public static int bg_schedule_timeline_loading_2 = 2131231549;
        public static int bg_schedule_timeline_loading_3 = 2131231550;
        public static int bg_schedule_timeline_period = 2131231551;
        public static int error_search = 2131231605;
        public static int ic_cross = 2131231755;
        public static int ic_schedule_timeline_error = 2131231906;
        public static int ic_schedule_timeline_no_rotations = 2131231907;
        public static int icon_deactivated = 2131231959;
        public static int month_chevron = 2131232372;
        public static int raised_button_background = 2131232444;
        public static int raised_button_background_shape = 2131232445;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_my_oncall_times_schedule_view_prefs = 2131427442;
        public static int action_override = 2131427443;
        public static int action_schedule_view_preferences = 2131427445;
        public static int action_search_schedules = 2131427446;
        public static int avatar = 2131427596;
        public static int avatar_view = 2131427605;
        public static int barrier_bottom_of_container = 2131427623;
        public static int bottomNavigation = 2131427662;
        public static int bottom_divider = 2131427670;
        public static int bottom_space = 2131427674;
        public static int button_add_override = 2131427707;
        public static int button_reload = 2131427710;
        public static int button_search = 2131427711;
        public static int button_take_on_call = 2131427712;
        public static int calendarContainer = 2131427715;
        public static int calendarView = 2131427716;
        public static int calendar_icon = 2131427717;
        public static int calendar_on_call_state_divider = 2131427718;
        public static int center = 2131427740;
        public static int check_image = 2131427772;
        public static int checkmark = 2131427775;
        public static int container_error_state = 2131427875;
        public static int container_error_tv = 2131427876;
        public static int container_header = 2131427877;
        public static int container_loading = 2131427878;
        public static int container_next_on_calls = 2131427879;
        public static int container_no_rotations_state = 2131427880;
        public static int container_on_calls = 2131427881;
        public static int container_override = 2131427882;
        public static int container_participant = 2131427883;
        public static int container_period_mock_views = 2131427884;
        public static int container_progress_bar = 2131427885;
        public static int container_schedules = 2131427886;
        public static int container_success_state = 2131427887;
        public static int container_timelines = 2131427888;
        public static int container_times = 2131427889;
        public static int content = 2131427890;
        public static int currentText = 2131427928;
        public static int dayText = 2131427954;
        public static int divider_override = 2131428018;
        public static int error_view = 2131428090;
        public static int from_time_header = 2131428259;
        public static int from_time_selection = 2131428260;
        public static int from_to_divider = 2131428261;
        public static int ic_arrow = 2131428327;
        public static int label_disabled = 2131428463;
        public static int loadingContainer = 2131428491;
        public static int mainContainer = 2131428507;
        public static int mainTitle = 2131428508;
        public static int month_back = 2131428582;
        public static int month_forward = 2131428583;
        public static int month_switch = 2131428589;
        public static int month_switcher = 2131428590;
        public static int month_title = 2131428591;
        public static int notification_configuration_banner_cv = 2131428659;
        public static int onCallLozenge = 2131428673;
        public static int onCallMarker = 2131428674;
        public static int onCallState = 2131428675;
        public static int on_call_shimmer_loading_state = 2131428678;
        public static int on_call_state_schedule_view_divider = 2131428679;
        public static int on_call_until_text = 2131428680;
        public static int onboarding_view_override = 2131428685;
        public static int onboarding_view_tab_selector = 2131428686;
        public static int oncall_toolbar = 2131428687;
        public static int overridden_participant_avatar = 2131428710;
        public static int overridden_participant_container = 2131428711;
        public static int overridden_participant_header = 2131428712;
        public static int overridden_participant_name = 2131428713;
        public static int override_content = 2131428714;
        public static int override_overridden_divider = 2131428716;
        public static int override_scroll_view = 2131428717;
        public static int override_with_header = 2131428718;
        public static int override_with_person_container = 2131428719;
        public static int override_with_person_name = 2131428720;
        public static int profile_avatar = 2131428790;
        public static int progressBar = 2131428793;
        public static int progress_bar = 2131428800;
        public static int recycler_view = 2131428867;
        public static int rotationText = 2131428935;
        public static int rotation_chip_group = 2131428936;
        public static int rotation_header = 2131428937;
        public static int rotation_participants_divider = 2131428938;
        public static int rotation_tag_container = 2131428939;
        public static int schedule_timeline_view = 2131428956;
        public static int schedule_view_options_rv = 2131428957;
        public static int schedules_text = 2131428959;
        public static int scroll_view = 2131428969;
        public static int section_schedules = 2131429006;
        public static int space_bottom = 2131429086;
        public static int space_bottom_nav = 2131429087;
        public static int space_center = 2131429088;
        public static int space_top = 2131429090;
        public static int splitContainer = 2131429097;
        public static int swipe_refresh = 2131429204;
        public static int tab_layout = 2131429210;
        public static int tab_layout_container = 2131429211;
        public static int tag_period_id = 2131429219;
        public static int tag_rotation_name = 2131429220;
        public static int tag_view_version = 2131429227;
        public static int text_view_day = 2131429260;
        public static int text_view_end_time = 2131429261;
        public static int text_view_info = 2131429262;
        public static int text_view_next_on_call_label = 2131429263;
        public static int text_view_on_call_label = 2131429264;
        public static int text_view_override_reason = 2131429265;
        public static int text_view_participant = 2131429266;
        public static int text_view_participant_name = 2131429267;
        public static int text_view_participant_type = 2131429268;
        public static int text_view_schedule_name = 2131429269;
        public static int text_view_schedule_time_zone = 2131429270;
        public static int text_view_start_time = 2131429271;
        public static int text_view_times_label = 2131429272;
        public static int timeline_view_final = 2131429297;
        public static int timeline_view_override = 2131429298;
        public static int timeline_view_schedule = 2131429299;
        public static int timezone_from_divider = 2131429303;
        public static int timezone_header = 2131429304;
        public static int timezone_label_text_view = 2131429305;
        public static int timezone_selection = 2131429306;
        public static int titleAbl = 2131429308;
        public static int title_text = 2131429321;
        public static int to_rotation_divider = 2131429323;
        public static int to_time_header = 2131429325;
        public static int to_time_selection = 2131429326;
        public static int toolbar = 2131429328;
        public static int topBar = 2131429336;
        public static int upcomingText = 2131429388;
        public static int upcomingTimes = 2131429389;
        public static int view_day_1 = 2131429443;
        public static int view_day_2 = 2131429444;
        public static int view_holder_scope = 2131429446;
        public static int view_loading_left_1 = 2131429448;
        public static int view_loading_left_2 = 2131429449;
        public static int view_loading_left_3 = 2131429450;
        public static int view_loading_right_1 = 2131429451;
        public static int view_loading_right_2 = 2131429452;
        public static int view_loading_right_3 = 2131429453;
        public static int view_pager_2 = 2131429455;
        public static int view_rotation = 2131429458;
        public static int view_toolbar_line = 2131429459;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_fragment_schedule_period_overview = 2131624057;
        public static int dialog_fragment_schedule_view_options = 2131624058;
        public static int fragment_add_override = 2131624086;
        public static int fragment_my_oncall_times = 2131624142;
        public static int fragment_override_participant = 2131624150;
        public static int fragment_schedule_detail = 2131624172;
        public static int fragment_schedules = 2131624173;
        public static int fragment_who_is_on_call = 2131624188;
        public static int item_calendar_day = 2131624199;
        public static int item_loading_more = 2131624200;
        public static int item_my_on_call_times = 2131624201;
        public static int item_schedule = 2131624203;
        public static int item_schedule_no_one_on_call = 2131624204;
        public static int item_schedule_notification_configuration_banner = 2131624205;
        public static int item_schedule_on_call = 2131624206;
        public static int item_schedule_timeline_view_day = 2131624207;
        public static int item_schedule_timeline_view_loading = 2131624208;
        public static int item_schedule_view_options_header = 2131624209;
        public static int item_schedule_view_options_option = 2131624210;
        public static int item_title_checkmark = 2131624212;
        public static int view_calendar_day_legend = 2131624414;
        public static int view_my_oncall_times_loading = 2131624539;
        public static int view_schedule_timeline = 2131624573;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_all_my_schedules = 2131755028;
        public static int menu_my_on_call_times = 2131755030;
        public static int menu_override = 2131755031;

        private menu() {
        }
    }

    public static final class string {
        public static int add_override = 2132082798;
        public static int add_override_button = 2132082799;
        public static int browse_on_call = 2132083513;
        public static int card_style = 2132083564;
        public static int comfort = 2132083674;
        public static int confirmation_message_for_take_on_call_for_an_hour = 2132083715;
        public static int current = 2132083789;
        public static int dialog_cancel = 2132083922;
        public static int end_time = 2132084148;
        public static int final_schedule = 2132084396;
        public static int from = 2132084449;
        public static int from_to = 2132084450;
        public static int go_on_call = 2132084482;
        public static int make_quick_changes = 2132084986;
        public static int my_oncall_times_title_schedules = 2132085207;
        public static int next = 2132085225;
        public static int no_one_next_oncall = 2132085228;
        public static int no_one_oncall = 2132085229;
        public static int ok = 2132085288;
        public static int on_call = 2132085290;
        public static int on_call_connection_error_body = 2132085291;
        public static int on_call_connection_error_heading = 2132085292;
        public static int on_call_empty_schedules_body = 2132085293;
        public static int on_call_empty_schedules_heading = 2132085294;
        public static int on_call_for_1hr_failed = 2132085295;
        public static int on_call_for_1hr_success = 2132085296;
        public static int on_call_generic_error_body = 2132085297;
        public static int on_call_generic_error_heading = 2132085298;
        public static int on_call_invalid_search_body = 2132085299;
        public static int on_call_invalid_search_heading = 2132085300;
        public static int on_call_onboarding_for_button_override = 2132085301;
        public static int on_call_onboarding_for_tab_content = 2132085302;
        public static int on_call_timeline_unknown_end_time = 2132085303;
        public static int on_call_timeline_unknown_start_time = 2132085304;
        public static int original_schedule = 2132085429;
        public static int override = 2132085431;
        public static int override_date_range_invalid = 2132085432;
        public static int override_participant_title = 2132085434;
        public static int override_rotation_failed_already_overridden = 2132085435;
        public static int override_rotation_not_selected = 2132085436;
        public static int override_success = 2132085437;
        public static int override_timezone_not_selected = 2132085438;
        public static int override_with = 2132085439;
        public static int participants_only = 2132085441;
        public static int period_overview_already_overridden = 2132085450;
        public static int period_overview_earlier_than_the_current_period = 2132085451;
        public static int period_overview_end_time = 2132085452;
        public static int period_overview_end_time_label = 2132085453;
        public static int period_overview_later_than_the_current_period = 2132085454;
        public static int period_overview_start_and_end_times = 2132085455;
        public static int period_overview_start_time = 2132085456;
        public static int period_overview_start_time_label = 2132085457;
        public static int preferences = 2132085467;
        public static int rotation = 2132085744;
        public static int schedule_detail_timezone_text = 2132085750;
        public static int schedule_detail_title_final = 2132085751;
        public static int schedule_detail_title_original = 2132085752;
        public static int schedule_detail_title_override = 2132085753;
        public static int schedule_dialog_escalation = 2132085754;
        public static int schedule_item_button_text_add_override = 2132085755;
        public static int schedule_item_button_text_take_oncall = 2132085756;
        public static int schedule_item_error_state_text = 2132085757;
        public static int schedule_item_lozenge_disabled = 2132085758;
        public static int schedule_item_next_on_call = 2132085759;
        public static int schedule_item_no_rotations = 2132085760;
        public static int schedule_item_on_call_title = 2132085761;
        public static int schedule_item_reload_button_text = 2132085762;
        public static int schedule_item_un_authorized_error_state_text = 2132085763;
        public static int schedule_look = 2132085764;
        public static int schedule_timezone = 2132085765;
        public static int schedule_view_options_title = 2132085766;
        public static int search = 2132085786;
        public static int search_people_and_teams = 2132085843;
        public static int shift_end_later_than_a_month = 2132085922;
        public static int shift_participant = 2132085923;
        public static int slim = 2132085942;
        public static int start_and_end_times = 2132085984;
        public static int start_time = 2132085987;
        public static int tab_all_schedules = 2132086036;
        public static int tab_my_on_call_times = 2132086039;
        public static int tab_my_schedules = 2132086040;
        public static int till_time = 2132086053;
        public static int timezone = 2132086085;
        public static int timezone_view = 2132086087;
        public static int to = 2132086096;
        public static int type_the_name_of_people_or_team_to_start_searching = 2132086126;
        public static int upcoming = 2132086143;
        public static int user_timezone = 2132086156;
        public static int you_are_not_on_call = 2132086221;
        public static int you_are_on_call = 2132086222;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_ActionBar_WithMenuItems = 2132148239;
        public static int AppTheme_MyOnCallTimes = 2132148251;
        public static int AppTheme_OGCommons = 2132148252;
        public static int AppTheme_OnCallSchedule = 2132148253;
        public static int AppTheme_OnCallSchedule_Override = 2132148254;
        public static int AppTheme_ToolbarMenuItemTextAppearance = 2132148265;
        public static int OGTabLayoutStyle = 2132148802;
        public static int TabLayoutTitleAppearance = 2132148961;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] AppTheme_MyOnCallTimes = {2130969010, 2130969012, 2130969013, 2130969014, 2130969193, 2130969194};
        public static int AppTheme_MyOnCallTimes_colorCalendarChevron = 0;
        public static int AppTheme_MyOnCallTimes_colorCalendarItemBackground = 1;
        public static int AppTheme_MyOnCallTimes_colorCalendarItemPrimarySelected = 2;
        public static int AppTheme_MyOnCallTimes_colorCalendarItemPrimaryUnselected = 3;
        public static int AppTheme_MyOnCallTimes_colorTextSectionContent = 4;
        public static int AppTheme_MyOnCallTimes_colorTextSectionTitle = 5;
        public static int[] AppTheme_OGCommons = {2130969195};
        public static int AppTheme_OGCommons_colorTextToolbarTitle = 0;
        public static int[] AppTheme_OnCallSchedule = {2130968997, 2130968999, 2130969000, 2130969007, 2130969009, 2130969011, 2130969051, 2130969062, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969171, 2130969172, 2130969173, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969196, 2130969197};
        public static int AppTheme_OnCallSchedule_Override_colorOverrideContent = 0;
        public static int AppTheme_OnCallSchedule_Override_colorOverrideRotationSearchText = 1;
        public static int AppTheme_OnCallSchedule_Override_colorOverrideRotationTagBackground = 2;
        public static int AppTheme_OnCallSchedule_Override_colorOverrideRotationTagContent = 3;
        public static int AppTheme_OnCallSchedule_Override_colorOverrideSectionDivider = 4;
        public static int AppTheme_OnCallSchedule_Override_colorOverrideSectionTitle = 5;
        public static int[] AppTheme_OnCallSchedule_Override = {2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122};
        public static int AppTheme_OnCallSchedule_colorBackgroundScheduleCard = 0;
        public static int AppTheme_OnCallSchedule_colorBackgroundScheduleDetail = 1;
        public static int AppTheme_OnCallSchedule_colorBackgroundScheduleTimeline = 2;
        public static int AppTheme_OnCallSchedule_colorButtonBackground = 3;
        public static int AppTheme_OnCallSchedule_colorButtonText = 4;
        public static int AppTheme_OnCallSchedule_colorCalendarDayHeaders = 5;
        public static int AppTheme_OnCallSchedule_colorDividerSchedule = 6;
        public static int AppTheme_OnCallSchedule_colorIconSchedulePeriodOverviewDetails = 7;
        public static int AppTheme_OnCallSchedule_colorSchedulePeriodOverrideButtonBackground = 8;
        public static int AppTheme_OnCallSchedule_colorSchedulePeriodOverrideButtonText = 9;
        public static int AppTheme_OnCallSchedule_colorScheduleTimelineViewDayDivider = 10;
        public static int AppTheme_OnCallSchedule_colorScheduleTimelineViewDayDividerUnderMask = 11;
        public static int AppTheme_OnCallSchedule_colorScheduleTimelineViewNotToday = 12;
        public static int AppTheme_OnCallSchedule_colorScheduleTimelineViewNowLine = 13;
        public static int AppTheme_OnCallSchedule_colorScheduleTimelineViewPastMask = 14;
        public static int AppTheme_OnCallSchedule_colorScheduleTimelineViewToday = 15;
        public static int AppTheme_OnCallSchedule_colorScheduleToolbarBackground = 16;
        public static int AppTheme_OnCallSchedule_colorTabIndicator = 17;
        public static int AppTheme_OnCallSchedule_colorTabSelectedTextColor = 18;
        public static int AppTheme_OnCallSchedule_colorTabTextColor = 19;
        public static int AppTheme_OnCallSchedule_colorTextScheduleNoOneOnCall = 20;
        public static int AppTheme_OnCallSchedule_colorTextScheduleOnCallParticipant = 21;
        public static int AppTheme_OnCallSchedule_colorTextScheduleOnCallParticipantStartTime = 22;
        public static int AppTheme_OnCallSchedule_colorTextSchedulePeriodOverviewLabel = 23;
        public static int AppTheme_OnCallSchedule_colorTextSchedulePeriodOverviewOverrideReason = 24;
        public static int AppTheme_OnCallSchedule_colorTextSchedulePeriodOverviewParticipantName = 25;
        public static int AppTheme_OnCallSchedule_colorTextSchedulePeriodOverviewTimes = 26;
        public static int AppTheme_OnCallSchedule_colorTextScheduleTimeZoneLabel = 27;
        public static int AppTheme_OnCallSchedule_colorTextScheduleTimelineViewRotation = 28;
        public static int AppTheme_OnCallSchedule_colorTintScheduleArrow = 29;
        public static int AppTheme_OnCallSchedule_colorToolbarBottomLine = 30;

        private styleable() {
        }
    }

    private R() {
    }
}
