/*
 * Wraps a BlockingFileStore so that its operations run one at a time per key identifier, using a
 * shared MultiMutex. Each operation has a blocking form that holds the calling thread through
 * runBlocking and lets exceptions propagate. Some operations also have a suspending form that
 * moves to the dispatcher, which defaults to Dispatchers.IO, and reports failures as Result.Error.
 * Store-wide operations lock without an identifier. observe is the one method that skips the lock.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.coroutines.MultiMutex
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

open class ConcurrentFileStore(
    internal val blockingStore: BlockingFileStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FileStore {

    /**
     * Shared by the blocking and async wrappers below; each call locks on the identifier it
     * passes.
     */
    internal val mutex = MultiMutex()

    /**
     * The caller's thread stays blocked until the lock for the identifier is acquired and the
     * action finishes; an exception thrown by the action reaches the caller.
     */
    internal open fun <T> blocking(
        identifier: String? = null,
        action: () -> T
    ): T = runBlocking {
        mutex.withLock(identifier, action)
    }

    /**
     * The dispatcher switch comes before locking, so the caller suspends rather than blocks while
     * it waits for the lock and while the action runs.
     */
    internal open suspend fun <T> asyncResult(
        identifier: String? = null,
        action: () -> T
    ): Result<T> = withContext(dispatcher) {
        mutex.withLock(identifier) {
            // Failures of the action are reported as Result.Error instead of being thrown
            try {
                Result.Success(action())
            } catch (e: Throwable) {
                Result.Error(e)
            }
        }
    }

    /**
     * Uses the same dispatcher switch, locking and error wrapping as asyncResult; getAsync calls
     * it, and a null result becomes Result.Success(null) rather than an error.
     */
    internal open suspend fun <T : Any?> asyncResultOptional(
        identifier: String? = null,
        action: () -> T
    ): Result<T> = withContext(dispatcher) {
        mutex.withLock(identifier) {
            try {
                Result.Success(action())
            } catch (e: Throwable) {
                Result.Error(e)
            }
        }
    }

    override fun <T> put(
        key: Key<T>,
        value: T
    ): Unit = blocking(key.identifier) { blockingStore.put(key, value) }

    override fun <T> put(key: ExpirableKey<T>, value: T, expiration: Expiration) {

        blocking(key.identifier) { blockingStore.put(key, value, expiration) }
    }

    override suspend fun <T> putAsync(key: Key<T>, value: T): Result<Unit> =
        asyncResult(key.identifier) { blockingStore.put(key, value) }

    override fun <T> get(key: Key<T>): T? = blocking(key.identifier) { blockingStore.get(key) }

    override fun <T> get(key: ExpirableKey<T>): Expirable<T> =
        blocking(key.identifier) { blockingStore.get(key) }

    override suspend fun <T> getAsync(key: Key<T>): Result<T?> =
        asyncResultOptional(key.identifier) { blockingStore.get(key) }

    override fun <T> remove(key: Key<T>): Unit = blocking(key.identifier) { blockingStore.remove(key) }

    override fun <T> remove(key: ExpirableKey<T>): Unit =
        blocking(key.identifier) { blockingStore.remove(key) }

    /**
     * Store-wide operations such as this one pass no identifier to the lock.
     */
    override fun generateStoreStateReport(): String =
        blocking { blockingStore.generateStoreStateReport() }

    override fun getKeyIdentifiers(): List<String> = blocking { blockingStore.getKeyIdentifiers() }

    override fun removeAll(): Unit = blocking { blockingStore.removeAll() }

    override suspend fun removeAllAsync(): Result<Unit> =
        asyncResult { blockingStore.removeAll() }

    override fun removeAllExpired(): Unit = blocking { blockingStore.removeAllExpired() }

    override fun writeStream(key: Key<Unit>, action: (OutputStream) -> Unit): Unit =
        blocking(key.identifier) { blockingStore.writeStream(key, action) }

    override suspend fun writeStreamAsync(key: Key<Unit>, action: (OutputStream) -> Unit): Result<Unit> =
        asyncResult(key.identifier) { blockingStore.writeStream(key, action) }

    override fun <T> makeTemporaryFile(
        key: AbsKey<T>,
        fileName: String,
        expiration: Expiration
    ): File = blocking { blockingStore.makeTemporaryFile(key, fileName, expiration) }

    override suspend fun <T> makeTemporaryFileAsync(
        key: AbsKey<T>,
        fileName: String,
        expiration: Expiration
    ): Result<File> = asyncResult(key.identifier) { blockingStore.makeTemporaryFile(key, fileName, expiration) }

    /**
     * The flow comes straight from blockingStore and does not take the lock.
     */
    override fun <T> observe(key: Key<T>): Flow<T?> = blockingStore.observe(key)
}

/**
 * Uses the default Dispatchers.IO dispatcher.
 */
fun BlockingFileStore.toConcurrentFileStore(): FileStore = ConcurrentFileStore(this)
