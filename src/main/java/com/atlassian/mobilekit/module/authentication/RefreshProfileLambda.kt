/*
 * Maps a user profile response to a Single of the account. It converts the response to a profile
 * and writes that profile to the store. It then emits the stored account, or an error when the
 * store update returns false.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import rx.Single

internal class RefreshProfileLambda(
    private val authInternal: AuthInternal,
    private val accountId: String
) : Function1<UserProfileResponse, Single<out AuthAccount>> {

    override operator fun invoke(userProfileResponse: UserProfileResponse):
        Single<out AuthAccount> {
        val profile = authInternal.getAuthAccountProfile(userProfileResponse)
        return if (authInternal.updateStoreWithNewProfile(accountId, profile)) {
            // Reads the account back from the store state after the update instead of building it
            // from the profile. Both branches subscribe on authInternal.io.
            Single.just(authInternal.store.state.accountsMap()[accountId]).subscribeOn(
                authInternal.io
            ) as Single<out AuthAccount>
        } else {
            Single.error<AuthAccount>(
                RuntimeException("Unable to update account with new profile")
            ).subscribeOn(authInternal.io) as Single<out AuthAccount>
        }
    }
}
