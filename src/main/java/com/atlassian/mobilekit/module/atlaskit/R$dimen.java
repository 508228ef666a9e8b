/*
 * Seven integer identifiers for dimensions, named for text-view padding, modal dialog bounds and a
 * base padding; values rise in the text order of the names.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$dimen {
    public static int ak_base_appearance_text_view_bottom_padding = 2131165274;

    public static int ak_base_appearance_text_view_side_padding = 2131165275;

    public static int ak_base_appearance_text_view_top_padding = 2131165277;

    public static int ak_modal_dialog_max_dimension = 2131165288;

    public static int ak_modal_dialog_min_height = 2131165289;

    public static int ak_modal_dialog_min_width = 2131165290;

    public static int padding_base = 2131166701;
}
