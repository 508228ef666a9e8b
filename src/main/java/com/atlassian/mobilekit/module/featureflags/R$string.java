/*
 * Holds the integer resource ids for the feature flag module's texts, such as labels, buttons and
 * null-input error messages, so code can look each text up through a named field rather than a
 * bare number.
 */
package com.atlassian.mobilekit.module.featureflags;

public final class R$string {
    public static int fx3_back = 2132084454;
    public static int fx3_editor_ok = 2132084455;
    public static int fx3_error_flag_null = 2132084456;
    public static int fx3_error_identifier_null = 2132084457;
    public static int fx3_error_key_null = 2132084458;
    public static int fx3_label = 2132084459;
    public static int fx3_reset = 2132084460;
    public static int fx3_save = 2132084461;
    public static int fx3_search = 2132084462;
    public static int fx3_value = 2132084463;
}
