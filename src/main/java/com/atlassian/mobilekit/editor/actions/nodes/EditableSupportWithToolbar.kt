/*
 * Adds a nullable, overridable toolbar slot to EditableSupport, null until assigned.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.prosemirror.model.Node

abstract class EditableSupportWithToolbar<T : Node> : EditableSupport<T> {
    open var toolbar: NativeEditorToolbar? = null
}
