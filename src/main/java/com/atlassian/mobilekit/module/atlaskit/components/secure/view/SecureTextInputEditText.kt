/*
 * Strips copy, cut, share and select all from a TextInputEditText's menus. Every action mode
 * callback, including the null set in init, is wrapped by SecureViewHelper before the platform
 * gets it. onTextContextMenuItem refuses those ids, so a shortcut or menu item for them returns
 * false without acting.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import com.google.android.material.textfield.TextInputEditText

/**
 * A TextInputEditText whose copy, cut, share and select-all actions are removed from its menus and refused.
 */
open class SecureTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {

    init {
        // Setting null goes through the overrides below, so a view nobody configures still gets
        // the wrapping callbacks.
        customSelectionActionModeCallback = null
        customInsertionActionModeCallback = null
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        super.setCustomSelectionActionModeCallback(SecureViewHelper.wrapTextViewCallback(actionModeCallback))
    }

    override fun setCustomInsertionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        super.setCustomInsertionActionModeCallback(SecureViewHelper.wrapTextViewCallback(actionModeCallback))
    }

    /**
     * Returning false reports the item as unhandled, and the super call that would act on it is
     * skipped.
     */
    override fun onTextContextMenuItem(id: Int): Boolean =
        if (SecureViewHelper.isRestricted(id)) false else super.onTextContextMenuItem(id)
}
