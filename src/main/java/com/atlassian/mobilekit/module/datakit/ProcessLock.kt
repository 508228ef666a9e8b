package com.atlassian.mobilekit

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A lock shared by every thread and every process of the app that uses the same name: a lock on a
 * file of that name, taken under a lock for the threads of this process.
 */
class ProcessLock(context: Context, name: String) {

    private val lockFile = File(context.applicationContext.filesDir, "$name.lock")
    private val threadLock = threadLocks.getOrPut(lockFile.absolutePath) { ReentrantLock() }

    fun <T> withLock(block: () -> T): T = threadLock.withLock {
        if (threadLock.holdCount > 1) return block()
        lockFile.parentFile?.mkdirs()
        RandomAccessFile(lockFile, "rw").use { file ->
            file.channel.lock().use { block() }
        }
    }

    private companion object {
        val threadLocks = ConcurrentHashMap<String, ReentrantLock>()
    }
}
