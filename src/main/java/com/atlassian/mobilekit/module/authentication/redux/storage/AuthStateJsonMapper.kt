/*
 * Turns auth state objects into bytes and back as one leading version byte followed by UTF-8 JSON,
 * using a lenient Gson with custom adapters for workspaces, products and account profiles, plus an
 * instance creator for the state. Reading first parses straight from the stream. If that fails, it
 * retries on the text cut down to its outermost braces. If the retry also fails, it throws one of
 * two exception types, chosen by matching the original error's cause and message. Each call to
 * fromBytes also overwrites the version property with the value it reads.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.MalformedJsonException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader

class AuthStateJsonMapper(authAnalytics: AuthAnalytics) : ToFromTypedMapper {

    private val gson: Gson

    companion object {
        private const val TAG = "AuthStateJsonMapper"
        /**
         * A factory rather than a single Gson, so each mapper instance gets its own Gson whose
         * account profile adapter reports to that instance's analytics.
         */
        val gson: (AuthAnalytics) -> Gson = { authAnalytics ->
            GsonBuilder()
                .setLenient()
                .registerTypeAdapter(AuthStateImpl::class.java, AuthStateInstanceCreator())
                .registerTypeAdapter(AuthWorkspace::class.java, AuthWorkspaceMapper)
                .registerTypeAdapter(AuthProductV2::class.java, AuthProductV2Mapper)
                .registerTypeAdapter(AuthAccountProfile::class.java, AuthAccountProfileMapper(authAnalytics))
                .create()
        }
    }

    init {
        gson = Companion.gson(authAnalytics)
    }

    // Version number of the data mapper
    // Placed in the first byte of the mapper output
    internal var version: Int = 0

    /**
     * OutputStream.write(Int) keeps only the low 8 bits of version, so the header is exactly one
     * byte; the JSON follows it, encoded as UTF-8.
     */
    override fun <T : Any> toBytes(data: T, type: Class<T>): ByteArray {
        return ByteArrayOutputStream().use { stream ->
            stream.write(version)
            val json = gson.toJson(data).toByteArray()
            stream.write(json)
            stream.toByteArray()
        }
    }

    override fun <T : Any> fromBytes(bytes: ByteArray, type: Class<T>): T {
        return ByteArrayInputStream(bytes).use { stream ->
            val streamReader = InputStreamReader(stream, Charsets.UTF_8)
            // Consumes the first character as the version, leaving the reader positioned at the
            // JSON, and stores it in the version property as a side effect; an empty array gives
            // -1.
            version = streamReader.read()

            return try {
                gson.fromJson(streamReader, type)
            } catch (deserializationException: Exception) {
                // The retry works on a fresh copy of the whole input, not on the partly consumed
                // reader.
                val jsonString = String(bytes)

                // Remove the version number from the jsonString start before checking for valid JSON data
                val normalisedJsonString = jsonString.substring(1)
                // Only the text from the first '{' to the last '}' is parsed again, dropping
                // anything before or after the object.
                val normalisedJson = formatData(normalisedJsonString)
                if (normalisedJson != null) {
                    // fromString swallows its own errors, so null here just means the retry also
                    // failed and the original exception is reported.
                    val deserializedData: T? = fromString(normalisedJson, type)
                    if (deserializedData != null) {
                        return deserializedData
                    }
                }

                // Only the first and last 15 characters go into the message, not the whole
                // payload.
                val partialDataAtStart = getPartialData(normalisedJsonString)
                val partialDataAtEnd = getPartialData(normalisedJsonString, false)
                val deserializationFailedMessage = "AuthStateJsonMapper Deserialization failed " +
                    "${deserializationException.message} with bytes size ${bytes.size} and partial data start: ($partialDataAtStart) " +
                    " end: ($partialDataAtEnd) for type ${type.simpleName} "

                // Failures matching any of the three checks become
                // CipherStreamUnsupportedException, and every other failure becomes
                // AuthStateJsonMappingException. Both receive the built message and the original
                // exception's cause, not the exception itself.
                if (isMalformedPictureUrl(deserializationException) ||
                    isRequestedElementCountException(deserializationException) ||
                    isExpectedBeginObjectException(deserializationException)
                ) {
                    throw CipherStreamUnsupportedException(
                        deserializationFailedMessage,
                        deserializationException.cause
                    )
                } else {
                    throw AuthStateJsonMappingException(
                        deserializationFailedMessage,
                        deserializationException.cause
                    )
                }
            }
        }
    }

    /**
     * Trims surrounding whitespace before parsing and returns null instead of throwing.
     */
    private fun <T : Any?> fromString(string: String, type: Class<T>): T? {
        return try {
            gson.fromJson(string.trim(), type)
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Example: "x{a}y" gives startIndex 1 and endIndex 3, which is bumped to 4 because substring's
     * end is exclusive, returning "{a}". Text with no '{', or whose last '}' comes before the
     * first '{', yields null.
     */
    private fun formatData(data: String): String? {
        val startIndex: Int = data.indexOf("{")
        if (startIndex < 0) {
            return null
        }

        var endIndex: Int = data.lastIndexOf("}")
        if (endIndex < startIndex) {
            return null
        }
        endIndex++
        return data.substring(startIndex, endIndex).trim()
    }

    /**
     * For a 20-character string, start takes indices 0 to 14 and end takes 5 to 19. Strings of 15
     * characters or fewer are returned whole, and an empty string gives an empty result.
     */
    private fun getPartialData(deserializeString: String, start: Boolean = true) = when {
        deserializeString.isNotEmpty() -> {
            val first15 = if (start) 0 else deserializeString.length - 15
            val last = if (start) 15 else deserializeString.length
            if (deserializeString.length > 15) deserializeString.substring(first15, last) else deserializeString
        }

        else -> ""
    }

    /**
     * True only when the cause is a MalformedJsonException and the message holds one of the listed
     * fragments; any message containing "Expected" is enough.
     */
    private fun isMalformedPictureUrl(exception: Exception): Boolean {
        return exception.cause is MalformedJsonException &&
            (
                exception.message?.contains("userProfile.pictureUrl") == true ||
                    exception.message?.contains("Unterminated string") == true ||
                    exception.message?.contains("Unterminated object") == true ||
                    exception.message?.contains("Invalid escape sequence") == true ||
                    exception.message?.contains("Expected") == true
                )
    }

    /**
     * Requires both an IllegalArgumentException cause and the "Requested element count" fragment
     * in the message.
     */
    private fun isRequestedElementCountException(exception: Exception): Boolean {
        return exception.cause is IllegalArgumentException &&
            (exception.message?.contains("Requested element count") == true)
    }

    /**
     * Requires an IllegalStateException cause and the exact fragment for an object expected where
     * a string was found.
     */
    private fun isExpectedBeginObjectException(exception: Exception): Boolean {
        return exception.cause is IllegalStateException &&
            (exception.message?.contains("Expected BEGIN_OBJECT but was STRING") == true)
    }
}
