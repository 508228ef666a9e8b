package com.atlassian.mobilekit.module.datakit.transformation

import android.graphics.Bitmap
import java.io.Serializable

/**
 * Maps a value with the mapper registered for its type: strings as UTF-8, byte arrays as they
 * are, bitmaps as PNG, then custom mappers; serializable values by Java serialization and
 * anything else as JSON.
 */
class CompositeMapper : ToFromTypedMapper {

    private val customMappers = mutableMapOf<Class<*>, TypedMapperTemplate<*>>()
    private val bitmapMapper = BitmapMapper()
    private val serializableMapper = SerializableMapper()
    private val jsonMapper = DefaultJsonMapper()

    fun <T> registerCustomMapper(type: Class<T>, toBytes: (T) -> ByteArray, fromBytes: (ByteArray) -> T) {
        customMappers[type] = TypedMapperTemplate(toBytes, fromBytes)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> toBytes(data: T, type: Class<T>): ByteArray = when {
        type == String::class.java -> (data as String).toByteArray(Charsets.UTF_8)
        type == ByteArray::class.java -> data as ByteArray
        Bitmap::class.java.isAssignableFrom(type) -> bitmapMapper.toBytes(data as Bitmap)
        customMappers.containsKey(type) -> (customMappers.getValue(type) as TypedMapperTemplate<T>).toBytes(data)
        Serializable::class.java.isAssignableFrom(type) && !isJsonFriendly(type) ->
            serializableMapper.toBytes(data as Serializable)
        else -> jsonMapper.toBytes(data, type)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> fromBytes(bytes: ByteArray, type: Class<T>): T = when {
        type == String::class.java -> String(bytes, Charsets.UTF_8) as T
        type == ByteArray::class.java -> bytes as T
        Bitmap::class.java.isAssignableFrom(type) -> bitmapMapper.fromBytes(bytes) as T
        customMappers.containsKey(type) -> (customMappers.getValue(type) as TypedMapperTemplate<T>).fromBytes(bytes)
        Serializable::class.java.isAssignableFrom(type) && !isJsonFriendly(type) ->
            serializableMapper.fromBytes(bytes) as T
        else -> jsonMapper.fromBytes(bytes, type)
    }

    /** Numbers and booleans are serializable too, but go as JSON. */
    private fun isJsonFriendly(type: Class<*>) =
        Number::class.java.isAssignableFrom(type) || type == java.lang.Boolean::class.java
}
