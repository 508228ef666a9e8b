/*
 * Maps drawable names to integer identifiers, in text order of name with values rising along that
 * order. Gaps between neighbours vary, so position or arithmetic cannot stand in for a lookup by
 * name.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$drawable {
    /**
     * ak_action_checkbox is 2131231232 and the next entry, ak_arrow_down, is 2131231240, a gap of
     * eight.
     */
    public static int ak_action_checkbox = 2131231232;

    public static int ak_arrow_down = 2131231240;

    public static int ak_arrow_down_drop_down = 2131231243;

    public static int ak_arrow_up = 2131231248;

    public static int ak_arrow_up_drop_down = 2131231251;

    public static int ak_bg_flat_button = 2131231256;

    public static int ak_bg_raised_button = 2131231257;

    public static int ak_calendar = 2131231264;

    public static int ak_camera = 2131231266;

    public static int ak_chevron_left_large = 2131231280;

    public static int ak_chevron_right = 2131231281;

    public static int ak_comment_themed = 2131231290;

    public static int ak_cross = 2131231295;

    public static int ak_dashboard = 2131231297;

    public static int ak_document_filled = 2131231304;

    /**
     * ak_document_filled_themed is exactly one above ak_document_filled, yet the two are separate
     * entries.
     */
    public static int ak_document_filled_themed = 2131231305;

    public static int ak_emoji = 2131231313;

    public static int ak_error = 2131231315;

    public static int ak_fullscreen_collapse = 2131231326;

    public static int ak_fullscreen_expand = 2131231327;

    public static int ak_ic_edit = 2131231344;

    public static int ak_ic_error = 2131231346;

    public static int ak_ic_link = 2131231350;

    /**
     * The eight ak_icon_object_ entries are consecutive, 2131231359 through 2131231366.
     */
    public static int ak_icon_object_blog = 2131231359;

    public static int ak_icon_object_branch = 2131231360;

    public static int ak_icon_object_commit = 2131231361;

    public static int ak_icon_object_generic_document = 2131231362;

    public static int ak_icon_object_page = 2131231363;

    public static int ak_icon_object_pull_request = 2131231364;

    public static int ak_icon_object_source_code = 2131231365;

    public static int ak_icon_object_task = 2131231366;

    public static int ak_mention = 2131231387;

    public static int ak_menu = 2131231388;

    public static int ak_more_vertical = 2131231391;

    public static int ak_notification_all = 2131231399;

    public static int ak_notification_direct = 2131231400;

    public static int ak_people_group_themed = 2131231410;

    public static int ak_people_themed = 2131231411;

    public static int ak_question_circle = 2131231421;

    public static int ak_refresh = 2131231428;

    public static int ak_search = 2131231434;

    public static int ak_table = 2131231452;

    public static int ak_undo = 2131231456;

    /**
     * bg_presence, 2131231546, sits between the ak_ and ic_ blocks, as its name sorts between
     * them.
     */
    public static int bg_presence = 2131231546;

    /**
     * ic_close starts the ic_ block at 2131231744.
     */
    public static int ic_close = 2131231744;

    public static int ic_default_avatar = 2131231759;

    public static int ic_default_container = 2131231760;

    public static int ic_jira_task = 2131231828;

    /**
     * The seven ic_presence_ entries run without gaps from 2131231892 to 2131231898, busy through
     * online.
     */
    public static int ic_presence_busy = 2131231892;

    public static int ic_presence_focus = 2131231893;

    public static int ic_presence_invalid = 2131231894;

    public static int ic_presence_loading = 2131231895;

    public static int ic_presence_loading_animated = 2131231896;

    public static int ic_presence_offline = 2131231897;

    public static int ic_presence_online = 2131231898;

    /**
     * The three ic_status_ identifiers are consecutive, 2131231915 to 2131231917.
     */
    public static int ic_status_approved = 2131231915;

    public static int ic_status_declined = 2131231916;

    public static int ic_status_locked = 2131231917;

    /**
     * The two product_ entries close the list with the largest values here, 2131232435 and
     * 2131232436.
     */
    public static int product_confluence = 2131232435;

    public static int product_jira = 2131232436;
}
