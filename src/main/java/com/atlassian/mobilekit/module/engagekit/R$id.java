/*
 * Static integer identifiers for views in the module's layouts, such as the modal title, body,
 * image and buttons that the template binding looks up.
 */
package com.atlassian.mobilekit.module.engagekit;

public final class R$id {
    public static int ak_dialog_content_scroll_view = 2131427489;
    public static int dialog_content_holder = 2131428003;
    public static int modal_body = 2131428579;
    public static int modal_image = 2131428580;
    public static int modal_title = 2131428581;
    public static int primary_button = 2131428768;
    public static int scrolling_content = 2131428971;
    public static int secondary_button = 2131428998;
    public static int wash = 2131429477;
}
