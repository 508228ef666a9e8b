/*
 * Stores each cache entry as a file encrypted with an AES-256-GCM master key held in the Android
 * Keystore, on top of the file layout of DiskPersistentCache. A write moves the current file aside
 * as a "-backup" copy, writes and syncs the new encrypted file, and then drops the backup. A read
 * first renames any leftover backup back onto the key's file, so an interrupted write falls back
 * to the last complete value. Security failures are rethrown as SecureStoreKeySetException and I/O
 * failures as SecureStoreException.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.units.bytes
import com.atlassian.mobilekit.module.datakit.SecureStoreException
import com.atlassian.mobilekit.module.datakit.SecureStoreKeySetException
import com.atlassian.mobilekit.module.datakit.filestore.util.recordBreadcrumb
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException

/**
 * Disk cache that stores key/value pairs encrypted in sandboxed application file storage
 */
@Suppress("DEPRECATION")
internal class EncryptedDiskPersistentCache(
    private val context: Context,
    directory: File
) : DiskPersistentCache(directory) {
    companion object {
        /**
         * MasterKeys.getOrCreate returns the alias for this spec and creates the key only if it is
         * missing, so every file in the cache is bound to the same key.
         */
        private val keyGenParameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
    }

    /**
     * Both the key's file and its backup are deleted, because a leftover backup would be renamed
     * back by the next read and bring the removed value back.
     */
    override fun remove(key: String): Boolean {
        val secretFile = createFile(key)
        val backupFile = createFile("$key-backup")
        var result = true

        if (secretFile.exists()) {
            result = secretFile.delete() && result
        }
        if (backupFile.exists()) {
            result = result && backupFile.delete()
        }

        return result
    }

    override fun readInternal(key: String, action: (InputStream?) -> Unit) {
        // Restoring first means a value whose last write never finished is read from its copy from
        // before that write, not from a partial file.
        val sensitiveCacheFile = restoreSecretFile(key)

        try {
            if (sensitiveCacheFile.exists()) {
                val encryptedFile = getEncryptedFile(sensitiveCacheFile)
                // use closes the decrypting stream once action returns, so action must consume the
                // stream there; when no file exists, action gets null instead of an exception.
                encryptedFile.openFileInput().use(action)
            } else {
                Sawyer.unsafe.w("DiskPersistentCache", "get $key - no such file exists in a directory: $directory")
                action(null)
            }
        } catch (e: GeneralSecurityException) {
            logError("get $key", e)
            throw SecureStoreKeySetException("EncryptedDiskPersistentCache get operation failed", e)
        } catch (e: IOException) {
            logError("get $key", e)
            throw SecureStoreException("EncryptedDiskPersistentCache get operation failed", e)
        }
    }

    override fun writeInternal(key: String, action: (OutputStream) -> Unit): Boolean {
        val sensitiveCacheFile = createFile(key)
        // If a backup is already there from an earlier interrupted write, it is kept, and the
        // current file, which may be partial, is deleted on the next line.
        val backupFile = createBackupFile(sensitiveCacheFile)

        return try {
            // EncryptedFile will not open output over an existing file, so whatever is at the path
            // has to be removed first.
            sensitiveCacheFile.delete()
            getEncryptedFile(sensitiveCacheFile).openFileOutput().use { outputStream ->
                action(outputStream)
                // Force the written data to disk before the backup is removed.
                outputStream.flush()
                if (outputStream.fd.valid()) {
                    outputStream.fd.sync()
                }
                // The backup is deleted only after the sync, so a crash at any earlier point still
                // leaves the previous value restorable.
                backupFile.delete()
            }
            true
        } catch (e: GeneralSecurityException) {
            logError("set $key", e)
            throw SecureStoreKeySetException("EncryptedDiskPersistentCache get operation failed", e)
        } catch (e: IOException) {
            logError("set $key", e)
            // Records the state of the directory and the file, and the free space, at the moment
            // of failure.
            recordBreadcrumb(
                "set operation failed", mapOf(
                    "directory" to directory.toString(),
                    "file" to sensitiveCacheFile.toString(),
                    "directory_exists" to directory.exists().toString(),
                    "directory_is_directory" to directory.isDirectory.toString(),
                    "file_exists" to sensitiveCacheFile.exists().toString(),
                    "file_is_directory" to sensitiveCacheFile.isDirectory.toString(),
                    "file_can_write" to sensitiveCacheFile.canWrite().toString(),
                    "available_space" to "${directory.usableSpace.bytes.toKiB} KiB"
                )
            )
            throw SecureStoreException("EncryptedDiskPersistentCache set operation failed", e)
        }
    }

    /**
     * Builds a new EncryptedFile on each call; it encrypts in 4 KB segments with keys derived by
     * HKDF from the master key, so that key must still exist to read a file back.
     */
    private fun getEncryptedFile(sensitiveCacheFile: File): EncryptedFile {
        val encryptedFile =
            EncryptedFile.Builder(
                sensitiveCacheFile,
                context,
                MasterKeys.getOrCreate(keyGenParameterSpec),
                EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build()
        return encryptedFile
    }

    /**
     * Moves the secret file aside as a "-backup" file, unless a backup already exists,
     * so that it survives if the process ends between deleting a file and writing a new one.
     */
    internal fun createBackupFile(secretFile: File): File {
        val backupFile = File("${secretFile.absolutePath}-backup")

        if (!backupFile.exists()) {
            secretFile.renameTo(backupFile)
        }

        return backupFile
    }

    /**
     * Restores the secret file for the given key from its "-backup" file, if one exists.
     */
    internal fun restoreSecretFile(key: String): File {
        val secretFile = createFile(key)
        val backupFile = File("${secretFile.absolutePath}-backup")

        if (backupFile.exists()) {
            backupFile.renameTo(secretFile)
        }

        return secretFile
    }
}
