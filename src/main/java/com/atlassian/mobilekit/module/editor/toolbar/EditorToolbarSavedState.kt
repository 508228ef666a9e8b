/*
 * Keeps the toolbar's view model state, the content configuration integer and the last opened
 * media picker across a restore, layered on top of the parent's AbsSavedState. The fields are
 * written in the order config, toolbar state, picker string, and the parcel constructor reads them
 * back in that same order.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker

class EditorToolbarSavedState : AbsSavedState {

    val editorToolbarState: EditorToolbarVM.EditorToolbarState?
    val config: Int
    val lastOpenedMediaPicker: EditorAnalyticsTracker.MediaPickerType?

    constructor(
        superState: Parcelable,
        editorToolbarState: EditorToolbarVM.EditorToolbarState,
        config: Int,
        lastOpenedMediaPicker: EditorAnalyticsTracker.MediaPickerType?
    ) : super(superState) {
        this.config = config
        this.editorToolbarState = editorToolbarState
        this.lastOpenedMediaPicker = lastOpenedMediaPicker
    }

    /**
     * Reads must follow the order used by writeToParcel exactly: first the integer, then the
     * parcelable using the state class's loader, then the picker's type string, which
     * getTypeFromString maps back to a type.
     */
    constructor(source: Parcel, classLoader: ClassLoader) : super(source, classLoader) {
        this.config = source.readInt()
        this.editorToolbarState = source.readParcelable(
            EditorToolbarVM.EditorToolbarState::class.java.classLoader
        )
        this.lastOpenedMediaPicker = EditorAnalyticsTracker.MediaPickerType.getTypeFromString(source.readString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(config)
        out.writeParcelable(editorToolbarState, flags)
        // The picker is stored as its pickerTypeString, or as null when no picker was recorded.
        out.writeString(lastOpenedMediaPicker?.pickerTypeString)
    }

    override fun describeContents(): Int = 0

    /**
     * The single-argument createFromParcel falls back to this class's own class loader.
     */
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<EditorToolbarSavedState> =
            object : Parcelable.ClassLoaderCreator<EditorToolbarSavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): EditorToolbarSavedState {
                    return EditorToolbarSavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): EditorToolbarSavedState {
                    return EditorToolbarSavedState(source, EditorToolbarSavedState::class.java.classLoader!!)
                }

                override fun newArray(size: Int): Array<EditorToolbarSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
