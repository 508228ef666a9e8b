package com.atlassian.mobilekit.editor.toolbar

/**
 * Without a toolbar the item is shown disabled, and its click sends nothing.
 */
internal fun MenuToolbarItem.toPopupItem(nativeEditorToolbar: NativeEditorToolbar?) =
    NativeEditorPopupItem(this.name, this.icon, nativeEditorToolbar != null && enabled) {
        nativeEditorToolbar?.onToolbarCommand?.invoke(ToolbarCommand.MenuItemToolbarCommand(this@toPopupItem))
    }
