/*
 * Carries the toolbar's view-model state and the last opened media picker through Android view
 * state saving. writeToParcel writes the superclass state, then the toolbar state as a Parcelable,
 * then the picker as a string. The Parcel constructor reads them back in that same order, so the
 * two must change together. CREATOR lets the framework rebuild the object from a Parcel.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker

class EditorToolbarSavedState : AbsSavedState {
    val editorToolbarState: EditorToolbarVM.EditorToolbarState?
    val lastOpenedMediaPicker: EditorAnalyticsTracker.MediaPickerType?

    constructor(
        source: Parcel,
        classLoader: ClassLoader,
    ) : super(source, classLoader) {
        // Android 13 and later use the typed readParcelable overload. Older versions fall back to
        // the deprecated untyped one and cast, and either path can yield null.
        editorToolbarState = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                source.readParcelable(
                    EditorToolbarVM.EditorToolbarState::class.java.classLoader,
                    EditorToolbarVM.EditorToolbarState::class.java,
                )
            }

            else -> {
                @Suppress("DEPRECATION")
                source.readParcelable(EditorToolbarVM.EditorToolbarState::class.java.classLoader) as EditorToolbarVM.EditorToolbarState?
            }
        }
        // The picker round-trips as its pickerTypeString, and a null picker is written as a null
        // string.
        lastOpenedMediaPicker = EditorAnalyticsTracker.MediaPickerType
            .getTypeFromString(source.readString())
    }

    constructor(
        superState: Parcelable,
        editorToolbarState: EditorToolbarVM.EditorToolbarState,
        lastOpenedMediaPicker: EditorAnalyticsTracker.MediaPickerType?,
    ) : super(superState) {
        this.editorToolbarState = editorToolbarState
        this.lastOpenedMediaPicker = lastOpenedMediaPicker
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        super.writeToParcel(out, flags)
        out.writeParcelable(editorToolbarState, flags)
        out.writeString(lastOpenedMediaPicker?.pickerTypeString)
    }

    override fun describeContents(): Int = 0

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<EditorToolbarSavedState> =
            object : Parcelable.ClassLoaderCreator<EditorToolbarSavedState> {
                override fun createFromParcel(
                    source: Parcel,
                    loader: ClassLoader,
                ): EditorToolbarSavedState = EditorToolbarSavedState(source, loader)

                // Without a supplied loader, this falls back to the class loader that loaded this
                // class.
                override fun createFromParcel(source: Parcel): EditorToolbarSavedState =
                    EditorToolbarSavedState(source, EditorToolbarSavedState::class.java.classLoader!!)

                override fun newArray(size: Int): Array<EditorToolbarSavedState?> = arrayOfNulls(size)
            }
    }
}
