/*
 * Declares what an experiments integration supplies, a client and a prefix, and the editor events
 * it receives: selection changes, renders, and the opening of three menus.
 */
package com.atlassian.mobilekit.configuration

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.prosemirror.state.Selection

interface AdfExperiments {
    val experimentsClient: ExperimentsClient
    val prefix: String
    fun selectionChanged(selection: Selection, state: AdfEditorState)
    fun editorRendered(editorState: AdfEditorState)
    fun quickInsertMenuOpened()
    fun styleMenuOpened()
    fun insertMenuOpened()
}
