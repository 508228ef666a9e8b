package com.atlassian.mobilekit.javaextensions

sealed class Optional<out T> {

    object Empty : Optional<Nothing>() {

    }

    data class Value<out T : Any>(val value: T) : Optional<T>()

    /**
     * The value passed through transform; Empty stays Empty, and so does a null result.
     */
    fun <R : Any> map(transform: (T) -> R?): Optional<R> = when (this) {
        is Empty -> Empty
        is Value -> of(transform(value))
    }

    companion object {

        /**
         * Null maps to the shared Empty object; anything else is wrapped.
         */
        fun <T : Any> of(value: T?): Optional<T> = if (value == null) {
            Empty
        } else {
            Value(value)
        }
    }
}
