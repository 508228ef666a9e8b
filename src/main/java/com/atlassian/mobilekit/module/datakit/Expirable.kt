package com.atlassian.mobilekit.module.datakit

/**
 * Represents a value that has an expiration time.
 *
 * See [Expiration] for information about the different ways to treat expiration.
 *
 * @param T the generic type of the stored value.
 */
sealed class Expirable<out T> {
    /**
     * isExpired is true for Stale and Expired and false for NotFound and Found; only Stale and
     * Found carry a value.
     */
    abstract val value: T?
    abstract val isExpired: Boolean

    /**
     * Represents a value that was not found.
     */
    object NotFound : Expirable<Nothing>() {
        override val value: Nothing? = null
        /**
         * A missing value is not expired, so a false isExpired does not mean a value exists.
         */
        override val isExpired: Boolean = false
    }

    /**
     * Represents a value that is expired, because the hard expiration date has passed.
     *
     * The code must proceed as though the value was [NotFound].
     */
    object Expired : Expirable<Nothing>() {
        override val isExpired: Boolean = true
        override val value: Nothing? = null
    }

    /**
     * Represents a value that is stale. The value is valid but you should try to get a updated
     * version.
     *
     * @param aValue The stored value
     */
    data class Stale<T>(private val aValue: T) : Expirable<T>() {
        /**
         * value is declared as T here, not T?.
         */
        override val value: T = aValue
        override val isExpired: Boolean = true

        /**
         * The value that is stored.
         */
        val nonNullValue: T = value
    }

    /**
     * Represents a value that is found and valid according to the expiration interval.
     *
     * @param aValue The stored value
     */
    data class Found<T>(private val aValue: T) : Expirable<T>() {
        override val value: T = aValue
        override val isExpired: Boolean = false

        /**
         * The value that is stored.
         */
        val nonNullValue: T = value
    }
}
