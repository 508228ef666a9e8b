package com.atlassian.editor.media.editor

import com.atlassian.editor.media.NativeEditorMediaUploader
import com.atlassian.editor.media.adf.Media
import com.atlassian.editor.media.adf.MediaGroup
import com.atlassian.editor.media.adf.MediaGroupNodeSupport
import com.atlassian.editor.media.adf.MediaNodeSupport
import com.atlassian.editor.media.adf.MediaSingle
import com.atlassian.editor.media.adf.MediaSingleNodeSupport
import com.atlassian.editor.media.adf.MediaType
import com.atlassian.editor.media.getDataFetcherKey
import com.atlassian.editor.media.updateMediaItemState
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.transforms.schema
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.StateAction
import com.atlassian.mobilekit.editor.UnsubmittableReason
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertEmptyNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertParagraphIfDocEmpty
import com.atlassian.mobilekit.editor.actions.nodes.utils.isSelectionAtEndOfNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.isSelectionAtStartOfNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.editor.actions.nodes.utils.replaceNode
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader.UploaderProgress
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Transaction

/**
 * Inserts media to the position of the last clicked  content (e.g cursor) and updates selection
 * @param offset the offset to the positioning of the last clicked content.
 * @param attrs the attributes of the of the new [MediaSingle] that will be created.
 * @return a [Pair] of the new [MediaSingle] and [Media] inserted in the transaction
 *
 */
public fun Transaction.insertMediaSingleAtCursor(
    offset: Int?,
    attrs: Map<String, Any?>,
): Pair<MediaSingle, Media> {
    // Runs first so an empty document gains a paragraph before the selection is read.
    insertParagraphIfDocEmpty()
    val media = createMediaSingle(attrs)
    val mediaSingle = media.first
    val selectedNode = selection.node()
    // Stays null when nothing resolves, which sends the insert to the final branch.
    val selectedNodePosition = selectedNode?.let { doc.resolve(it) }

    when {
        // The start check comes first, so a selection meeting both the start and end tests is
        // treated as start.
        selectedNodePosition != null && isSelectionAtStartOfNode(
            selectedNodePosition,
        ) -> {
            insertMediaAtStart(this, mediaSingle, selectedNode!!, offset)
        }

        selectedNodePosition != null && isSelectionAtEndOfNode(
            selectedNodePosition,
            selectedNode!!,
        ) -> {
            insertMediaAtEnd(
                this,
                selection._to.pos,
                mediaSingle,
                offset,
            )
        }

        // If node not at start or end of another node we simply insert after it
        else ->
            insertNode(
                mediaSingle,
                selection._to.pos,
                (offset ?: 0) + 1,
            )
    }

    // Hands back the same nodes that were placed in the transaction, so callers can read their
    // ids.
    return media
}

/**
 * Creates a [MediaSingle] node wrapping a new [Media] node
 *
 * @param attrs the attributes for this new node. Common examples for these attributes is:
 * the "id" of the file, the "type" of the node and the "collection" where the file is uploaded.
 * Check [MediaNodeSupport] for the complete list of attributes.
 * @return a [Pair] of the new [MediaSingle] and its [Media] node.
 */
public fun Transaction.createMediaSingle(
    attrs: Map<String, Any?>,
): Pair<MediaSingle, Media> {
    val newMediaNode = createMediaNode(this, attrs)
    // Layout is always "center"; attrs apply only to the inner Media.
    val newMediaSingle =
        schema.node(
            MediaSingleNodeSupport.name,
            mapOf("layout" to "center"),
            Fragment.from(newMediaNode),
        ) as MediaSingle
    return newMediaSingle to newMediaNode
}

/**
 * Creates a new [MediaGroup] node
 *
 * @param transaction the [Transaction] to do the creation on.
 * @return the new [MediaGroup] generated node by this function.
 */
private fun createMediaGroup(
    transaction: Transaction,
    newMediaGroups: List<Media>,
): MediaGroup {
    return transaction.schema.node(
        MediaGroupNodeSupport.name,
        content = newMediaGroups,
    ) as MediaGroup
}

/**
 * Creates a new [Media] node
 *
 * @param transaction the [Transaction] to do the creation on.
 * @param attrs the attributes for this new node. Common examples for these attributes is:
 * the "id" of the file, the "type" of the node and the "collection" where the file is uploaded.
 * Check [MediaNodeSupport] for the complete list of attributes.
 * @return the new [Media] generated node by this function.
 */
private fun createMediaNode(
    transaction: Transaction,
    attrs: Map<String, Any?>,
): Media {
    return transaction.schema.node(MediaNodeSupport.name, attrs) as Media
}

/**
 * Inserts a group of media to the position of the last clicked content (e.g cursor) and updates selection
 * @param transaction the [Transaction] to do the insertion on.
 * @param attrsPerMedia the attributes of each [Media] that will be created.
 * @return a [Pair] of the new [MediaGroup] and [Media] inserted in the transaction
 *
 */
