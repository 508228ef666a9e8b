/*
 * Hands a profile card builder a fixed listener and fetcher factory, ignoring the host fragment
 * passed in. When no listener is given, it dispatches to itself, and its own click handler does
 * nothing. Parceling writes no data, so a restored instance always has neither a listener nor a
 * factory.
 */
package com.atlassian.mobilekit.module.profiles

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

class ReferenceStrategy(
    private val listener: OnProfileActionClickListener?,
    private val factory: ProfileFetcherFactory?
) : ProfileCardBuilder.ActionDispatchStrategy, OnProfileActionClickListener {

    override fun getProfileFetcherFactory(host: Fragment): ProfileFetcherFactory? = factory

    /**
     * Falls back to this instance so callers always get a non-null listener, even when none was
     * supplied.
     */
    override fun getListenerForDispatch(host: Fragment): OnProfileActionClickListener = listener ?: this

    override fun onProfileActionClicked(action: Int, profile: Profile) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<ReferenceStrategy> {
        override fun createFromParcel(parcel: Parcel): ReferenceStrategy {
            // writeToParcel stores nothing, so the rebuilt instance can only start with both
            // fields null.
            return ReferenceStrategy(null, null)
        }

        override fun newArray(size: Int): Array<ReferenceStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
