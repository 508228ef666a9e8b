/*
 * Hashes a string's UTF-8 bytes with SHA-256 or SHA-1, returning the digest as lowercase hex, two
 * characters per byte.
 */
package com.atlassian.mobilekit.javaextensions

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
fun String.toSHA256Hash(): String {
    return MessageDigest.getInstance("SHA-256").digest(toByteArray()).bytesToHex()
}

/**
 * %02x on a Byte adds 256 to negatives, so -1 formats as ff.
 */
private fun ByteArray.bytesToHex(): String {
    return asSequence()
        .map { byte -> java.lang.String.format("%02x", byte) }
        .joinToString(separator = "") { hex -> if (hex.length == 1) "0" + hex else hex }
}

fun String.toSHA1Hash(): String {
    return MessageDigest.getInstance("SHA-1").digest(toByteArray()).joinToString("") {
        String.format("%02x", it)
    }
}
