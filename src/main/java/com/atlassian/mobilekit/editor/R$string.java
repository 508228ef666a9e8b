/*
 * Maps string names used by the editor to integer resource ids, with one public static int per
 * name. Like the color and drawable holders beside it, the fields are not final. Each read
 * therefore takes the current value at run time rather than a constant compiled into the caller,
 * and nothing stops a reassignment. Values here rise with the alphabetical order of the names but
 * are not consecutive.
 */
package com.atlassian.mobilekit.editor;

public final class R$string {
    /**
     * The names from here through editor_tertiary_bullet share the editor_ prefix. Gaps between
     * neighbouring values, such as the jump after editor_decision_placeholder, mean the ids are
     * not a dense sequence and cannot be computed from one another.
     */
    public static int editor_card_comments=2132083953;
    public static int editor_card_loading=2132083954;
    public static int editor_card_subscribers=2132083955;
    public static int editor_code_block=2132083956;
    public static int editor_codeblock_toolbar_select_language=2132083957;
    public static int editor_date_edit=2132083958;
    public static int editor_decision_placeholder=2132083959;
    public static int editor_expand_empty=2132083963;
    public static int editor_expand_image_description=2132083964;
    public static int editor_expand_title_edit=2132083965;
    /**
     * The five editor_layout_action_ ids differ by one each, but nothing in this class ties them
     * together, so code must name each field rather than add an offset to the first.
     */
    public static int editor_layout_action_left_sidebar=2132084021;
    public static int editor_layout_action_right_sidebar=2132084022;
    public static int editor_layout_action_three_columns=2132084023;
    public static int editor_layout_action_three_columns_with_sidebars=2132084024;
    public static int editor_layout_action_two_columns=2132084025;
    public static int editor_link_open=2132084033;
    public static int editor_link_title=2132084034;
    public static int editor_link_unlink=2132084035;
    public static int editor_node_action_delete=2132084048;
    /**
     * Panel entries come in two sets, plain editor_panel_action_type_ names and
     * editor_panel_action_type_quick_insert_ names, with one of each for error, info, note,
     * success and warning.
     */
    public static int editor_panel_action_custom=2132084049;
    public static int editor_panel_action_remove_emoji=2132084051;
    public static int editor_panel_action_type_error=2132084052;
    public static int editor_panel_action_type_info=2132084053;
    public static int editor_panel_action_type_note=2132084054;
    public static int editor_panel_action_type_quick_insert_error=2132084055;
    public static int editor_panel_action_type_quick_insert_info=2132084056;
    public static int editor_panel_action_type_quick_insert_note=2132084057;
    public static int editor_panel_action_type_quick_insert_success=2132084058;
    public static int editor_panel_action_type_quick_insert_warning=2132084059;
    public static int editor_panel_action_type_success=2132084060;
    public static int editor_panel_action_type_warning=2132084061;
    public static int editor_primary_bullet=2132084062;
    public static int editor_renderer_expand_empty=2132084063;
    public static int editor_secondary_bullet=2132084064;
    public static int editor_status_title=2132084066;
    /**
     * The editor_table_ entries run from here to editor_table_zoomable_table_reset_option. Endings
     * such as _description or _tooltip are part of the name only and change nothing about how the
     * id is stored.
     */
    public static int editor_table_cell_context_menu_description=2132084067;
    public static int editor_table_close_zoomable_table_description=2132084068;
    public static int editor_table_collapse_column=2132084070;
    public static int editor_table_collapse_row=2132084071;
    public static int editor_table_collapsed_cell_description=2132084072;
    public static int editor_table_expand_column=2132084073;
    public static int editor_table_expand_row=2132084074;
    public static int editor_table_toolbar_card_view_description=2132084075;
    public static int editor_table_toolbar_card_view_disabled_tooltip=2132084076;
    public static int editor_table_toolbar_cell_clear=2132084077;
    public static int editor_table_toolbar_cell_merge_right=2132084078;
    public static int editor_table_toolbar_cell_options=2132084079;
    public static int editor_table_toolbar_cell_split=2132084080;
    public static int editor_table_toolbar_column_delete=2132084081;
    public static int editor_table_toolbar_column_right=2132084082;
    public static int editor_table_toolbar_delete_table=2132084083;
    public static int editor_table_toolbar_header_column=2132084084;
    public static int editor_table_toolbar_header_row=2132084085;
    public static int editor_table_toolbar_numbered_column=2132084086;
    public static int editor_table_toolbar_restore_table_description=2132084087;
    public static int editor_table_toolbar_row_below=2132084088;
    public static int editor_table_toolbar_row_delete=2132084089;
    public static int editor_table_toolbar_show_headers_description=2132084090;
    public static int editor_table_toolbar_table_options=2132084091;
    public static int editor_table_toolbar_table_view_description=2132084092;
    public static int editor_table_toolbar_zoom_table_description=2132084093;
    public static int editor_table_zoomable_table_reset_option=2132084094;
    public static int editor_task_placeholder=2132084095;
    public static int editor_tertiary_bullet=2132084096;
    public static int editor_unsupported_content_blocknode=2132084120;
    public static int editor_unsupported_content_detail=2132084121;
    public static int editor_unsupported_content_inline=2132084122;
    /**
     * This name and the groups below lack the editor_ prefix, yet they live in the same holder and
     * are read the same way.
     */
    public static int expand_collapse_comment_editor=2132084246;
    /**
     * The ten list_of_links ids are consecutive, starting with the bare list_of_links name.
     */
    public static int list_of_links=2132084888;
    public static int list_of_links_boolean_false=2132084889;
    public static int list_of_links_boolean_true=2132084890;
    public static int list_of_links_error_loading_page=2132084891;
    public static int list_of_links_no_preview_while_editing=2132084892;
    public static int list_of_links_no_results_found=2132084893;
    public static int list_of_links_retry=2132084894;
    public static int list_of_links_show_more=2132084895;
    public static int list_of_links_something_went_wrong=2132084896;
    public static int list_of_links_user_unassigned=2132084897;
    /**
     * These are seven consecutive status_color_ ids, one per name, status_color_unknown included.
     */
    public static int status_color_blue=2132085992;
    public static int status_color_green=2132085993;
    public static int status_color_neutral=2132085994;
    public static int status_color_purple=2132085995;
    public static int status_color_red=2132085996;
    public static int status_color_unknown=2132085997;
    public static int status_color_yellow=2132085998;
    /**
     * Although its name ends in icon, this id lives in the string holder rather than R$drawable,
     * so look it up here.
     */
    public static int unsupported_content_icon=2132086142;
}
