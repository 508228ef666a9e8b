/*
 * View ID constants for the mentions typeahead item, read by MentionTypeaheadItemBinding.bind to
 * find each child view.
 */
package com.atlassian.mobilekit.module.mentions;

public final class R$id {
    public static int avatar = 2131427596;
    public static int dummyName = 2131428038;
    public static int dummyNickname = 2131428039;
    public static int name = 2131428620;
    public static int nickname = 2131428642;
    public static int user_type_lozenge = 2131429402;
}
