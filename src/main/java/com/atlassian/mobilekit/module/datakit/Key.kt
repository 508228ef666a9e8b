package com.atlassian.mobilekit.module.datakit

import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

/**
 * A key associates a value type &lt;T> with a unique identifier of type String.
 *
 * The identifier is [String] and is usually defined by the client of the library and it should
 * uniquely identify the value in the store.
 *
 * The generic &lt;T> is the exact type the value that is stored or retrieved. The type is
 * important when retrieving the key so it can be used to cast the value in the store.
 *
 * Use [asStringKey] to convert a String into a key of type String.
 *
 * @param T The type of the stored value.
 * @param identifier The unique identifier of the key.
 * @param type Runtime attribute with the type of the stored value.
 */
data class Key<T>(override val identifier: String, override val type: Class<T>) : AbsKey<T>(identifier, type) {
    /**
     * javaObjectType maps primitives to wrapper classes, so Key("count", Int::class) holds
     * java.lang.Integer, not int, matching boxed values of T.
     */
    constructor(identifier: String, type: KClass<T & Any>) : this(identifier, type.javaObjectType as Class<T>)

    /**
     * The empty companion lets extensions be declared on Key.Companion.
     */
    companion object
}

fun String.asStringKey(): Key<String> = Key(this, String::class.java)

@JvmName("stringKeyOf")
fun asStringKey(identifier: String): Key<String> = identifier.asStringKey()
