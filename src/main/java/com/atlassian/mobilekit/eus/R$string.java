/*
 * Maps eight string names, each starting with step_up_, to integer identifiers. Callers read these
 * static fields wherever a string is referred to by identifier rather than by its text.
 */
package com.atlassian.mobilekit.eus;

public final class R$string {

    public static int step_up_lock_icon_cd = 2132086000;

    public static int step_up_product_logo_cd = 2132086001;

    public static int step_up_required_description = 2132086002;

    public static int step_up_required_logout_progress_dialog = 2132086003;

    public static int step_up_required_oauth_failure_message = 2132086004;

    public static int step_up_required_oauth_failure_title = 2132086005;

    public static int step_up_required_primary_action_title = 2132086006;

    public static int step_up_required_title = 2132086007;
}