private fun insertMediaGroupAtCursor(
    transaction: Transaction,
    attrsPerMedia: List<Map<String, Any?>>,
): Pair<MediaGroup, List<Media>> {
    transaction.insertParagraphIfDocEmpty()
    val selectedNode = transaction.selection.node()
    val newMediaNodes = attrsPerMedia.map { attrs -> createMediaNode(transaction, attrs) }

    // When a Media inside a MediaGroup is node-selected, the new media join that group instead of
    // a new group being built.
    return if (transaction.selection is NodeSelection && selectedNode is Media && transaction.selection._from.parent is MediaGroup) {
        val parentMediaGroup = transaction.selection._from.parent as MediaGroup
        // Iterates in reverse, each insert targeting the selection end as it stands at that
        // moment.
        newMediaNodes.reversed().forEach { media ->
            transaction.insertNode(media, transaction.selection.to, null)
        }
        // Selects the last new media; if it cannot be resolved, the selection is left unchanged.
        transaction.doc.resolve(newMediaNodes.last())?.let { position ->
            transaction.selection = NodeSelection(position)
        }
        // Returns the existing parent group, not a newly created one.
        parentMediaGroup to newMediaNodes
    } else {
        val newMediaGroup = createMediaGroup(transaction, newMediaNodes)
        // Used as the cursor offset. A group of two leaf Media nodes has a nodeSize of 4 (1 + 1 +
        // 2), so the final branch passes 5.
        val mediaGroupLength = newMediaGroup.nodeSize
        val selectedNodePosition = selectedNode?.let { transaction.doc.resolve(it) }
        when {
            selectedNodePosition != null && transaction.isSelectionAtStartOfNode(
                selectedNodePosition,
            ) -> {
                insertMediaAtStart(transaction, newMediaGroup, selectedNode!!, mediaGroupLength)
            }

            selectedNodePosition != null && transaction.isSelectionAtEndOfNode(
                selectedNodePosition,
                selectedNode!!,
            ) -> {
                insertMediaAtEnd(
                    transaction,
                    transaction.selection._to.pos,
                    newMediaGroup,
                    mediaGroupLength,
                )
            }

            // If node not at start or end of another node we simply insert after it
            else ->
                transaction.insertNode(
                    newMediaGroup,
                    transaction.selection._to.pos,
                    mediaGroupLength + 1,
                )
        }
        newMediaGroup to newMediaNodes
    }
}

/**
 * Replaces the selected node with a media node and inserts the selected node again after it
 * @param transaction Transaction to the doc and update the selection
 * @param media The new [MediaSingle]
 * @param selectedNode The node that the cursor is currently at the start of
 * @param cursorOffset The offset to the position of the last clicked content. Offset is needed because when you move the cursor,
 *                     the transaction.selection.to will have moved to the base of the node.
 */
private fun insertMediaAtStart(
    transaction: Transaction,
    media: Node,
    selectedNode: Node,
    cursorOffset: Int?,
) {
    // A null offset counts as 0, so the offset used is at least 1.
    transaction.replaceNode(
        media,
        selectedNode,
        (cursorOffset ?: 0) + 1,
        true,
    )
    // Puts the replaced node back at the new selection end, so its content ends up after the
    // media.
    transaction.insertNode(selectedNode, transaction.selection._to.pos)
}

/**
 * Inserts the media at the given position followed by a new empty paragraph
 * @param transaction Transaction to the doc and update the selection
 * @param insertionPositionHint position to insert the media at
 * @param media The new [MediaSingle]
 * @param cursorOffset The offset to the position of the last clicked content. Offset is needed
 * because when you move the cursor, the transaction.selection.to will have moved to the base of the node.
 */
private fun insertMediaAtEnd(
    transaction: Transaction,
    insertionPositionHint: Int,
    media: Node,
    cursorOffset: Int?,
) {
    transaction.insertNode(
        media,
        insertionPositionHint,
        cursorOffset,
    )
    // Places an empty paragraph at the selection end once the media is in.
    transaction.insertEmptyNode(
        nodeName = ParagraphNodeSupport.name,
        textOnly = true,
        positionToInsert = transaction.selection.to,
    )
}

/**
 * Creates media nodes in the document for the given files, then uploads the files
 * and associates them with the media nodes.
 *
 * If the file supports metadata attributes, we will apply them to the insert.
 *
 * @param uploadItems list of files to add to editor and upload. Nothing happens if it is empty.
 * @param mediaUploader uploader to use
 */
