/*
 * Pairs an optional media file with an error flag, both empty by default.
 */
package com.atlassian.editor.media.ui

import java.io.File

public data class MediaFileState(val file: File? = null, val error: Boolean = false)
