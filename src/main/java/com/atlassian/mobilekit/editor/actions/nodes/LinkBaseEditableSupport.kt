/*
 * Builds the link actions shared by link node supports. configure refreshes the options and
 * selection listener from the composition. additionalNodeActions turns a link's url, text and
 * optional unlink action into an ordered action list.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.LinkOptions
import com.atlassian.mobilekit.editor.LocalSelectionListener
import com.atlassian.mobilekit.editor.SelectionListener
import com.atlassian.prosemirror.model.Node

abstract class LinkBaseEditableSupport<T : Node>(
    private var options: LinkOptions
) : EditableSupportWithToolbar<T>() {
    private var selectionListener: SelectionListener? = null

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // Replaces the constructor options; when no LinkOptions is configured, the defaults apply.
        options = configurationProvider.configuration(LinkOptions::class) ?: LinkOptions()
        selectionListener = LocalSelectionListener.current
    }

    fun additionalNodeActions(url: String?, text: String?, unlinkAction: UnlinkAction?,
                              editorState: AdfEditorState): List<NodeAction<*>> {
        return if (options.enableEdit && toolbar?.linkToolbarHandler != null) {
            // Nulls are dropped. A link with a null url but an unlink action yields Edit,
            // Separator, Unlink, and each Separator appears only when the action after it is
            // present.
            listOfNotNull(
                EditLinkAction(url, text, toolbar!!, editorState),
                Separator.takeIf { selectionListener != null && url != null },
                if (selectionListener != null && url != null) OpenLinkAction(url, selectionListener!!) else null,
                Separator.takeIf { unlinkAction != null },
                unlinkAction
            )
        } else {
            emptyList()
        }
    }
}