public fun addToDocAndUpload(
    state: AdfEditorState,
    uploadItems: List<MediaUploadItem>,
    mediaUploader: NativeEditorMediaUploader,
    allowMetadata: Boolean,
) {
    // An empty list changes nothing and starts no upload.
    if (uploadItems.isEmpty()) {
        return
    }
    // Without a collection, nothing is inserted and nothing is uploaded.
    val collectionName = mediaUploader.mediaCollection?.name ?: return
    val stateAction = state.stateAction
    // One item that is neither image nor video puts every item into a single group. For example,
    // two images and a PDF give one group of three media, while two images alone give two
    // MediaSingle nodes.
    val useMediaGroup = uploadItems.any { MimeType.getMediaType(it.mimeType) !in listOf(MimeType.MediaType.IMAGE, MimeType.MediaType.VIDEO) }
    state.applyTransaction {
        val uploadItemToMediaNodeAndAttrs: List<Pair<MediaUploadItem, Media>> = if (useMediaGroup) {
            val attrsPerMedia = uploadItems.map {
                buildAttrs(it, collectionName, allowMetadata)
            }
            val newMediaNodes = insertMediaGroupAtCursor(this, attrsPerMedia).second
            // The pairing depends on there being one Media per upload item, in the same order,
            // which the map above guarantees.
            uploadItems.zip(newMediaNodes)
        } else {
            uploadItems.map { uploadItem ->
                val attrs = buildAttrs(uploadItem, collectionName, allowMetadata)
                // Each item gets its own MediaSingle, placed from the selection left by the
                // previous insert.
                val newMediaNode = insertMediaSingleAtCursor(3, attrs).second
                uploadItem to newMediaNode
            }
        }
        // Pending state and listeners are set inside the transaction, before the upload call
        // below, so no upload event can arrive for an unregistered node.
        uploadItemToMediaNodeAndAttrs.forEach { (item, newMediaNode) ->
            val tempId = newMediaNode.nodeId
            val mediaType = MimeType.getMediaType(item.mimeType)
            state.updateMediaItemState(
                key = tempId,
                uploading = true,
            )
            state.nodesLoadedKeys[tempId] = newMediaNode.getDataFetcherKey()
            // Marks the node as unsubmittable until its listener changes this state.
            state.unsubmittableNodes[tempId] = UnsubmittableReason.UPLOAD_PENDING
            mediaUploader.setListenerForItem(
                item,
                uploadListener = uploadListener(
                    mediaType = mediaType,
                    actions = stateAction,
                    tempId = tempId,
                ),
            )
        }
    }
    // Upload to network
    mediaUploader.uploadAndFinalize(uploadItems)
}

/**
 * Build a map of attributes for a MediaUploadItem so that parameters to insert can be added onto it
 */
private fun buildAttrs(
    uploadItem: MediaUploadItem,
    collectionName: String,
    allowMetadata: Boolean,
): Map<String, Any?> {
    // "alt" always starts empty, and "id" is the upload item's key.
    return buildMap {
        put("type", MediaType.FILE.label)
        put("id", uploadItem.key)
        put("alt", "")
        put("collection", collectionName)
        // Mime type and file name are added only when metadata is allowed.
        if (allowMetadata) {
            put("__fileMimeType", uploadItem.mimeType)
            put("__fileName", uploadItem.name)
        }
    }
}

/**
 * Keeps the node's media item state in step with its upload: progress while it runs, an error
 * that blocks submitting, and on success the finished state (with a processing phase still shown
 * for the types that have a delay), after which the node may be submitted.
 */
private fun uploadListener(
    mediaType: MimeType.MediaType,
    actions: StateAction,
    tempId: NodeId,
): (UploaderProgress?, MediaFile?, MediaServicesError?) -> Unit = { progress, mediaFile, error ->
    actions.doActionWithState { state ->
        when {
            error != null -> {
                state.updateMediaItemState(key = tempId, uploading = true, error = true, mediaType = mediaType)
                state.unsubmittableNodes[tempId] = UnsubmittableReason.UPLOAD_ERROR
            }
            mediaFile != null -> {
                state.updateMediaItemState(
                    key = tempId,
                    uploading = getDelay(mediaType) != null,
                    progress = 100.0,
                    mediaType = mediaType,
                )
                state.unsubmittableNodes.remove(tempId)
            }
            progress != null -> state.updateMediaItemState(
                key = tempId,
                uploading = true,
                progress = progress.primaryProgress,
                mediaType = mediaType,
            )
        }
    }
}

/**
 * Values are milliseconds; media types without a mapping return null.
 */
public fun getDelay(type: MimeType.MediaType) =
    when (type) {
        MimeType.MediaType.IMAGE -> IMAGE_UPLOAD_ANIMATION_TIME
        MimeType.MediaType.VIDEO -> VIDEO_UPLOAD_ANIMATION_TIME
        MimeType.MediaType.DOCUMENT -> FILE_UPLOAD_ANIMATION_TIME
        else -> null
    }

private const val IMAGE_UPLOAD_ANIMATION_TIME = 5000 // 5 seconds
private const val VIDEO_UPLOAD_ANIMATION_TIME = 10000 // 10 seconds
private const val FILE_UPLOAD_ANIMATION_TIME = 5000 // 5 seconds
