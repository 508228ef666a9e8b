package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result

/**
 * Encrypts bytes into one flat array that carries everything needed to decrypt it.
 */
interface FlatCryptoMapper<K> {
    fun encryptFlat(toEncrypt: ByteArray, secretKey: K): Result<ByteArray>
    fun decryptFlat(toDecrypt: ByteArray, secretKey: K): Result<ByteArray>
}
