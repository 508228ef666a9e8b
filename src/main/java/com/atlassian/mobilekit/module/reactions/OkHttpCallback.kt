package com.atlassian.mobilekit.module.reactions

import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Response

/**
 * Reads a successful response's JSON body as [T] with [gson] and hands it to [onSuccess]; a failed call, an
 * unsuccessful status or a body that can't be read goes to [onFailure].
 */
internal abstract class OkHttpCallback<T>(private val type: Type?, private val gson: Gson) : okhttp3.Callback {

    abstract fun onSuccess(response: T)

    abstract fun onFailure(throwable: Throwable)

    override fun onFailure(call: Call, e: IOException) {
        onFailure(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val value: T = try {
            response.use {
                if (!it.isSuccessful) throw IOException("Unexpected response code ${it.code}")
                gson.fromJson<T>(it.body!!.charStream(), type)
            }
        } catch (e: Exception) {
            onFailure(e)
            return
        }
        onSuccess(value)
    }
}
