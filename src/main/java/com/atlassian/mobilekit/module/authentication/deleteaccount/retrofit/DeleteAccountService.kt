/*
 * Each method forwards its arguments unchanged and returns the raw Response, so checking status
 * and reading the body are left to the caller.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import retrofit2.Response

/** Makes the delete account flow's calls through [api]. */
internal class DeleteAccountService(private val api: DeleteAccountApi) {

    suspend fun canCloseAccount(accountId: String, locale: String): Response<CanCloseResponseModel> =
        api.canCloseAccount(accountId, locale)

    suspend fun deleteAccount(accountId: String): Response<Unit> =
        api.deleteAccount(accountId)
}
