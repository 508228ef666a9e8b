package com.atlassian.android.jira.core.features.invite

import com.atlassian.mobilekit.module.invite.api.CanInvite as ModuleCanInvite
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single

/**
 * Queries the Invite API to see if the user has the capability
 * to invite to the given product.
 *
 * Wraps the suspending module call in a blocking Rx [Single].
 */
class CanInvite @Inject constructor(private val canInvite: ModuleCanInvite) {

    /**
     * Emits exactly one value or one error from the module check, per subscription.
     */
    fun execute(product: String): Single<Boolean> = Single.create<Boolean> {
        try {
            // Blocks whichever thread subscribes until the suspending check returns.
            it.onSuccess(runBlocking {
                canInvite.execute(product)
            })
        } catch (throwable: Throwable) {
            // An error is dropped once the subscriber has unsubscribed.
            if (!it.isUnsubscribed) {
                it.onError(throwable)
            }
        }
    }
}
