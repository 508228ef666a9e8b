/*
 * Four mutable static integer identifiers for animators, each read by its field name.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$animator {
    public static int ak_button_state_list_anim_material = 2130837504;

    public static int pulse_animation = 2130837546;

    public static int pulse_appear = 2130837547;

    public static int pulse_disappear = 2130837548;
}
