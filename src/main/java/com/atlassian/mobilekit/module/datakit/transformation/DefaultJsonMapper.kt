/*
 * Maps typed objects to and from UTF-8 JSON bytes with Gson. A shared Gson is used when its lock
 * is free, otherwise a fresh instance.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import com.google.gson.Gson
import java.util.concurrent.locks.ReentrantLock

class DefaultJsonMapper : ToFromTypedMapper {

    companion object {
        private val sharedCounterLock = ReentrantLock()
        private val gson = Gson()

        // Uses the shared Gson instance when it is free, otherwise a fresh one
        fun <T> withSafeGson(block: Gson.() -> T): T =
            if (sharedCounterLock.tryLock()) {
                try {
                    block(gson)
                } finally {
                    // Unlocking in finally releases the shared instance even when serialization
                    // throws.
                    sharedCounterLock.unlock()
                }
            } else {
                block(Gson())
            }
    }

    /**
     * The type argument is unused here; Gson serializes the object's runtime class.
     */
    override fun <T : Any> toBytes(data: T, type: Class<T>): ByteArray = withSafeGson { toJson(data).toByteArray() }

    override fun <T : Any> fromBytes(bytes: ByteArray, type: Class<T>): T =
        withSafeGson { fromJson(String(bytes), type) }
}
