/*
 * Defines the encryption result type, which pairs an IV with ciphertext and compares by content.
 * Also provides a wrapper that reruns a block when it throws ProviderException.
 */
package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.security.ProviderException

/** An interface for encrypting and decrypting data, whilst maintaining the inputs initialization vector. */
public interface SymmetricCryptoMapper {
    /**
     * A typed array for encrypt results, that allows equality
     * comparison of the encrypt result.
     */
    public class EncryptedData(
        public val initializationVector: ByteArray,
        public val data: ByteArray,
    ) {
        /**
         * Kotlin arrays compare by identity, so this compares the bytes of both arrays. Two
         * results with the same IV and ciphertext are equal even when they are separate array
         * objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EncryptedData

            if (!initializationVector.contentEquals(other.initializationVector)) return false
            if (!data.contentEquals(other.data)) return false

            return true
        }

        /**
         * Hashes the array contents so it stays consistent with equals, combining the two hashes
         * with the usual factor of 31.
         */
        override fun hashCode(): Int {
            var result = initializationVector.contentHashCode()
            result = 31 * result + data.contentHashCode()
            return result
        }

        override fun toString(): String = "EncryptedData(" +
            "initializationVector=${initializationVector.contentToString()}" +
            ", data=${data.contentToString()}" +
            ")"
    }
}

@Suppress("SwallowedException")
internal fun <T> keyStoreWorkaroundForAndroid10(block: () -> T): T {
    val maxRetries = 3
    // Runs block at most maxRetries + 1 = 4 times. The return inside the inline repeat exits the
    // function on the first success. Each ProviderException is logged and followed by a 100 ms
    // sleep, and any other exception propagates at once.
    repeat(maxRetries + 1) { retryCount ->
        try {
            return block()
        } catch (exception: ProviderException) {
            Sawyer.safe.d(
                tag = "keyStoreWorkaroundForAndroid10",
                message = "Applying Android 10 KeyStoreConnectException workaround. " +
                    "Count: $retryCount, Exception: ${exception.message}",
            )

            // Add a slight delay between retries
            Thread.sleep(100)
        }
    }
    // Reached only after all four attempts threw. The last ProviderException is not attached as
    // the cause.
    throw ProviderException("Failed with KeyStoreConnectException after $maxRetries retries")
}
