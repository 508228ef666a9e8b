package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import java.io.InputStream
import java.security.MessageDigest

/**
 * Cuts a file into chunks of at most [chunkSize] bytes, each named by the SHA-256 of its bytes and
 * its length. Closes the stream.
 */
class FileChunker(private val chunkSize: Int = DEFAULT_CHUNK_SIZE) {

    fun chunk(inputStream: InputStream, uploadId: String): List<Chunk> = inputStream.use { input ->
        val chunks = mutableListOf<Chunk>()
        var offset = 0L
        while (true) {
            val bytes = input.readNBytes(chunkSize)
            if (bytes.isEmpty()) break
            chunks += Chunk(eTag(bytes), uploadId, chunks.size + 1, offset, bytes.size)
            offset += bytes.size
        }
        chunks
    }

    private fun eTag(bytes: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        return digest.joinToString("") { "%02x".format(it) } + "-" + bytes.size
    }

    companion object {
        const val DEFAULT_CHUNK_SIZE = 4 * 1024 * 1024
    }
}
