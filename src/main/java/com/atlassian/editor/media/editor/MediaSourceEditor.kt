package com.atlassian.editor.media.editor

import com.atlassian.editor.media.NativeEditorMediaUploader
import com.atlassian.editor.media.ui.MediaSource

/**
 * A media source that also supplies the editor's upload handler.
 */
interface MediaSourceEditor : MediaSource {
    /**
     * The uploader which may be attached to the editor for uploading media resources
     */
    val mediaUploader: NativeEditorMediaUploader
}
