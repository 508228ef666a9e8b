/*
 * Carries the editor's content and selection payload through view state saving, stored in the
 * parcel as gzipped byte arrays. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them, content first, then selection.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import com.atlassian.mobilekit.hybrid.core.gzip
import com.atlassian.mobilekit.hybrid.core.unGzip

internal class ContentSavedState : AbsSavedState {
    val content: String?
    val selectionPayload: String

    constructor(superState: Parcelable, content: String?, selectionPayload: String) : super(superState) {
        this.content = content
        this.selectionPayload = selectionPayload
    }

    constructor(source: Parcel, loadedClassLoader: ClassLoader?) : super(source, loadedClassLoader) {
        // A null content is written as a null array and read back as null.
        content = source.createByteArray()?.unGzip()
        // A missing selection array falls back to an empty string, so selectionPayload is never
        // null.
        selectionPayload = source.createByteArray()?.unGzip() ?: ""
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByteArray(content?.gzip())
        out.writeByteArray(selectionPayload.gzip())
    }

    /**
     * Parcelable requires this CREATOR; it restores using this class's own class loader.
     */
    companion object CREATOR : Parcelable.Creator<ContentSavedState> {
        override fun createFromParcel(parcel: Parcel): ContentSavedState {
            return ContentSavedState(parcel, ContentSavedState::class.java.classLoader)
        }

        override fun newArray(size: Int): Array<ContentSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
