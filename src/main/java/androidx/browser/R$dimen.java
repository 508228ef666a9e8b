/*
 * Integer dimension resource ids for the width and padding of the browser actions context menu.
 */
package androidx.browser;

public final class R$dimen {
    public static int browser_actions_context_menu_max_width = 2131165478;
    public static int browser_actions_context_menu_min_padding = 2131165479;
}
