/*
 * Holds int resource identifiers for three strings, which code reads by field name.
 */
package com.atlassian.mobilekit.editor.ui.components;

public final class R$string {
    public static int decision_type_icon = 2132083824;
    public static int editor_status_input_placeholder = 2132084065;
    public static int image_inline_comment = 2132084524;
}
