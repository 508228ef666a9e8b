/*
 * Declares a lookup that reports, per product key, whether inviting is allowed.
 */
package com.atlassian.android.jira.core.features.invite.data

import rx.Single

interface CanInviteStore {

    fun getProductInviteState(productKey: String): Single<Boolean>
}
