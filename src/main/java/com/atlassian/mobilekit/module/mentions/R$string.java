/*
 * String resource ID constants for the mentions module, read as R.string fields.
 */
package com.atlassian.mobilekit.module.mentions;

public final class R$string {
    public static int mention_typeahead_provider_accessibility_name = 2132085081;
    public static int mention_unknown = 2132085082;
    public static int mentions_guest = 2132085085;
}
