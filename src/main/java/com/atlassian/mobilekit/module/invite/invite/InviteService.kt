/*
 * Wraps the Retrofit calls as suspend functions. For invites, it turns an HTTP error whose parsed
 * body carries the licence-exceeded code into LicenseExceededException.
 */
package com.atlassian.mobilekit.module.invite.invite

import com.google.gson.Gson

import retrofit2.HttpException

import ru.gildor.coroutines.retrofit.await

internal class InviteService(
    private val inviteServiceApi: InviteServiceApi,
    private val gson: Gson
) {
    suspend fun capabilities(resource: String) =
        inviteServiceApi.capabilities(resource).await()

    suspend fun invite(inviteRequest: InviteRequest): List<InviteResponseItem> {
        try {
            return inviteServiceApi.invite(inviteRequest).await()
        } catch (e: HttpException) {
            // If the error body can't be parsed, the original HttpException is rethrown unchanged.
            val errorResponse = InviteErrorResponse.from(gson, e) ?: throw e

            if (errorResponse.code == "licence-exceeded") {
                throw LicenseExceededException()
            } else {
                throw e
            }
        }
    }
}
