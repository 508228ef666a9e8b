/*
 * Reads this stream to its end into one byte array, 4096 bytes at a time, and returns null after
 * logging when a read throws an IOException.
 */
package com.atlassian.mobilekit.javaextensions

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

fun InputStream.toByteArray(): ByteArray? {
    val outputStream = ByteArrayOutputStream()

    val buffer = ByteArray(bufferSize)
    var bytesRead = 0
    try {
        // read returns -1 at end of stream, which ends the loop.
        while (bytesRead > -1) {
            bytesRead = read(buffer)
            if (bytesRead > -1) {
                // Only bytesRead bytes are copied, because the last chunk may fill just part of
                // the buffer.
                outputStream.write(buffer, 0 ,bytesRead)
            }
        }
        outputStream.flush()
    } catch (e: IOException) {
        Sawyer.unsafe.e("InputStream:toByteArray", e.message)
        // Any bytes already collected are dropped on failure.
        return null
    }

    return outputStream.toByteArray()
}

private val bufferSize = 4 * 1024
