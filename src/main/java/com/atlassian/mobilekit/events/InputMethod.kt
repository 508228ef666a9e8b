/*
 * Lists the ways an editor action can be triggered, each paired with a string title.
 */
package com.atlassian.mobilekit.events

enum class InputMethod(val title: String) {
    INSERT_MENU("insertMenu"),
    QUICK_INSERT("quickInsert"),
    TOOLBAR("toolbar"),
    KEYBOARD("keyboard"),
    KEYBOARD_SHORTCUT("shortcut"),
    FLOATING_TOOLBAR("floatingToolbar"),
    AUTOFORMATTING("autoformatting"),
    ;

    companion object {
        /**
         * Searches the constants in declaration order for an exact, case-sensitive title match and
         * returns null when none has that title.
         */
        fun fromTitle(title: String) = InputMethod.values().find { it.title == title }
    }
}
