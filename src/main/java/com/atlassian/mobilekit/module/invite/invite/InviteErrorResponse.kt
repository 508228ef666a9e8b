/*
 * Turns an HTTP 400 error body into a code and message; any other status or malformed JSON yields
 * null.
 */
package com.atlassian.mobilekit.module.invite.invite

import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.HttpException

data class InviteErrorResponse(
    val code: String,
    val message: String
) {
    companion object {
        fun from(gson: Gson, exception: HttpException): InviteErrorResponse? {
            return if (exception.code() == 400) {
                try {
                    // A missing body reaches fromJson as null, which Gson returns as null rather
                    // than throwing.
                    gson.fromJson(exception.response()?.errorBody()?.string(), InviteErrorResponse::class.java)
                } catch (e: JsonParseException) {
                    null
                }
            } else {
                null
            }
        }
    }
}
