/*
 * Stores typed values encrypted in a BaseStore and decrypts them on read. On write, a value is
 * mapped to bytes by the ToFromTypedMapper and encrypted with a SecretKey from the
 * CryptoKeyInventory through the FlatCryptoMapper. The identifier's UTF-8 bytes are put in front
 * of the result, which is saved under the same identifier retyped as ByteArray. On read, that
 * prefix is split off and compared with the requested identifier before decrypting and mapping
 * back. Puts, gets, removals, removeAll and removeAllExpired hold an in-process ReentrantLock and
 * first run a stability check that round-trips a fixed value; key retrieval also runs under a
 * cross-process ProcessLock.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import android.content.Context
import com.atlassian.mobilekit.ProcessLock
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.MappingFailedException
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.SecureStoreException
import com.atlassian.mobilekit.module.datakit.SecureStoreKeyMismatchException
import com.atlassian.mobilekit.module.datakit.SecureStoreStabilityException
import com.atlassian.mobilekit.module.datakit.asStringKey
import com.atlassian.mobilekit.module.datakit.security.CryptoKeyInventory
import com.atlassian.mobilekit.module.datakit.security.FlatCryptoMapper
import com.atlassian.mobilekit.module.datakit.security.KeyStoreInventory
import com.atlassian.mobilekit.module.datakit.security.SymmetricCryptoMapperImpl
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.SecretKey
import kotlin.concurrent.withLock

/**
 * The primary constructor takes a ready ProcessLock, while the secondary one builds it from a
 * Context.
 */
