/*
 * Stores typed values under string identifiers. Each value is serialized to bytes and written to
 * an optional in-memory cache and a disk cache, and a metadata row with timestamp, entry type and
 * optional expiration is recorded through a DAO. Reads try memory first, then disk, and refill
 * memory after a disk hit; expirable reads use the metadata row to classify the value. Puts and
 * removals publish the identifier on one of two subjects, chosen by whether an expiration is
 * involved. Temporary files are copies of a disk entry kept in a separate cache and tracked under
 * the identifier plus ".tmp".
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.OptionalUtils
import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.MappingFailedException
import com.atlassian.mobilekit.module.datakit.filestore.cache.Cache
import com.atlassian.mobilekit.module.datakit.filestore.cache.CacheEntry
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskCache
import com.atlassian.mobilekit.module.datakit.filestore.db.EntryType
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreEntry
import com.atlassian.mobilekit.module.datakit.filestore.util.recordBreadcrumb
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.OutputStream
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.reactivestreams.Publisher

/**
 * A null memoryCache makes every memory step count as successful. The DAO is requested from the
 * provider on each use, so removeAll's provider reset affects the operations that follow it.
 */
@Suppress("TooManyFunctions")
internal class BlockingFileStoreImpl(
    private val memoryCache: Cache<String, CacheEntry>?,
    private val diskCache: DiskCache<String, ByteArray>,
    private val temporaryFilesCache: DiskCache<String, ByteArray>,
    private val toFromTypedMapper: ToFromTypedMapper,
    private val fileStoreDaoProvider: FileStoreDaoProvider
) : BlockingFileStore {

    /**
     * Hot subject carrying identifiers of changed non-expirable entries; subscribers see only
     * changes made after they subscribe.
     */
    private val subject: PublishSubject<String> = PublishSubject.create()
    /**
     * Carries identifiers of changed expirable entries, kept apart so observers of subject are not
     * triggered by them.
     */
    private val expirableSubject: PublishSubject<String> = PublishSubject.create()

    private fun getDao() = fileStoreDaoProvider.provideFileStoreDao()

    @Deprecated("@warning This API is experimental. It may be changed / removed in the next release.")
    fun <T> getObservable(key: Key<T>): Publisher<Optional<T>> {
        // startWith supplies the current value on subscription, since the subject is hot. Each
        // later matching identifier, including one published by a removal, triggers a fresh read.
        // LATEST keeps only the newest pending emission for a slow consumer.
        return subject
            .filter { identifier -> identifier == key.identifier }
            .map<Optional<T>> { Optional.of(getInternal(key)) }
            .startWith(Observable.fromCallable { Optional.of(getInternal(key)) })
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun <T> observe(key: Key<T>): Flow<T?> =
        getObservable(key).asFlow().map(OptionalUtils::get)

    override fun <T> put(key: Key<T>, value: T) = putInternal(key, value, expiration = null)

    override fun <T> put(key: ExpirableKey<T>, value: T, expiration: Expiration) = putInternal(key, value, expiration)

    /**
     * A null value deletes the key instead of storing it. Memory, disk and metadata writes all run
     * before the check, so a failure in one can leave the others written when the exception is
     * thrown.
     */
    private fun <T> putInternal(key: AbsKey<T>, value: T?, expiration: Expiration?) {
        if (value == null) {
            removeInternal(key)
        } else {
            val bytes = toBytes(key, value)

            // Without a memory cache this step counts as stored.
            val valueStoredMemory = memoryCache
                ?.set(key.identifier, CacheEntry(value = value, size = bytes.size))
                ?: true

            val valueStoredDisk = diskCache.set(key.identifier, bytes)

            // The DAO signals a failed insert with -1.
            val metadataStored = createFileStoreEntry(key, expiration)
                .let { getDao().insert(it) != -1L }

            if (!valueStoredMemory.and(valueStoredDisk).and(metadataStored)) {
                recordBreadcrumb(
                    message = "put failed",
                    attributes = mapOf(
                        "identifier" to key.identifier,
                        "value_stored_memory" to valueStoredMemory.toString(),
                        "value_stored_disk" to valueStoredDisk.toString(),
                        "metadata_stored" to metadataStored.toString(),
                        "bytes_size" to bytes.size.toString()
                    )
                )
                throw DatakitException("put operation for key '${key.identifier}' failed")
            }

            // Observers are told only after all three writes succeeded.
            if (key is ExpirableKey<T>) {
                notifyObservers(key.identifier, true)
            } else {
                notifyObservers(key.identifier, false)
            }
        }
    }

    private fun <T> toBytes(key: AbsKey<T>, value: T): ByteArray =
        try {
            // The non-null assertion holds because putInternal routes null values to removal. Any
            // mapper exception is rethrown as MappingFailedException carrying the key's type.
            toFromTypedMapper.toBytes(value!!, key.type as Class<T & Any>)
        } catch (e: Exception) {
            throw MappingFailedException(key.type, cause = e)
        }

    override fun <T> get(key: Key<T>): T? = getInternal(key)

    override fun <T> get(key: ExpirableKey<T>): Expirable<T> = getExpirable(key)

    /**
     * No metadata row gives NotFound. A hard-expired row gives Expired without reading the value.
     * A row whose value is in neither cache makes the inner let yield null, which also falls
     * through to NotFound. Otherwise a soft-expired row gives Stale, else Found.
     */
    private fun <T> getExpirable(key: ExpirableKey<T>): Expirable<T> =
        getMeta(key)?.let { fileStoreEntry ->
            when {
                fileStoreEntry.isExpiredHard -> Expirable.Expired
                else -> {
                    getInternal(key)?.let { value: T ->
                        if (fileStoreEntry.isExpiredSoft) {
                            Expirable.Stale(value)
                        } else {
                            Expirable.Found(value)
                        }
                    }
                }
            }
        } ?: Expirable.NotFound

    private fun <T> getMeta(key: AbsKey<T>): FileStoreEntry? =
        getDao().getById(key.identifier)

    /**
     * A disk hit is copied into the memory cache along with its byte size, so the next read of the
     * same key is served from memory.
     */
    private fun <T> getInternal(key: AbsKey<T>): T? {
        val memory: T? = getFromMemory(key)
        if (memory != null) {
            return memory
        } else {
            getFromDisk(key)?.let { (value, size) ->
                memoryCache?.set(key.identifier, CacheEntry(value, size))

                return value
            }
        }

        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> getFromMemory(key: AbsKey<T>): T? =
        memoryCache?.get(key.identifier)?.let {
            // The class must match exactly, so a subclass instance or a null cached value throws
            // instead of being returned.
            if (it.value?.javaClass != key.type) throw MappingFailedException(key.type, it.value?.javaClass)
            it.value as T
        }

    private fun <T> getFromDisk(key: AbsKey<T>): Pair<T, Int>? =
        diskCache.get(key.identifier)?.let { bytes ->
            val value: T = fromBytes(key, bytes)
            // The same exact-class check is applied to freshly deserialized values.
            if (value?.javaClass != key.type) throw MappingFailedException(key.type, value?.javaClass)
            Pair(value, bytes.size)
        }

    private fun <T> fromBytes(key: AbsKey<T>, byteArray: ByteArray): T =
        try {
            toFromTypedMapper.fromBytes(byteArray, key.type as Class<T & Any>)
        } catch (e: Exception) {
            throw MappingFailedException(key.type, cause = e)
        }

    override fun <T> remove(key: Key<T>) = removeInternal(key)

    override fun <T> remove(key: ExpirableKey<T>) = removeInternal(key)

    override fun getKeyIdentifiers() = getDao().getAllIdentifiers()

    override fun generateStoreStateReport() =
        getDao().getAll().joinToString()

    /**
     * The metadata row is deleted whatever the cache results are. Observers are notified only if
     * both cache removals succeeded.
     */
    private fun <T> removeInternal(key: AbsKey<T>) {
        val id = key.identifier
        val removedFromMemory = memoryCache?.remove(id) ?: true
        val removedFromDisk = diskCache.remove(id)

        getDao().deleteById(id)

        if (!removedFromMemory.and(removedFromDisk)) {
            throw DatakitException("remove operation for key '$id' failed")
        }

        if (key is ExpirableKey<T>) {
            notifyObservers(key.identifier, true)
        } else {
            notifyObservers(key.identifier, false)
        }
    }

    override fun removeAll() {
        val memoryCleared = memoryCache?.removeAll() ?: true
        // && short-circuits, so the temporary files cache is not cleared when clearing the disk
        // cache fails.
        val diskCleared = diskCache.removeAll() && temporaryFilesCache.removeAll()
        // Identifiers and expirations are captured before the reset, so observers can still be
        // notified afterwards; nothing is published if the clearing failed.
        val oldEntries = getDao().getAllIdExpiration()
        fileStoreDaoProvider.reset()

        if (!memoryCleared || !diskCleared) throw DatakitException("removeAll operation failed")

        oldEntries.forEach {
            if (it.expiration != null) {
                notifyObservers(it.id, true)
            } else {
                notifyObservers(it.id, false)
            }
        }
    }

    override fun removeAllExpired() {
        // The list is fetched once, but the lazy sequence re-applies the hard-expiry filter on
        // every traversal below.
        val expiredEntries = getDao().getAllWithExpiration()
            .asSequence()
            .filter { fileStoreEntry -> fileStoreEntry.isExpiredHard }

        // Metadata rows are deleted before any cache removal is attempted.
        getDao().deleteByIds(expiredEntries.map { it.id }.toList())

        // Removal is attempted for every entry, even after an earlier one failed
        val memoryRemoveSuccessful = expiredEntries.fold(true) { successful, fileStoreEntry ->
            (memoryCache?.remove(fileStoreEntry.id) ?: true) && successful
        }

        // Regular entries are removed from the disk cache by id. Temporary entries are removed
        // from the temporary cache by their stored file name.
        val diskRemoveSuccessful = expiredEntries
            .filter { fileStoreEntry -> fileStoreEntry.entryType == EntryType.RegularFile }
            .fold(true) { successful, fileStoreEntry ->
                diskCache.remove(fileStoreEntry.id) && successful
            }

        val temporaryRemoveSuccessful = expiredEntries
            .filter { fileStoreEntry -> fileStoreEntry.entryType == EntryType.TemporaryFile }
            .fold(true) { successful, fileStoreEntry ->
                temporaryFilesCache.remove(fileStoreEntry.fileName) && successful
            }

        // Every removal has already been attempted at this point. A failure skips all
        // notifications.
        if (!memoryRemoveSuccessful || !diskRemoveSuccessful || !temporaryRemoveSuccessful) {
            throw DatakitException("removeAll operation failed")
        }

        // Only the expirable subject is used, because every entry here came from the
        // with-expiration query.
        expiredEntries.forEach { fileStoreEntry -> notifyObservers(fileStoreEntry.id, true) }
    }

    override fun writeStream(key: Key<Unit>, action: (OutputStream) -> Unit) =
        writeStreamInternal(key, null, action)

    private fun writeStreamInternal(
        key: AbsKey<Unit>,
        expiration: Expiration?,
        action: (OutputStream) -> Unit
    ) {
        // Only the disk cache and the metadata row are written here. The memory cache is not
        // updated and no observer is notified.
        val actionSuccess = diskCache.writeStream(key.identifier, action)
        val metadataStored = createFileStoreEntry(key, expiration)
            .let { getDao().insert(it) != -1L }
        if (!actionSuccess.and(metadataStored)) throw DatakitException("writeStream operation for key '${key.identifier}' failed")
    }

    /**
     * For regular entries the file name is the identifier itself.
     */
    private fun <T> createFileStoreEntry(
        key: AbsKey<T>,
        expiration: Expiration?
    ): FileStoreEntry =
        FileStoreEntry(
            id = key.identifier,
            fileName = key.identifier,
            timestamp = Date(),
            entryType = EntryType.RegularFile,
            expiration = expiration
        )

    /**
     * The ".tmp" id keeps this row separate from the source entry's row; for example, key
     * identifier "avatar" gives row id "avatar.tmp".
     */
    private fun <T> createTemporaryFileStoreEntry(
        key: AbsKey<T>,
        fileName: String,
        expiration: Expiration?
    ): FileStoreEntry =
        FileStoreEntry(
            id = getTemporaryIdentifier(key),
            fileName = fileName,
            timestamp = Date(),
            entryType = EntryType.TemporaryFile,
            expiration = expiration
        )

    override fun <T> makeTemporaryFile(
        key: AbsKey<T>,
        fileName: String,
        expiration: Expiration
    ): File = makeTemporaryFileInternal(key, fileName, expiration)

    private fun <T> makeTemporaryFileInternal(
        key: AbsKey<T>,
        fileName: String,
        expiration: Expiration
    ): File {
        // Any previous temporary copy for this key is dropped: its row, and its file under the
        // stored name, which may differ from the new fileName.
        getDao().getById(getTemporaryIdentifier(key))?.also {
            getDao().deleteById(it.id)
            temporaryFilesCache.remove(it.fileName)
        }

        var valueStoredDisk = false
        // valueStoredDisk becomes true only when a disk entry exists and the copy into the
        // temporary file finishes inside the callbacks. A missing source leaves it false, and the
        // call then throws after the metadata row has already been inserted.
        diskCache.readStream(key.identifier) { cacheInputStream ->
            if (cacheInputStream != null) {
                temporaryFilesCache.writeStream(fileName) { temporaryOutputStream ->
                    cacheInputStream.copyTo(temporaryOutputStream)
                    valueStoredDisk = true
                }
            }
        }

        val metadataStored = createTemporaryFileStoreEntry(key, fileName, expiration)
            .let { getDao().insert(it) != -1L }

        val file = temporaryFilesCache.getFilePath(fileName)

        // The file must also resolve to a path that exists on disk before it is returned.
        if (!valueStoredDisk.and(metadataStored) || file == null || !file.exists()) {
            throw DatakitException("makeTemporaryFile operation for key '${key.identifier}' failed")
        }

        return file
    }

    /**
     * Routes the identifier to the expirable or the plain subject.
     */
    private fun notifyObservers(identifier: String, withExpiration: Boolean) =
        if (withExpiration) {
            expirableSubject.onNext(identifier)
        } else {
            subject.onNext(identifier)
        }

    private fun <T> getTemporaryIdentifier(key: AbsKey<T>) = "${key.identifier}.tmp"
}
