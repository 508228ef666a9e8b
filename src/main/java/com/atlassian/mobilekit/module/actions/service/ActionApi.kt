/*
 * Declares the Retrofit endpoint that updates action state.
 */
package com.atlassian.mobilekit.module.actions.service

import com.atlassian.mobilekit.module.actions.ActionStateData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * The tasks and decisions service.
 */
interface ActionApi {
    /**
     * The call is lazy: nothing is sent until the Call is executed or enqueued.
     */
    @PUT("tasks/state")
    fun updateState(@Body data: ActionStateData): Call<ResponseBody>
}
