package com.atlassian.mobilekit.javaextensions

sealed class Optional<out T> {

    object Empty : Optional<Nothing>() {

    }

    data class Value<out T : Any>(val value: T) : Optional<T>()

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
