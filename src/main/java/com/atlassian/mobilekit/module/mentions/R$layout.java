/*
 * Layout resource ID that MentionTypeaheadItemBinding.inflate passes to LayoutInflater.inflate.
 */
package com.atlassian.mobilekit.module.mentions;

public final class R$layout {
    public static int mention_typeahead_item = 2131624268;
}
