/*
 * Shared editing support for expand node types that decides which title action the node toolbar
 * offers. Options start from the constructor and are replaced on each configure call. The
 * showInput flag is set by the callback handed to ExpandTitleEditAction. The next
 * additionalNodeActions call reads it to return ExpandTitleEditInputAction instead, then clears
 * it.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Expand
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.ExpandOptions
import com.atlassian.mobilekit.renderer.ui.nodes.ExpandItemState

sealed class ExpandTypeEditableSupport<T : Expand>(options: ExpandOptions) : EditableSupport<T> {

    var options = options
        private set

    private var showInput: Boolean = false
    private val displayInput: () -> Unit =
        {
            showInput = true
        }

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // Falls back to default ExpandOptions when none is configured, replacing whatever options
        // were held before.
        this.options = configurationProvider.configuration(ExpandOptions::class) ?: ExpandOptions()
    }

    override fun additionalNodeActions(
        node: T,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ) = listOfNotNull(
        // The title input is shown once editing was requested or the title was tapped.
        if (!showInput && (nodeData as? ExpandItemState)?.editable != true) {
            ExpandTitleEditAction(displayInput).takeIf { options.enableEdit }
        } else {
            ExpandTitleEditInputAction(node).takeIf { options.enableEdit }
        },
    ).also {
        // Reset after every build, so a requested input lasts for exactly one toolbar build.
        showInput = false
    }
}
