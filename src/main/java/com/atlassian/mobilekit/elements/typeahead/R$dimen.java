/*
 * Holds int resource identifiers for two dimension values, read by field name.
 */
package com.atlassian.mobilekit.elements.typeahead;

public final class R$dimen {
    public static int typeahead_default_popup_height = 2131166981;
    public static int typeahead_popup_window_elevation = 2131166982;
}
