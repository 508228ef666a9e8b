package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The account lifecycle calls of the delete account flow. The paths are not given in the code
 * that calls them.
 */
internal interface DeleteAccountApi {

    @GET("users/{accountId}/manage/lifecycle/can-close")
    suspend fun canCloseAccount(
        @Path("accountId") accountId: String,
        @Query("locale") locale: String,
    ): Response<CanCloseResponseModel>

    @POST("users/{accountId}/manage/lifecycle/delete")
    suspend fun deleteAccount(
        @Path("accountId") accountId: String,
    ): Response<Unit>
}
