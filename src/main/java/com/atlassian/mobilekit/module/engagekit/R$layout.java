/*
 * Static integer identifiers for the module's two dialog layout resources.
 */
package com.atlassian.mobilekit.module.engagekit;

public final class R$layout {
    public static int engagekit_dialog = 2131624069;
    public static int engagekit_modal_dialog_template = 2131624070;
}
