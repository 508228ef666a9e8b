package com.atlassian.mobilekit.origintracing

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.UUID

/**
 * Helper class to help generate and handle origin ids.
 *
 * @property id The origin id.
 * @property product The [Product] associated with the origin id.
 */
class OriginId(
    val id: String,
    private val product: Product
) {
    @Instrumented
    companion object {
        private val gson = Gson()
        private val DEFAULT_CHARSET = Charsets.UTF_8

        /**
         * Generate a random origin id given a [PredefinedProduct].
         *
         * @param predefinedProduct The [PredefinedProduct] that will be associated with the origin id.
         * @return The generated origin id, as an [OriginId] instance.
         */
        fun generateRandomId(predefinedProduct: PredefinedProduct): OriginId {
            return generateRandomId(predefinedProduct.product)
        }

        /**
         * Generate a random origin id given a [Product].
         *
         * @param product The [Product] that will be associated with the origin id.
         * @return The generated origin id, as an [OriginId] instance.
         */
        fun generateRandomId(product: Product): OriginId {
            // Dropping the hyphens leaves 32 hex characters.
            val id = UUID.randomUUID().toString().replace("-", "")
            return OriginId(id = id, product = product)
        }

        /**
         * Remove the atlOrigin param from a URL string.
         *
         * The remaining query parameters keep their relative order in the URL. If there existed multiple atlOrigin
         * params, all will be removed.
         *
         * The function will assume the URL is correctly encoded.
         *
         * @param urlString The URL to remove the origin id from.
         * @return The updated URL, as a string.
         */
        fun removeFromUrl(urlString: String): String {
            val parsedUrl = Uri.parse(urlString)
            // Names are distinct, so this single filter drops every atlOrigin occurrence.
            val queryParams = parsedUrl.queryParameterNames.filter { it != "atlOrigin" }

            // getQueryParameters returns every value of a name, so a repeated parameter
            // keeps all of its values.
            val queryParamsValues = queryParams.flatMap { param ->
                parsedUrl.getQueryParameters(param).map { value -> param to value }
            }

            return parsedUrl.buildUpon().apply {
                // The whole query is rebuilt from the collected pairs. appendQueryParameter
                // encodes each decoded value again.
                clearQuery()
                queryParamsValues.forEach { (param, value) ->
                    appendQueryParameter(param, value)
                }
            }.build().toString()
        }

        private fun encodeJsonString(id: String, product: Product): String {
            val jsonOriginId = JsonOriginId(id, product.shorthand)
            // This goes through the New Relic Gson wrapper so the call is instrumented. It
            // produces JSON such as {"i":"<id>","p":"c"}.
            return GsonInstrumentation.toJson(gson, jsonOriginId)
        }

        /**
         * The one-letter keys keep the JSON, and so the encoded parameter, short.
         */
        private data class JsonOriginId(
            @SerializedName("i") private val id: String?,
            @SerializedName("p") private val productShorthand: String?
        )
    }

    /**
     * Encode a origin id in Base64URL format.
     *
     * @return The encoded origin id.
     */
    fun encode(): String {
        val encodedId = encodeJsonString(id, product).toByteArray(DEFAULT_CHARSET)
        // These flags give the URL-safe alphabet ('-' and '_'), no line breaks and no trailing '='
        // padding, so the value fits a query parameter.
        return Base64.encodeToString(encodedId, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /**
     * Add this origin info to a URL with a default name for the query parameter. If the parameter already exists, it
     * will be overwritten.
     *
     * The encoded origin id is added after any existing query parameters. The function will assume the URL is correctly
     * encoded.
     *
     * @param urlString The URL to add the origin id to.
     * @return The updated URL, as a string.
     */
    fun addToUrl(urlString: String): String {
        val parsedUrl = Uri.parse(urlString)
        // The query is only rebuilt when atlOrigin is already present. The URL is otherwise used
        // as parsed.
        val parsedOldUrl = if (parsedUrl.getQueryParameter("atlOrigin") != null) {
            Uri.parse(removeFromUrl(urlString = urlString))
        } else {
            parsedUrl
        }
        // The new atlOrigin goes after all remaining parameters.
        return parsedOldUrl.buildUpon().appendQueryParameter("atlOrigin", encode()).build().toString()
    }

    /**
     * Create analytics attributes from origin ID and product.
     *
     * @param wasGenerated Whether the id is reported under the generated origin id key.
     * @return Map<String, String>
     */
    fun toAnalyticsAttributes(wasGenerated: Boolean): Map<String, String> {
        // The product is reported by its full name, not its shorthand.
        return mapOf(
            (if (wasGenerated) "originIdGenerated" else "originId") to id,
            "originProduct" to product.name
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OriginId) return false

        if (id != other.id) return false
        if (product != other.product) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String {
        return "OriginId(id=$id, product=$product)"
    }
}
