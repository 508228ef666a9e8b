package com.atlassian.mobilekit.module.datakit

/**
 * An Expirable key associates a value type &lt;T> with a unique identifier of type String.
 *
 * The identifier is [String] and is usually defined by the client of the library and it should
 * uniquely identify the value in the store.
 *
 * The generic &lt;T> is the exact type the value that is stored or retrieved. The type is
 * important when retrieving the key so it can be used to cast the value in the store.
 *
 * Use [Expirable.value] to get the value stored.
 *
 * @param T The type of the stored value.
 * @param identifier The unique identifier of the key.
 * @param type Runtime attribute with the type of the stored value.
 */
data class ExpirableKey<T>(override val identifier: String, override val type: Class<T>) : AbsKey<T>(identifier, type) {
    /**
     * Lets extensions be declared on ExpirableKey.Companion, and makes a key whose type is given
     * as the type argument: `ExpirableKey<Foo>("foo")`. Being a data class, keys are equal only
     * when identifier and type both match.
     */
    companion object {
        inline operator fun <reified T> invoke(identifier: String): ExpirableKey<T> =
            ExpirableKey(identifier, T::class.java)
    }
}
