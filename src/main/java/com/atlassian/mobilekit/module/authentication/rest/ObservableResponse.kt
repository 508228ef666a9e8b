package com.atlassian.mobilekit.module.authentication.rest

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import retrofit2.Response
import rx.Observable

internal object ObservableResponse {
    /**
     * True only for Observable<Response<T>>; a plain Observable<T> or a raw Observable yields
     * false.
     */
    fun contains(method: Method) = (method.genericReturnType as? ParameterizedType)?.takeIf {

        // Ensure this is checking with Observable.class as the raw type
        it.rawType == Observable::class.java
    }?.let {

        // Check to see if this is returning an Observable<Response<T>>
        (it.actualTypeArguments.first() as? ParameterizedType)?.run {
            // Ensure this is checking with Response.class as the raw type
            rawType == Response::class.java
        } ?: false
    } ?: false
}
