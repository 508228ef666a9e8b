/*
 * Provides editing support for MediaSingle nodes: layout actions for a selected node, insert-menu
 * and quick-insert entries, toolbar commands, and rewriting of link marks when raw content is
 * processed. configure reads MediaSingleOptions and the inline-image flag, and setupWithState
 * builds the MediaActivityLauncher that every insert action is constructed with. Each action takes
 * activityLauncher as it is when the action is created. Toolbar lambdas create their action only
 * when invoked, so they pick up a launcher set after the toolbar was attached. processRawValue
 * walks the node tree recursively and moves a MediaSingle's link mark onto its first Media child.
 */
package com.atlassian.editor.media.editor

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.editor.media.MediaSupport
import com.atlassian.editor.media.R
import com.atlassian.editor.media.adf.Media
import com.atlassian.editor.media.adf.MediaLayoutType
import com.atlassian.editor.media.adf.MediaSingle
import com.atlassian.mobilekit.adf.schema.marks.LinkMarkSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.MediaSingleOptions
import com.atlassian.mobilekit.editor.actions.nodes.EditableSupportWithToolbar
import com.atlassian.mobilekit.editor.actions.nodes.NodeAction
import com.atlassian.mobilekit.editor.actions.nodes.Separator
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbarCallback
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.ToolbarCommand
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.mobilekit.editor.toolbar.R as ToolbarR

