/*
 * Sends action state changes to a remote tasks and decisions service over HTTP. A Retrofit client
 * is built once per instance from the cloud configuration's base URL and authenticated OkHttp
 * client, using Gson for the body. Each updateState call pairs the current object ARI with the
 * action id and new state, sends it synchronously, and turns a non-successful HTTP response into
 * an ActionServiceException.
 */
package com.atlassian.mobilekit.module.actions.service

import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.actions.ActionStateData
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.google.gson.Gson

import java.io.IOException

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DefaultActionService(
    cloudConfig: CloudConfig,
    private val ariProvider: AriProvider
) : ActionService {

    /**
     * Built once when the instance is created; every later call reuses this ActionApi.
     */
    private val actionApi: ActionApi = Retrofit.Builder()
        .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl("tasksdecisions"))
        .client(cloudConfig.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(ActionApi::class.java)

    /**
     * Lets callers pass a base URL and an authenticated client directly; both are wrapped in a
     * CloudConfig before the main constructor runs.
     */
    constructor(
        baseUrl: BaseUrl,
        authenticatedOkHttpClient: OkHttpClient,
        ariProvider: AriProvider
    ) : this(CloudConfig(authenticatedOkHttpClient, baseUrl, ""), ariProvider)

    @Throws(ActionServiceException::class, IOException::class)
    override fun updateState(id: String, newState: ActionState) {
        // The object ARI is read again on each call, so a change in the provider shows up in the
        // next request.
        val objectPath = ariProvider.objectAri().toString()
        val data = ActionStateData(objectPath, id, newState)
        // execute runs the request on the calling thread, so this method blocks until the response
        // arrives.
        val response = actionApi.updateState(data).execute()
        if (!response.isSuccessful) {
            throw ActionServiceException("Network operation failed due to ${response.message()}")
        }
    }
}
