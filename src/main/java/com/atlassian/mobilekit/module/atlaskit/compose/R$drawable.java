/*
 * Maps avatar image names to integer drawable resource identifiers: a placeholder, four presence
 * states and three approval statuses, each in a plain and a _dark variant, so callers can pick the
 * image for the current theme by name.
 */
package com.atlassian.mobilekit.module.atlaskit.compose;

public final class R$drawable {
    /**
     * The fields are static but not final, so callers read the value at each use rather than
     * having it inlined as a compile-time constant.
     */
    public static int ads_avatar_placeholder_dark = 2131231217;
    public static int ads_avatar_presence_online = 2131231224;
    public static int ads_avatar_presence_busy_dark = 2131231219;
    public static int ads_avatar_presence_online_dark = 2131231225;

    public static int ads_avatar_placeholder = 2131231216;

    public static int ads_avatar_presence_busy = 2131231218;

    public static int ads_avatar_presence_focus = 2131231220;
    public static int ads_avatar_presence_focus_dark = 2131231221;
    public static int ads_avatar_presence_offline_dark = 2131231223;

    public static int ads_avatar_presence_offline = 2131231222;
    public static int ads_avatar_status_approved_dark = 2131231227;

    public static int ads_avatar_status_approved = 2131231226;
    public static int ads_avatar_status_declined_dark = 2131231229;

    public static int ads_avatar_status_declined = 2131231228;
    public static int ads_avatar_status_locked_dark = 2131231231;

    public static int ads_avatar_status_locked = 2131231230;
}
