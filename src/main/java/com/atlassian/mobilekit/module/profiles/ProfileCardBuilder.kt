/*
 * Builds a ProfileCard from a dispatch strategy and a profile id. The companion withConfig wraps a
 * listener and a fetcher factory in a ReferenceStrategy. withProfile stores the id, and build
 * checks that id before passing it, the strategy and both button resources to
 * ProfileCard.newInstance.
 */
package com.atlassian.mobilekit.module.profiles

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

open class ProfileCardBuilder private constructor(private val strategy: ActionDispatchStrategy) {



    private var profileId: String? = null
    private var primaryButtonRes: Int = 0
    private var secondaryButtonRes: Int = 0

    fun withProfile(profileId: String): ProfileCardBuilder = this.apply {
        this.profileId = profileId
    }

    open fun build(): ProfileCard {
        // Both null and empty ids are rejected, so withProfile must be called before build, and
        // the !! below cannot fail after this check.
        if (profileId.isNullOrEmpty()) {
            throw IllegalArgumentException("profile id should be specified")
        } else {
            return ProfileCard.newInstance(
                profileId!!,
                strategy,
                primaryButtonRes,
                secondaryButtonRes
            )
        }
    }

    /**
     * Being Parcelable, a strategy can be written into a Parcel. Its getters look up the listener
     * and fetcher factory for a given Fragment and may return null.
     */
    interface ActionDispatchStrategy: Parcelable {
        fun getListenerForDispatch(fragment: Fragment): OnProfileActionClickListener?

        fun getProfileFetcherFactory(fragment: Fragment): ProfileFetcherFactory?
    }

    companion object {
        /**
         * This is the only way to get a builder because the constructor is private. The listener
         * may be null, but a factory is required.
         */
        fun withConfig(
            listener: OnProfileActionClickListener?,
            factory: ProfileFetcherFactory
        ): ProfileCardBuilder =
            ProfileCardBuilder(ReferenceStrategy(listener, factory))
    }
}
