/*
 * Holds the keyboard's wanted and measured visibility in a LiveData, so lifecycle-bound observers
 * see each change. Updates go through keyboardVisible, which writes only when the value changes
 * and sets both fields to that same value. The state class can be parceled as two ints.
 */
package com.atlassian.mobilekit.editor.core.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import android.os.Parcel
import android.os.Parcelable

/**
 * ViewModel for the on-screen keyboard states.
 */
class KeyboardStateVM {

    /**
     * Starts with both flags false and is never set to null here, so the non-null assertion in the
     * state getter holds.
     */
    private val stateLiveData = MutableLiveData(KeyboardState())

    /**
     * The current keyboard state; observers registered through [observeState] get each change.
     */
    var state: KeyboardState
        get() = stateLiveData.value!!
        private set(value) {
            stateLiveData.value = value
        }

    /**
     * Whether the keyboard is on screen; setting a new value updates [state], and the wanted
     * keyboard state follows it.
     */
    var keyboardVisible: Boolean
        get() = state.keyboardVisible
        set(value) {
            // Because both fields are set equal, a measured change never leaves a mismatch for
            // observers to act on.
            if (state.keyboardVisible != value) state = state.copy(showKeyboard = value, keyboardVisible = value)
        }

    fun observeState(lifecycleOwner: LifecycleOwner, observer: Observer<KeyboardState>) {
        stateLiveData.observe(lifecycleOwner, observer)
    }

    fun removeObserver(observer: Observer<KeyboardState>) {
        stateLiveData.removeObserver(observer)
    }

    data class KeyboardState(
        val showKeyboard: Boolean = false,
        val keyboardVisible: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match createFromParcel: showKeyboard first, then keyboardVisible,
         * each written as 1 or 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (showKeyboard) 1 else 0)
            out.writeInt(if (keyboardVisible) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KeyboardState> = object : Parcelable.Creator<KeyboardState> {
                override fun createFromParcel(parcel: Parcel): KeyboardState {
                    // Any nonzero int is read back as true.
                    return KeyboardState(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<KeyboardState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
