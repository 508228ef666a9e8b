/*
 * Maps drawable names used by the editor to integer resource ids. The fields are public static but
 * not final, so readers fetch the current value at run time instead of having it inlined as a
 * compile-time constant, and any code may reassign them.
 */
package com.atlassian.mobilekit.editor;

public final class R$drawable {
    public static int ak_ne_bullet_primary=2131231392;
    public static int ak_ne_bullet_secondary=2131231393;
    public static int ak_ne_bullet_tertiary=2131231394;
    public static int ak_ne_chevron_down=2131231395;
    public static int ic_ne_collapse_column=2131231854;
    public static int ic_ne_collapse_row=2131231855;
    public static int ic_ne_column=2131231856;
    public static int ic_ne_error_icon=2131231858;
    public static int ic_ne_expand_column=2131231859;
    public static int ic_ne_expand_row=2131231860;
    public static int ic_ne_info_icon=2131231861;
    public static int ic_ne_insert_code=2131231862;
    public static int ic_ne_insert_info_panel=2131231863;
    public static int ic_ne_insert_quote=2131231864;
    public static int ic_ne_insert_status=2131231865;
    public static int ic_ne_insert_table=2131231866;
    public static int ic_ne_note_icon=2131231867;
    public static int ic_ne_success_icon=2131231868;
    public static int ic_ne_toolbar_delete=2131231870;
    public static int ic_ne_toolbar_error=2131231871;
    public static int ic_ne_toolbar_info=2131231872;
    public static int ic_ne_toolbar_note=2131231873;
    public static int ic_ne_toolbar_remove_emoji=2131231874;
    public static int ic_ne_toolbar_success=2131231875;
    public static int ic_ne_toolbar_warning=2131231876;
    public static int ic_ne_warning_icon=2131231877;
    /**
     * Listed last among the ic_ne_ names, though its value lies between ic_ne_success_icon and
     * ic_ne_toolbar_delete; the fields are not kept in value order.
     */
    public static int ic_ne_tip_icon=2131231869;
    public static int lol_error_icon=2131232258;
}
