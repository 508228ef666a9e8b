package com.atlassian.android.jira.core.common.internal.data.remote

import com.google.gson.Gson
import java.lang.reflect.Type
import retrofit2.Retrofit

/**
 * A generic REST client for making API calls to any URL that returns JSON
 *
 * Usage example:
 * data class MyApiResponse(val data: String)
 *
 * val response = genericRestClient.getData(
 *     url = "https://api.example.com/data",
 *     responseType = MyApiResponse::class.java
 * )
 */
class GenericRestClient(
    retrofit: Retrofit,
    private val gson: Gson
) {
    /**
     * Retrofit builds the interface implementation once, and it is reused for every call on this
     * client.
     */
    private val api: GenericApiInterface = retrofit.create(GenericApiInterface::class.java)

    /**
     * Makes a GET request to the specified URL and deserializes the response
     * into the specified type.
     *
     * @param url The full URL to call
     * @param responseType The Java Class of the response type (e.g., MyDataClass::class.java)
     * @return The deserialized response of type T
     */
    suspend fun <T> getData(url: String, responseType: Type): T {
        val response = api.getData(url)
        // The cast to T is unchecked. If T and responseType disagree, the failure shows up where
        // the caller uses the result, not here. Passing a Type rather than a Class allows generic
        // types such as lists.
        return gson.fromJson(response, responseType)
    }

    /**
     * Makes a POST request to the specified URL and deserializes the response
     * into the specified type.
     *
     * @param url The full URL to call
     * @param requestBody The request body as a Map (will be converted to JSON).
     *                    Supports POJOs, lists, and primitives as values.
     * @param responseType The Java Class of the response type (e.g., MyDataClass::class.java)
     * @return The deserialized response of type T
     */
    suspend fun <T> postData(
        url: String,
        requestBody: Map<String, Any>,
        responseType: Type
    ): T {
        // The map is serialized by the converter configured on the Retrofit instance, which is not
        // necessarily this gson.
        val response = api.postData(url, requestBody)
        return gson.fromJson(response, responseType)
    }
}
