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

/**
 * The same conversions, called through the object.
 */
/**
 * The value, or [default] when there is none.
 */
fun <T : Any> Optional<T>.getOrDefault(default: T): T = get() ?: default

/**
 * The value; throws NoSuchElementException when there is none.
 */
fun <T : Any> Optional<T>.getOrThrow(): T = get() ?: throw NoSuchElementException("Optional has no value")

@Suppress("UNCHECKED_CAST")
object OptionalUtils {
    fun <T : Any> asOptional(value: T?): Optional<T> = value.asOptional()

    fun <T> get(optional: Optional<T>): T? =
        when (optional) {
            is Optional.Empty -> null
            is Optional.Value<*> -> optional.value as T
        }
}
