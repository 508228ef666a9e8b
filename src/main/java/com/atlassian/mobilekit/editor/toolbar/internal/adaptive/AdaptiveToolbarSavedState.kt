/*
 * Carries an AdaptiveToolbarState through view state saving by appending it, as a nested
 * Parcelable, after the state written by AbsSavedState. The parcel constructor reads it back from
 * that position. On API 33 and above it uses the typed readParcelable overload. When nothing can
 * be read, it falls back to an empty AdaptiveToolbarState.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState

internal class AdaptiveToolbarSavedState : AbsSavedState {
    val state: AdaptiveToolbarState

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        val restored: AdaptiveToolbarState? = if (Build.VERSION.SDK_INT >= 33) {
            source.readParcelable(AdaptiveToolbarState::class.java.classLoader, AdaptiveToolbarState::class.java)
        } else {
            source.readParcelable(AdaptiveToolbarState::class.java.classLoader)
        }
        state = restored ?: AdaptiveToolbarState()
    }

    constructor(superState: Parcelable, state: AdaptiveToolbarState) : super(superState) {
        this.state = state
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parent state must go first because the parcel constructor's super call reads it
        // before the toolbar state.
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(state, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarSavedState> {
        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarSavedState {
            return AdaptiveToolbarSavedState(parcel, AdaptiveToolbarSavedState::class.java.classLoader)
        }

        override fun newArray(size: Int): Array<AdaptiveToolbarSavedState?> = arrayOfNulls(size)
    }
}
