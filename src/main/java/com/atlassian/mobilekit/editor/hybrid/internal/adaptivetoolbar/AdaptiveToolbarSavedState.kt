/*
 * Wraps the toolbar state in a view's saved-state parcel so it survives recreation. writeToParcel
 * writes the parent's state first and then the toolbar state as a parcelable, and the Parcel
 * constructor reads them back in that order.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState

internal class AdaptiveToolbarSavedState : AbsSavedState {
    val state: AdaptiveToolbarState

    constructor(superState: Parcelable, state: AdaptiveToolbarState) : super(superState) {
        this.state = state
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        val classLoader: ClassLoader? = AdaptiveToolbarState::class.java.getClassLoader()
        // If the parcel holds no state, a fresh, empty state is used instead of null.
        state = source.readParcelable<AdaptiveToolbarState>(classLoader) ?: AdaptiveToolbarState()
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        super.writeToParcel(parcel, flags)
        // Must come after the parent's write, because the reading constructor calls super before
        // it reads this value.
        parcel.writeParcelable(state, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarSavedState> {
        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarSavedState {
            return AdaptiveToolbarSavedState(parcel, AdaptiveToolbarSavedState::class.java.getClassLoader())
        }

        override fun newArray(size: Int): Array<AdaptiveToolbarSavedState?> {
            return arrayOfNulls<AdaptiveToolbarSavedState>(size)
        }
    }
}
