/*
 * Parser backed by Gson that turns JSON strings into objects or lists of a given element type, and
 * serializes objects back to JSON.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class GsonParser(private val gson : Gson) : Parser {
    override fun <T> fromJson(json: String, type: Type): T {
        return gson.fromJson(json, type)
    }

    override fun <T> listFromJson(json: String, type: Type): List<T> {
        // Builds List<type> so Gson can create the right element type, for example List<User> when
        // type is User.
        val parameterizedType = TypeToken.getParameterized(List::class.java, type).type
        return gson.fromJson(json, parameterizedType)
    }

    override fun toJson(source: Any?): String {
      return  retryThrice {
            gson.toJson(source)
        }
    }

    /**
     * Runs function up to three times: the first two failures are swallowed, and an exception from
     * the third attempt reaches the caller.
     */
    private fun <R> retryThrice(function: () -> R): R {
        return runCatching {
            function()
        }.recoverCatching {
            function()
        }.getOrElse {
            function()
        }
    }
}
