/*
 * Finds step-up-required error objects embedded as escaped JSON in a string and decodes each with
 * Gson into a set of EUSError, logging and skipping matches that fail to decode.
 */
package com.atlassian.mobilekit.eus.stepuperror

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.intellij.lang.annotations.Language
import java.io.IOException

class EUSErrorParser {

    @Throws(IOException::class)
    fun findAllMatches(input: String): Set<EUSError> {
        // A set, so identical errors matched more than once collapse into one entry.
        val eusErrors = mutableSetOf<EUSError>()
        regex.findAll(input).forEach { matchResult ->
            // The error JSON is embedded with escaped quotes; strip the backslashes before decoding
            val errorText = matchResult.value
                .filterNot { it == '\\' }

            try {
                gson.fromJson(errorText, EUSError::class.java).run { eusErrors.add(this) }
            } catch (e: JsonParseException) {
                Sawyer.unsafe.e("EUSErrorParser", e, "Failed to decode EUSError.")
            }
        }
        return eusErrors
    }

    companion object {
        /**
         * Requires the keys in the order errorId, acr, applicableTo, with each quote written as
         * backslash-quote; the lazy .+? ends acr and the list at their first closing delimiter.
         */
        @Language("RegExp")
        private const val patternString =
            """\{(\s)*\\"errorId\\"\:(\s)*\\"step-up-required\\",(\s)*\\"acr\\"\:(\s)*\\".+?\\",(\s)*\\"applicableTo\\"\:(\s)*\[.+?\](\s)*\}"""
        private val regex = patternString.toRegex(option = RegexOption.IGNORE_CASE)
        private val gson = Gson()
    }
}