class MediaSingleEditableSupport(
    private var options: MediaSingleOptions = MediaSingleOptions(),
    private val mediaSource: MediaSourceEditor,
    private val hasCamera: Boolean = true,
    private val requestPerms: Boolean = false,
    private var allowInlineImages: Boolean = false,
) : EditableSupportWithToolbar<MediaSingle>() {
    /**
     * Stays null until setupWithState runs, so insert actions built before then receive a null
     * launcher.
     */
    var activityLauncher: MediaActivityLauncher? = null
        private set

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // Any options from the constructor are replaced here, with defaults when the provider has
        // no MediaSingleOptions.
        this.options = configurationProvider.configuration(MediaSingleOptions::class) ?: MediaSingleOptions()
        // allowInlineImages only changes when the provider is an AdfEditorConfiguration; otherwise
        // it keeps its current value.
        val adfConfig = configurationProvider as? AdfEditorConfiguration
        adfConfig?.let {
            allowInlineImages = adfConfig.allowInlineImages
        }
    }

    override var toolbar: NativeEditorToolbar?
        get() = super.toolbar
        set(value) {
            // The old callback's commands are nulled before the swap and the new callback's are
            // set after it. This leaves only the current toolbar with live insert commands.
            updateToolbar(super.toolbar?.callback, true)
            super.toolbar = value
            updateToolbar(value?.callback, false)
        }

    /**
     * With setToNull true, all three commands are cleared. Otherwise the attach and file commands
     * are always set, and the camera command is set only when hasCamera is true.
     */
    private fun updateToolbar(callback: NativeEditorToolbarCallback?, setToNull: Boolean) {
        callback?.apply {
            insertCameraCommand = if (setToNull || !hasCamera) {
                null
            } else {
                {
                    // The action is built on each invocation, so it uses the launcher current at
                    // that moment.
                    onToolbarCommand(
                        ToolbarCommand.MenuItemToolbarCommand(
                            InsertCameraStillMenuAction(activityLauncher, requestPerms).menuItem
                        )
                    )
                }
            }
            insertFileCommand = if (setToNull) {
                null
            } else {
                {
                    onToolbarCommand(
                        ToolbarCommand.MenuItemToolbarCommand(InsertDocumentMenuAction(activityLauncher).menuItem)
                    )
                }
            }
            insertAttachCommand = if (!setToNull) {
                {
                    onToolbarCommand(
                        ToolbarCommand.MenuItemToolbarCommand(InsertPhotoMenuAction(activityLauncher).menuItem)
                    )
                }
            } else {
                null
            }
        }
    }

    /**
     * The result keeps a fixed order: the inline dropdown when allowInlineImages is set, then
     * start/center/end when enableEdit is set, then a separator and the two wrap actions when
     * enableWrap is set. Each layout action is flagged as active when it matches node.layout. For
     * example, with only enableEdit true and layout CENTER, this returns three actions and only
     * the center one is active.
     */
    override fun additionalNodeActions(
        node: MediaSingle,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ): List<NodeAction<out Node>> =
        listOfIf(allowInlineImages, MediaOptionsDropdownAction(false, allowInlineImages)) +
            listOfIf(
                options.enableEdit,
                MediaLayoutAction(
                    MediaLayoutType.START,
                    node.layout == MediaLayoutType.START,
                    R.string.editor_media_layout_type_left,
                    ToolbarR.drawable.ic_toolbar_align_image_left
                ),
                MediaLayoutAction(
                    MediaLayoutType.CENTER,
                    node.layout == MediaLayoutType.CENTER,
                    R.string.editor_media_layout_type_center,
                    ToolbarR.drawable.ic_toolbar_align_image_center
                ),
                MediaLayoutAction(
                    MediaLayoutType.END,
                    node.layout == MediaLayoutType.END,
                    R.string.editor_media_layout_type_right,
                    ToolbarR.drawable.ic_toolbar_align_image_right
                )
            ) +
            listOfIf(
                options.enableWrap,
                Separator,
                MediaLayoutAction(
                    MediaLayoutType.WRAP_LEFT,
                    node.layout == MediaLayoutType.WRAP_LEFT,
                    R.string.editor_media_layout_type_wrap_left,
                    ToolbarR.drawable.ic_toolbar_media_wrap_left
                ),
                MediaLayoutAction(
                    MediaLayoutType.WRAP_RIGHT,
                    node.layout == MediaLayoutType.WRAP_RIGHT,
                    R.string.editor_media_layout_type_wrap_right,
                    ToolbarR.drawable.ic_toolbar_media_wrap_right
                )
            )

    /**
     * The result is empty when enableAdd is false; camera still and video are also left out when
     * hasCamera is false, leaving photo and document.
     */
    override fun insertMenuItems(): List<MenuToolbarItem> {
        return listOfNotNull(
            InsertCameraStillMenuAction(activityLauncher, requestPerms).menuItem.takeIf { hasCamera && options.enableAdd },
            InsertCameraVideoMenuAction(activityLauncher, requestPerms).menuItem.takeIf { hasCamera && options.enableAdd },
            InsertPhotoMenuAction(activityLauncher).menuItem.takeIf { options.enableAdd },
            InsertDocumentMenuAction(activityLauncher).menuItem.takeIf { options.enableAdd }
        )
    }

    /**
     * Yields a single photo quick-insert entry when enableAdd is true, otherwise an empty list.
     */
    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> {
        return listOfIf(
            options.enableAdd,
            QuickInsertToolbarItem(
                QuickInsertOption.MEDIA,
                com.atlassian.mobilekit.editor.core.R.string.editor_insert_menu_insert_photo,
                InsertPhotoMenuAction(activityLauncher)
            )
        )
    }

    @Composable
    override fun setupWithState(
        state: AdfEditorState,
        config: AdfEditorConfiguration
    ) {
        // The current allowInlineImages value and this state are handed to the launcher, which
        // replaces any earlier launcher.
        activityLauncher = MediaActivityLauncher(
            mediaSource.mediaUploader,
            state,
            allowInlineImages,
            with(MediaSupport) { config.toMediaNativeEditorConfiguration() }
        )
    }

    /**
     * A node is rebuilt only when it or some descendant changed, and change is detected solely by
     * comparing nodeId. When nothing changed, updatedNode is returned with its original content.
     */
    override fun processRawValue(node: Node): Node {
        val updatedNode = transformMediaLinkMarks(node)
        var hasChanged = updatedNode.nodeId != node.nodeId
        val newContent = mutableListOf<Node>()
        // The recursion visits every child, including a Media child that just received a moved
        // link mark.
        updatedNode.content.forEach { child: Node, _, _ ->
            val processedNode = processRawValue(child)
            newContent.add(processedNode)
            hasChanged = hasChanged || processedNode.nodeId != child.nodeId
        }
        if (hasChanged) {
            return updatedNode.copy(Fragment.from(newContent))
        }
        return updatedNode
    }

    private fun linkMarkFromNode(node: Node): Mark? {
        val marks = node.marks
        // When several link marks are present, the last one is taken.
        return marks.findLast { it.type.name == LinkMarkSupport.name }
    }

    /**
     * Moves the link mark of a MediaSingle onto its first Media child, unless that
     * child already carries a link mark; the MediaSingle itself loses its link mark.
     */
    private fun transformMediaLinkMarks(node: Node): Node {
        if (node !is MediaSingle) return node
        val mediaSingleLinkMark = linkMarkFromNode(node) ?: return node
        val newMediaSingleMarks = node.marks.filter { it.type.name != LinkMarkSupport.name }
        val newMediaSingle = node.mark(newMediaSingleMarks)
        // When the first child is not a Media node, the link mark is simply dropped from the
        // MediaSingle.
        val media = node.content.firstChild as? Media ?: return newMediaSingle
        val mediaHasLinkMark = linkMarkFromNode(media) != null
        if (mediaHasLinkMark) return newMediaSingle

        // The moved mark is appended after the Media node's existing marks.
        val newMediaMarks = media.marks + mediaSingleLinkMark
        val newMedia = media.mark(newMediaMarks)
        // Only index 0 is replaced; any further children keep their position.
        val newContent = newMediaSingle.content.replaceChild(0, newMedia)
        return newMediaSingle.copy(Fragment.from(newContent))
    }
}
