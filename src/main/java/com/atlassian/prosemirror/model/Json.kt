/*
 * Converts attribute values between Kotlin objects and kotlinx JSON elements, and compares
 * attribute values by structure. valueToJson walks maps, iterables and arrays recursively, writing
 * enums by name and any other object as its toString text. jsonToValue converts back only
 * primitives and leaves nested objects and arrays as JSON. A round trip can change a number's
 * type, so compareDeep compares numbers by value.
 */
package com.atlassian.prosemirror.model

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Map keys are written through toString, so an Int key 1 becomes the JSON key "1".
 */
internal fun valueToJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Enum<*> -> JsonPrimitive(value.name)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to valueToJson(v) })
    is Iterable<*> -> JsonArray(value.map { valueToJson(it) })
    is Array<*> -> JsonArray(value.map { valueToJson(it) })
    else -> JsonPrimitive(value.toString())
}

internal fun attrsToJson(attrs: Attrs): JsonObject = JsonObject(attrs.mapValues { valueToJson(it.value) })

/**
 * Primitives become String, Int/Long, Double or Boolean; objects and arrays stay JSON. A whole
 * number within Int's range is an Int also when written with a fraction, as "2.0".
 */
internal fun jsonToValue(element: JsonElement?): Any? = when (element) {
    null, JsonNull -> null
    is JsonPrimitive -> when {
        // A quoted primitive stays a String even when it looks numeric, so "5" in quotes reads
        // back as "5".
        element.isString -> element.content
        element.booleanOrNull != null -> element.booleanOrNull
        // A Long inside Int's range becomes an Int, so 5 reads back as Int 5, while 3000000000
        // stays a Long.
        element.longOrNull != null -> element.longOrNull!!.let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }
        else -> element.doubleOrNull?.let { if (it == it.toInt().toDouble()) it.toInt() else it }
    }
    else -> element
}

internal fun attrsFromJson(element: JsonElement?): Attrs? =
    (element as? JsonObject)?.mapValues { jsonToValue(it.value) }

/**
 * Structural equality of attribute values (maps, lists and plain values).
 */
fun compareDeep(a: Any?, b: Any?): Boolean {
    if (a === b) return true
    if (a is Map<*, *> && b is Map<*, *>) {
        if (a.size != b.size) return false
        for ((k, v) in a) {
            // containsKey is needed because b[k] returns null both for a missing key and for a key
            // holding null.
            if (!b.containsKey(k) || !compareDeep(v, b[k])) return false
        }
        return true
    }
    if (a is List<*> && b is List<*>) {
        if (a.size != b.size) return false
        return a.indices.all { compareDeep(a[it], b[it]) }
    }
    // Both sides become Doubles, so Int 2 and Double 2.0 compare equal.
    if (a is Number && b is Number) return a.toDouble() == b.toDouble()
    return a == b
}
