/*
 * Static integer identifier for the module's single dialog style resource.
 */
package com.atlassian.mobilekit.module.engagekit;

public final class R$style {
    public static int engagekit_dialog_style = 2132149852;
}
