package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.editor.service.ActionParam

/**
 * Told each time an action item is checked or unchecked.
 */
fun interface OnActionCheckedListener {
    fun onActionChecked(param: ActionParam, checked: Boolean)
}
