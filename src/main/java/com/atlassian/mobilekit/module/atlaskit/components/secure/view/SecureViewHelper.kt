package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.view.ActionMode

/**
 * The menu actions that would let text leave a secure view (copy, cut, share, select all), and the
 * wrapping of action mode callbacks so that these actions are removed.
 */
internal object SecureViewHelper {

    val restrictedIds: List<Int> = listOf(
        android.R.id.copy,
        android.R.id.cut,
        android.R.id.shareText,
        android.R.id.selectAll,
    )

    fun isRestricted(id: Int): Boolean = id in restrictedIds

    fun wrapTextViewCallback(callback: ActionMode.Callback?): ActionMode.Callback =
        SecureTextViewActionModeCallback2(callback?.let(::asCallback2))

    fun wrapCallback(callback: ActionMode.Callback?): ActionMode.Callback =
        SecureActionModeCallback2(callback?.let(::asCallback2))

    private fun asCallback2(callback: ActionMode.Callback): ActionMode.Callback2 =
        callback as? ActionMode.Callback2 ?: object : ActionMode.Callback2() {
            override fun onCreateActionMode(mode: ActionMode, menu: android.view.Menu) =
                callback.onCreateActionMode(mode, menu)

            override fun onPrepareActionMode(mode: ActionMode, menu: android.view.Menu) =
                callback.onPrepareActionMode(mode, menu)

            override fun onActionItemClicked(mode: ActionMode, item: android.view.MenuItem) =
                callback.onActionItemClicked(mode, item)

            override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroyActionMode(mode)
        }
}
