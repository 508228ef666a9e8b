/*
 * Popup item holding a label and icon resource, a mutable enabled flag, and the action to run with
 * a toolbar callback.
 */
package com.atlassian.mobilekit.editor.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.atlassian.mobilekit.editor.toolbar.internal.PopupItem
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarCallback

internal class NativeEditorPopupItem(
    @StringRes override val label: Int,
    @DrawableRes override val icon: Int,
    override var isEnabled: Boolean,
    override val action: (ToolbarCallback) -> Unit
) : PopupItem
