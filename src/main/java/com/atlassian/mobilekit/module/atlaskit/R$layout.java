/*
 * Three integer identifiers for layouts, each looked up by field name.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$layout {
    public static int ak_avatar = 2131623983;

    public static int ak_avatar_group_extra_item = 2131623984;

    public static int ak_textfield_internal = 2131623986;
}
