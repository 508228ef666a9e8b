/*
 * Encrypts and decrypts bytes with AES in CTR mode without padding, using a key the caller
 * supplies. Each encryption draws a fresh one-block random IV from a shared SecureRandom. The flat
 * form puts that IV in front of the ciphertext, and flat decryption splits it off again before
 * running the cipher. Cipher failures are caught and returned as typed Result errors, and
 * encryption runs inside the ProviderException retry wrapper.
 */
package com.atlassian.mobilekit.module.datakit.security

import android.security.keystore.KeyProperties
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/** An implementation of [FlatCryptoMapper] which uses AES. */
public class SymmetricCryptoMapperImpl : FlatCryptoMapper<SecretKey> {
    /**
     * One instance is shared across calls, and every encryption takes its IV bytes from it.
     */
    private val secureRandom = SecureRandom()

    /**
     * The layout is IV followed by ciphertext. CTR adds no padding, so 10 input bytes give 16 IV
     * bytes plus 10 ciphertext bytes, 26 in total.
     */
    override fun encryptFlat(toEncrypt: ByteArray, secretKey: SecretKey): Result<ByteArray> =
        // concatenate the initialization vector prepended to the encrypted bytes
        when (val result = encrypt(toEncrypt, secretKey)) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.value.initializationVector + result.value.data)
        }

    /**
     * Reverses encryptFlat: the first block-size bytes are the IV and the rest is ciphertext. A
     * 26-byte input yields a 16-byte IV and a 10-byte payload, and an input of exactly 16 bytes
     * decrypts an empty payload.
     */
    override fun decryptFlat(toDecrypt: ByteArray, secretKey: SecretKey): Result<ByteArray> {
        // early return an error in case this somehow fails
        if (toDecrypt.size < blockSize()) return IOError(IOException("Input shorter than minimum length expected"))
        val initializationVector = toDecrypt.sliceArray(0..<blockSize())
        val payload = toDecrypt.sliceArray(blockSize()..<toDecrypt.size)

        return decrypt(payload, initializationVector, secretKey)
    }

    /**
     * Read from a fresh Cipher for the AES/CTR/NoPadding transform, which gives 16 for AES.
     */
    private fun blockSize(): Int = Cipher.getInstance(Transform).blockSize

    private fun decrypt(toDecrypt: ByteArray, initVector: ByteArray, secretKey: SecretKey): Result<ByteArray> {
        // KeyException is caught before GeneralSecurityException because it is a subtype, so this
        // order decides which error type the caller sees.
        return try {
            Sawyer.safe.d(TAG, "Decryption requested")

            val cipher: Cipher = Cipher.getInstance(Transform)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(initVector))
            Sawyer.safe.d(TAG, "Cipher initialized")

            val stored: ByteArray = decryptWithCipher(cipher, toDecrypt)

            Sawyer.safe.d(TAG, "Decryption succeeded")
            Result.Success(stored)
        } catch (err: java.security.KeyException) {
            Sawyer.safe.e(TAG, err, "Decrypting failed")
            KeyExceptionError(err)
        } catch (err: java.security.GeneralSecurityException) {
            Sawyer.safe.e(TAG, err, "Decrypting failed")
            SecurityExceptionError(err)
        } catch (err: IllegalStateException) {
            Sawyer.safe.e(TAG, err, "Decrypting failed")
            CipherWrongStateError(err)
        } catch (err: IOException) {
            Sawyer.safe.e(TAG, err, "Decrypting failed")
            IOError(err)
        }
    }

    /**
     * The catches inside do not cover ProviderException, so it escapes to the wrapper and the
     * whole encryption is retried, including drawing a new IV.
     */
    public fun encrypt(toEncrypt: ByteArray, secretKey: SecretKey): Result<SymmetricCryptoMapper.EncryptedData> {
        // Retries when the KeyStore throws a ProviderException
        @Suppress("EXPERIMENTAL_API_USAGE")
        return keyStoreWorkaroundForAndroid10 {
            try {
                Sawyer.safe.d(TAG, "Encryption requested")

                val cipher = Cipher.getInstance(Transform)

                val initialVector = ByteArray(cipher.blockSize)
                secureRandom.nextBytes(initialVector)

                cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(initialVector))
                Sawyer.safe.d(TAG, "Cipher initialized")

                val encrypted = encryptWithCipher(cipher, toEncrypt)
                // Read back from the initialized cipher. Because an IvParameterSpec was given, it
                // holds the same bytes as initialVector.
                val iv = cipher.iv

                Sawyer.safe.d(TAG, "Encryption succeeded")
                Result.Success(SymmetricCryptoMapper.EncryptedData(iv, encrypted))
            } catch (err: java.security.KeyException) {
                Sawyer.safe.e(TAG, err, "Encrypting failed")
                KeyExceptionError(err)
            } catch (err: java.security.GeneralSecurityException) {
                Sawyer.safe.e(TAG, err, "Encrypting failed")
                SecurityExceptionError(err)
            } catch (err: IllegalStateException) {
                Sawyer.safe.e(TAG, err, "Encrypting failed")
                CipherWrongStateError(err)
            } catch (err: IOException) {
                Sawyer.safe.e(TAG, err, "Encrypting failed")
                IOError(err)
            }
        }
    }

    private fun encryptWithCipher(
        cipher: Cipher,
        toEncrypt: ByteArray,
    ): ByteArray {
        val encrypted = ByteArrayOutputStream()
        // Closing the stream through use finishes the cipher and writes its last bytes, so the
        // buffer must be read only after the block ends.
        CipherOutputStream(encrypted, cipher).use { cipherOutputStream ->
            ByteArrayInputStream(toEncrypt).copyTo(cipherOutputStream, 1024)
        }
        return encrypted.toByteArray()
    }

    private fun decryptWithCipher(
        cipher: Cipher,
        toDecrypt: ByteArray,
    ): ByteArray {
        // Presized to the input length because CTR without padding outputs exactly as many bytes
        // as it reads.
        val decrypted = ByteArrayOutputStream(toDecrypt.size)
        CipherInputStream(ByteArrayInputStream(toDecrypt), cipher).use { cipherInputStream ->
            cipherInputStream.copyTo(decrypted, 1024)
        }
        return decrypted.toByteArray()
    }

    companion object {
        private const val TAG = "SymmetricCryptoMapper"

        /**
         * Must match the block mode and padding the KeyStore key was generated with, or cipher
         * init rejects the key.
         */
        private const val Transform =
            "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CTR}/${KeyProperties.ENCRYPTION_PADDING_NONE}"
    }
}
