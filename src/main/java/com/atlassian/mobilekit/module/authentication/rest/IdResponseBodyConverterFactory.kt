package com.atlassian.mobilekit.module.authentication.rest

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads and writes the identity services' JSON bodies with kotlinx.serialization, for every type
 * that has a serializer. A body declared as `Result<T>` is decoded into a [Result]: a payload that
 * does not decode as `T` becomes a failure instead of an error of the call, so the caller can tell
 * a bad payload from a failed request. Types without a serializer are left to the next factory.
 */
class IdResponseBodyConverterFactory(
    private val json: Json = Json { ignoreUnknownKeys = true; explicitNulls = false },
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        val resultOf = (type as? ParameterizedType)?.takeIf { it.rawType == Result::class.java }
        if (resultOf != null) {
            val serializer = serializerOrNull(resultOf.actualTypeArguments.first()) ?: return null
            return Converter<ResponseBody, Any> { body ->
                body.use { it.string() }.let { text -> runCatching { json.decodeFromString(serializer, text) } }
            }
        }
        val serializer = serializerOrNull(type) ?: return null
        return Converter<ResponseBody, Any> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        val serializer = serializerOrNull(type) ?: return null
        return Converter<Any, RequestBody> { value -> json.encodeToString(serializer, value).toRequestBody(JSON) }
    }

    private fun serializerOrNull(type: Type): KSerializer<Any>? =
        runCatching { json.serializersModule.serializer(type) }.getOrNull()

    private companion object {
        val JSON = "application/json; charset=UTF-8".toMediaType()
    }
}
