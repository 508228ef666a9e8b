/*
 * Converts between JSON text and objects, including lists, with the target type given at run time.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import java.lang.reflect.Type

internal interface Parser {
    fun <T> fromJson(
        json: String,
        type: Type,
    ): T
    fun <T> listFromJson(
        json: String,
        type: Type,
    ): List<T>
    fun toJson(any: Any?): String
    companion object {}
}
