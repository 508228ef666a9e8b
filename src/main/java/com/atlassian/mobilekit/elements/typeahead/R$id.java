/*
 * Holds a single int view ID, which view lookups read by field name.
 */
package com.atlassian.mobilekit.elements.typeahead;

public final class R$id {
    public static int typeahead_recycler_view = 2131429380;
}
