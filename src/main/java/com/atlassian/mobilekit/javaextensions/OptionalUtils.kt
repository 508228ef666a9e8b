package com.atlassian.mobilekit.javaextensions

fun <T : Any> T?.asOptional(): Optional<T> = Optional.of(this)

/**
 * Inverse of asOptional: Empty gives null and Value gives its value.
 */
fun <T : Any> Optional<T>.get(): T? =
    when (this) {
        is Optional.Empty -> null
        is Optional.Value<T> -> this.value
    }
