/*
 * Integer identifiers for named view elements. The five ak_avatar_ entries and the two
 * ak_text_field_internal entries are listed in text order with rising values.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$id {
    public static int ak_avatar_group_extra_item_avatar = 2131427483;

    public static int ak_avatar_group_extra_item_label = 2131427484;

    public static int ak_avatar_image = 2131427486;

    public static int ak_avatar_presence = 2131427487;

    public static int ak_avatar_status = 2131427488;

    public static int ak_text_field_internal = 2131427493;

    public static int ak_text_field_internal_footer = 2131427494;

    public static int avatar_group_tooltip = 2131427602;

    public static int avatar_uuid = 2131427604;
}