class SecureStoreImpl(
    private val ioEngine: BaseStore,
    private val processLock: ProcessLock,
    private val flatCryptoMapper: FlatCryptoMapper<SecretKey>,
    private val compositeMapper: ToFromTypedMapper,
    contextTracking: AnalyticsContextProvider?,
    private val keyInventory: CryptoKeyInventory
) : SecureStore {

    /**
     * Builds the ProcessLock from the Context under PROCESS_LOCK_NAME, so every store created
     * through this constructor uses the same lock name.
     */
    constructor(
        ioEngine: BaseStore,
        context: Context,
        flatCryptoMapper: FlatCryptoMapper<SecretKey>,
        toFromTypedMapper: ToFromTypedMapper,
        contextTracking: AnalyticsContextProvider?,
        keyInventory: CryptoKeyInventory
    ) : this(
        ioEngine = ioEngine,
        processLock = ProcessLock(context, PROCESS_LOCK_NAME),
        flatCryptoMapper = flatCryptoMapper,
        compositeMapper = toFromTypedMapper,
        contextTracking = contextTracking,
        keyInventory = keyInventory
    )

    /**
     * Null when no context provider is given; every log call goes through ?. so nothing is logged
     * in that case.
     */
    private val analytics: SecureStoreAnalytics? =
        if (contextTracking != null) SecureStoreAnalytics(contextTracking) else null

    /**
     * Reentrant, so code running inside withLock can call put, get or remove on this store from
     * the same thread without deadlocking.
     */
    private val lock = ReentrantLock()

    /**
     * The stability check runs before the write, so a store whose stored check value no longer
     * decrypts throws SecureStoreStabilityException before any data is touched.
     */
    override fun <T> put(key: Key<T>, value: T) {
        lock.withLock {
            performStabilityCheck()
            putInternal(key, value)
        }
    }

    override fun <T> put(key: ExpirableKey<T>, value: T, expiration: Expiration) {
        lock.withLock {
            performStabilityCheck()
            putInternal(key, value, expiration)
        }
    }

    /**
     * A null value removes the entry instead of storing it. A non-null value is stored as
     * identifier bytes plus ciphertext, so for identifier "ab" and 30 bytes of ciphertext the
     * engine holds 32 bytes.
     */
    private fun <T> putInternal(key: AbsKey<T>, value: T?, expiration: Expiration? = null) {
        if (value == null) {
            Sawyer.safe.d(LOG_TAG, "Inserting null value for ${key.identifier}")
            removeInternal(key)
        } else {
            Sawyer.safe.d(LOG_TAG, "Encrypting value for key ${key.identifier}")
            val encryptedValue = encryptData(value, key.type)
            val encryptedValueWithPrefixedIdentifier = appendIdentifier(encryptedValue, key.identifier)
            Sawyer.safe.d(LOG_TAG, "Inserting value for key ${key.identifier} (data + IV)")

            // The expirable or plain byte key chosen here must match the kind that getInternal,
            // getExpirableInternal and removeInternal use for the same identifier.
            if (expiration != null) {
                ioEngine.put(
                    key = key.toByteArrayExpirableKey(),
                    value = encryptedValueWithPrefixedIdentifier,
                    expiration = expiration
                )
            } else {
                ioEngine.put(
                    key = key.toByteArrayKey(),
                    value = encryptedValueWithPrefixedIdentifier
                )
            }
        }
    }

    override fun <T> remove(key: ExpirableKey<T>) {
        lock.withLock {
            performStabilityCheck()
            removeInternal(key)
        }
    }

    /**
     * Not under the lock and without a stability check; appends the hashCode of the current crypto
     * key object and throws SecureStoreException if key retrieval fails.
     */
    override fun generateStoreStateReport(): String =
        ioEngine.generateStoreStateReport() + "crypto keys hash: ${keyInventory.getCryptoKey().getOrThrow {
            SecureStoreException("Key retrieval error during generateStoreStateReport", it.cause)
        }.hashCode()}"

    /**
     * Forwarded straight to the engine, with no lock and no stability check.
     */
    override fun getKeyIdentifiers(): List<String> = ioEngine.getKeyIdentifiers()

    override fun <T> remove(key: Key<T>) {
        lock.withLock {
            performStabilityCheck()
            removeInternal(key)
        }
    }

    private fun <T> removeInternal(key: AbsKey<T>) {
        Sawyer.safe.d(LOG_TAG, "Removing key ${key.identifier}")
        // The smart cast selects the matching overload of ioEngine.remove for each key kind.
        when (key) {
            is Key -> ioEngine.remove(key)
            is ExpirableKey -> ioEngine.remove(key)
        }
    }

    override fun removeAll() = lock.withLock {
        performStabilityCheck()
        ioEngine.removeAll()
    }

    override fun <T> get(key: Key<T>): T? = lock.withLock {
        performStabilityCheck()
        getInternal(key)
    }

    private fun <T> getInternal(key: Key<T>): T? {
        Sawyer.safe.d(LOG_TAG, "Retrieving data for key ${key.identifier}")
        // Read through a ByteArray-typed key because the engine holds only the prefixed
        // ciphertext, whatever T is.
        val storageResponse = ioEngine.get(key.toByteArrayKey())
        // A missing entry gives null without decrypting; a present one goes through decryptData,
        // which throws on an identifier mismatch or a crypto or mapping failure.
        val value: T? = if (storageResponse == null) {
            Sawyer.safe.d(LOG_TAG, "Data for key ${key.identifier} was not found")
            null
        } else {
            Sawyer.safe.d(LOG_TAG, "Decrypting data for key ${key.identifier}")
            decryptData(storageResponse, key)
        }
        return value
    }

    override fun <T> get(key: ExpirableKey<T>): Expirable<T> = lock.withLock {
        performStabilityCheck()
        getExpirableInternal(key)
    }

    private fun <T> getExpirableInternal(key: ExpirableKey<T>): Expirable<T> {
        Sawyer.safe.d(LOG_TAG, "Retrieving data for key ${key.identifier}")
        val storageResponse = ioEngine.get(key.toByteArrayExpirableKey())
        // Expired and NotFound pass through without decryption; Found and Stale are decrypted and
        // keep their state in the returned Expirable.
        val value: Expirable<T> = when (storageResponse) {
            Expirable.Expired -> {
                Sawyer.safe.d(LOG_TAG, "Data for key ${key.identifier} was expired")
                Expirable.Expired
            }

            Expirable.NotFound -> {
                Sawyer.safe.d(LOG_TAG, "Data for key ${key.identifier} not found")
                Expirable.NotFound
            }

            is Expirable.Found -> {
                Sawyer.safe.d(LOG_TAG, "Decrypting data for key ${key.identifier} (Found)")
                Expirable.Found(decryptData(storageResponse.nonNullValue, key))
            }

            is Expirable.Stale -> {
                Sawyer.safe.d(LOG_TAG, "Decrypting data for key ${key.identifier} (Stale)")
                Expirable.Stale(decryptData(storageResponse.nonNullValue, key))
            }
        }
        return value
    }

    override fun removeAllExpired() = lock.withLock {
        performStabilityCheck()
        ioEngine.removeAllExpired()
    }

    /**
     * Skips the stability check, so it still works when that check would throw. The crypto key is
     * removed after the in-process lock is released.
     */
    override fun resetStore() {
        lock.withLock { ioEngine.removeAll() }
        keyInventory.removeCryptoKey()
    }

    /**
     * Runs the block while holding the lock and performs no stability check itself; calls the
     * block makes on this store each run their own check.
     */
    override fun withLock(block: (SecureStore) -> Unit) = lock.withLock {
        block(this)
    }

    /**
     * Runs at the start of each locked operation and always rewrites the check value. On the first
     * run no entry exists, so getInternal returns null, the value is written and nothing is
     * compared. On later runs the decrypted value must equal STABILITY_CHECKER_VALUE. Any
     * exception from the read or write, such as a key mismatch or decryption failure, is rethrown
     * wrapped as SecureStoreStabilityException.
     */
    private fun performStabilityCheck() {
        val shouldCompareValues = ioEngine.get(STABILITY_CHECKER_KEY.asStringKey()) != null
        val receivedValue = try {
            getInternal(STABILITY_CHECKER_KEY.asStringKey()).also {
                putInternal(STABILITY_CHECKER_KEY.asStringKey(), STABILITY_CHECKER_VALUE)
            }
        } catch (e: Exception) {
            throw SecureStoreStabilityException(e.message, e)
        }
        if (shouldCompareValues && STABILITY_CHECKER_VALUE != receivedValue) {
            throw SecureStoreStabilityException(
                "SecureStore Stability Checker decrypted value doesn't correspond to original value"
            )
        }
    }

    private fun <T> encryptData(data: T, type: Class<T>): ByteArray {
        val mappedData = try {
            // The !! relies on putInternal passing only non-null values.
            compositeMapper.toBytes(data!!, type as Class<T & Any>)
        } catch (e: Throwable) {
            // DatakitException passes through unchanged; any other mapping failure is wrapped in
            // MappingFailedException for the value's type.
            if (e is DatakitException) throw e
            Sawyer.safe.d(LOG_TAG, e, "Mapping failed for type ${type.simpleName}")
            throw MappingFailedException(type, cause = e)
        }
        // Key retrieval runs under the cross-process lock, so it is serialized with any other
        // process holding the same named lock.
        val secretKey = processLock.withLock {
            keyInventory.getCryptoKey().getOrThrow {
                analytics?.log(Event.EncryptError(it))
                Sawyer.safe.d(LOG_TAG, it.cause, "Encryption failure")
                SecureStoreException("Key retrieval error during encryption", it.cause)
            }
        }

        // A failed encryption logs EncryptError and throws SecureStoreException; EncryptSuccess is
        // logged only after a successful result.
        return flatCryptoMapper.encryptFlat(mappedData, secretKey).getOrThrow {
            analytics?.log(Event.EncryptError(it))
            Sawyer.safe.d(LOG_TAG, it.cause, "Encryption failure")
            SecureStoreException("Encryption error during encryption", it.cause)
        }.also { analytics?.log(Event.EncryptSuccess) }
    }

    private fun <T> decryptData(data: ByteArray, key: AbsKey<T>): T {
        // The identifier is checked before the crypto key is fetched, so a mismatch throws
        // SecureStoreKeyMismatchException without any decryption attempt.
        val (prefixedIdFromData, encryptedData) = extractIdentifier(data, key.identifier)
        if (!verifyKey(prefixedIdentifierFromData = prefixedIdFromData, identifierFromClient = key.identifier)) {
            val prefixedIdStr = prefixedIdFromData.decodeToString()
            val errorMsg = "Key mismatch while reading: " +
                "prefixedIdFromData=" +
                prefixedIdStr +
                " has ${prefixedIdFromData.size} bytes, " +
                "key.identifier=" +
                key.identifier +
                " has ${key.identifier.toByteArray().size} bytes"
            val e = SecureStoreKeyMismatchException(
                errorMsg
            )
            analytics?.log(Event.DecryptError(Result.Error(e)))
            Sawyer.safe.wtf(LOG_TAG, e, errorMsg)
            throw e
        }
        // Same cross-process key retrieval as in encryptData; a failure logs DecryptError and
        // throws SecureStoreException.
        val secretKey = processLock.withLock {
            keyInventory.getCryptoKey().getOrThrow {
                analytics?.log(Event.DecryptError(it))
                Sawyer.safe.d(LOG_TAG, it.cause, "Decryption failure")
                SecureStoreException("Key retrieval error during decryption", it.cause)
            }
        }
        val decryptedValue = flatCryptoMapper.decryptFlat(encryptedData, secretKey).getOrThrow {
            analytics?.log(Event.DecryptError(it))
            Sawyer.safe.d(LOG_TAG, it.cause, "Decryption failure")
            SecureStoreException("Decryption error during decryption", it.cause)
        }.also { analytics?.log(Event.DecryptSuccess) }
        // On a mapping failure the log includes generateStoreStateReport, which can itself throw
        // SecureStoreException if key retrieval fails, replacing the MappingFailedException.
        return try {
            compositeMapper.fromBytes(decryptedValue, key.type as Class<T & Any>)
        } catch (e: Throwable) {
            if (e is DatakitException) throw e
            val simpleName = key.type.simpleName
            val storeState = generateStoreStateReport()
            Sawyer.safe.wtf(
                LOG_TAG,
                e,
                "Un-mapping failed for type: $simpleName, " +
                    "decrypted value before un-mapping: $decryptedValue, " +
                    "key used: $key, " +
                    "SecureStore state: $storeState"
            )
            throw MappingFailedException(key.type, cause = e)
        }
    }

    /**
     * Puts the identifier's UTF-8 bytes before the ciphertext, which is the layout
     * extractIdentifier expects.
     */
    private fun appendIdentifier(byteArray: ByteArray, identifier: String) =
        identifier.toByteArray() + byteArray

    /**
     * Client only provides [givenIdentifier] of expected length, the actual data from store should be longer due to prefix (plus IV etc)
     * @return Pair<[binary identifier obtained from front of data], [rest of the data]>
     */
    private fun extractIdentifier(data: ByteArray, givenIdentifier: String): Pair<ByteArray, ByteArray> {
        // The split uses the byte length of the requested identifier: for "ab" and 32 stored bytes
        // the prefix is bytes 0 to 1 and the rest is 30 bytes. Data exactly as long as the
        // identifier leaves an empty rest.
        val identifierLength = givenIdentifier.toByteArray().size
        // Data shorter than the identifier cannot hold the prefix, so it is reported as a key
        // mismatch instead of failing inside copyOfRange.
        if (data.size < identifierLength) {
            val errorMsg = "Key longer than input data: " +
                "data size=" +
                data.size +
                " bytes, " +
                "givenIdentifier=" +
                givenIdentifier +
                ", " +
                "identifierLength=" +
                identifierLength +
                " bytes"
            val e = SecureStoreKeyMismatchException(
                errorMsg
            )
            Sawyer.safe.wtf(LOG_TAG, e, errorMsg)
            throw e
        }

        return Pair(
            data.copyOfRange(0, identifierLength),
            data.copyOfRange(identifierLength, data.size)
        )
    }

    /**
     * A byte-by-byte comparison, so identifiers are equal only when their UTF-8 encodings match
     * exactly.
     */
    private fun verifyKey(prefixedIdentifierFromData: ByteArray, identifierFromClient: String): Boolean {
        val identifierFromClientByteArray = identifierFromClient.toByteArray()
        return prefixedIdentifierFromData.contentEquals(identifierFromClientByteArray)
    }

    /**
     * The block runs its side effects, such as analytics and logging, before the Throwable it
     * returns is thrown; a Success returns its value unchanged.
     */
    private fun <T> Result<T>.getOrThrow(errorBlock: (Result.Error) -> Throwable): T {
        return when (this) {
            is Result.Success -> value
            is Result.Error -> throw errorBlock(this)
        }
    }

    companion object {
        private const val LOG_TAG = "SecureStoreImpl"
        private const val PROCESS_LOCK_NAME = "DataKitSecureStore"
        /**
         * This identifier sits in the same engine as client data, so a client key with this
         * identifier would be overwritten by each stability check.
         */
        private const val STABILITY_CHECKER_KEY = "com.atlassian.mobilekit.module.datakit.securestore.stability_check_key"
        private const val STABILITY_CHECKER_VALUE = "checker_value"
    }

    /**
     * Keeps the identifier but retypes the key to ByteArray, so the engine stores and returns raw
     * prefixed ciphertext for any T.
     */
    private fun <T> AbsKey<T>.toByteArrayKey() = Key(identifier, ByteArray::class.java)

    private fun <T> AbsKey<T>.toByteArrayExpirableKey() = ExpirableKey(identifier, ByteArray::class.java)
}

/** Default [SecureStore] factory method. */
public fun SecureStore(
    ioEngine: BaseStore,
    context: Context,
    flatCryptoMapper: FlatCryptoMapper<SecretKey> = SymmetricCryptoMapperImpl(),
    toFromTypedMapper: ToFromTypedMapper = CompositeMapper(),
    contextTracking: AnalyticsContextProvider? = null,
    keyInventory: CryptoKeyInventory = KeyStoreInventory(),
): SecureStore =
    SecureStoreImpl(
        ioEngine = ioEngine,
        context = context,
        flatCryptoMapper = flatCryptoMapper,
        toFromTypedMapper = toFromTypedMapper,
        contextTracking = contextTracking,
        keyInventory = keyInventory,
    )
