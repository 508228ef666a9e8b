/*
 * Finds or creates an AES secret key in the Android KeyStore under an alias and returns it as a
 * Result, and can also delete that alias. The alias is the caller's, then the instance alias, then
 * a fixed default. A lookup loads the KeyStore and returns the stored secret entry if the alias
 * exists; otherwise it generates a 256-bit AES/CTR key without padding under that alias. Keystore
 * and IO exceptions become Result errors instead of escaping, and an UnrecoverableEntryException
 * gets one more attempt before it is reported.
 */
package com.atlassian.mobilekit.module.datakit.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import java.io.IOException
import java.security.KeyStore
import java.security.UnrecoverableEntryException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory

/**
 * An implementation of [CryptoKeyInventory] which places keys in the [AndroidKeyStore].
 *
 * @property instanceKeyAlias an optional set key alias, to use when one hasn't been explicitly passed
 */
public class KeyStoreInventory(
    private val instanceKeyAlias: String? = null,
) : CryptoKeyInventory {
    /**
     * Serializes lookups on one instance, so two threads sharing it cannot both find the alias
     * missing and each generate a key. The public overload starts the retry counter at zero.
     */
    @Synchronized
    override fun getCryptoKey(customKeyAlias: String?): Result<SecretKey> = getCryptoKey(customKeyAlias, 0)

    /**
     * Failures from loading the KeyStore or deleting the entry are only logged, so the caller gets
     * no signal either way.
     */
    override fun removeCryptoKey(customKeyAlias: String?) {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry(getKeyAlias(customKeyAlias))
        } catch (e: java.security.GeneralSecurityException) {
            Sawyer.safe.e(TAG, e, "Removing Key failed")
        } catch (e: IOException) {
            Sawyer.safe.e(TAG, e, "Removing Key failed")
        } catch (e: IllegalArgumentException) {
            Sawyer.safe.e(TAG, e, "Removing Key failed")
        }
    }

    /**
     * retryCount bounds the UnrecoverableEntryException path: at 0 the whole lookup runs again
     * with retryCount 1, and at 1 the error is returned.
     */
    private fun getCryptoKey(
        customKeyAlias: String?,
        retryCount: Int,
    ): Result<SecretKey> {
        val keyAlias: String = getKeyAlias(customKeyAlias)

        Sawyer.safe.d(TAG, "Key requested for alias \"$keyAlias\"")

        return try {
            // Retrieve the KeyStore instance and load it
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            Sawyer.safe.d(TAG, "KeyStore loaded with provider \"AndroidKeyStore\"")

            // Check if key exists
            if (keyStore.containsAlias(keyAlias)) {
                Sawyer.safe.d(TAG, "Key exists for alias \"$keyAlias\"")
                val key = keyStore.getEntry(keyAlias, null)
                // if it is a SecretKeyEntry, we can immediately return it

                return if (key is KeyStore.SecretKeyEntry) {
                    Sawyer.safe.d(TAG, "Successfully retrieved for alias \"$keyAlias\"")
                    Result.Success(key.secretKey)
                } else {
                    // Any other entry type under the alias is reported as an error and left in
                    // place, not replaced with a new secret key.
                    Sawyer.safe.e(TAG, "Got entry, but wasn't a SecretKeyEntry")
                    Result.Error(IllegalStateException("Got entry, but wasn't a SecretKeyEntry"))
                }
            } else {
                // Key does not exist, generate it
                Sawyer.safe.d(TAG, "No key exists for alias \"$keyAlias\", generating a new one")
                val key = generateKey(keyAlias)
                Sawyer.safe.d(TAG, "Key generated successfully")
                Result.Success(key)
            }
        } catch (err: UnrecoverableEntryException) {
            // This catch has to come before the GeneralSecurityException one because
            // UnrecoverableEntryException is a subtype of it. The retry passes the already
            // resolved alias, which getKeyAlias returns unchanged.
            if (retryCount < 1) {
                Sawyer.safe.d(TAG, "UnrecoverableEntryException, retrying once")
                getCryptoKey(keyAlias, retryCount + 1)
            } else {
                Sawyer.safe.e(TAG, err, "Retrieving Key failed")
                SecurityExceptionError(err)
            }
        } catch (err: java.security.GeneralSecurityException) {
            Sawyer.safe.e(TAG, err, "Retrieving Key failed")
            SecurityExceptionError(err)
        } catch (err: IOException) {
            Sawyer.safe.e(TAG, err, "Retrieving Key failed")
            IOError(err)
        }
    }

    /**
     * Reads the new key's KeyInfo through a KeyStore-backed SecretKeyFactory and only logs whether
     * it lives in secure hardware and whether user authentication is hardware-enforced. Nothing is
     * returned.
     */
    private fun debugKeyInfo(secretKey: SecretKey) {
        val factory = SecretKeyFactory.getInstance(secretKey.algorithm, ANDROID_KEY_STORE)
        val keyInfo = factory.getKeySpec(secretKey, KeyInfo::class.java) as KeyInfo
        Sawyer.safe.d(
            TAG,
            if (keyInfo.residesInSecureHardware()) {
                "Secure Hardware used for Key"
            } else {
                "Secure Hardware not used for Key"
            },
        )
        Sawyer.safe.d(
            TAG,
            if (keyInfo.isUserAuthenticationRequirementEnforcedBySecureHardware) {
                "User auth enforced by h/w"
            } else {
                "User auth not enforced by h/w"
            },
        )
    }

    /**
     * An explicit alias wins, then the constructor alias, then the fixed default. For example,
     * getKeyAlias(null) with instanceKeyAlias "a" gives "a".
     */
    private fun getKeyAlias(customKeyAlias: String?): String = customKeyAlias
        ?: instanceKeyAlias
        ?: "DataKitSecurityKey"

    /**
     * Creates the key inside the KeyStore under keyAlias, so later containsAlias checks find it.
     * The defaults match the AES/CTR/NoPadding transform that SymmetricCryptoMapperImpl uses.
     */
    private fun generateKey(
        keyAlias: String,
        keyAlgorithm: String = KeyProperties.KEY_ALGORITHM_AES,
        blockMode: String = KeyProperties.BLOCK_MODE_CTR,
        padding: String = KeyProperties.ENCRYPTION_PADDING_NONE,
        keySize: Int = 256,
    ): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(keyAlgorithm, ANDROID_KEY_STORE)
        Sawyer.safe.d(TAG, "KeyGenerator acquired")

        // Randomized encryption is turned off because the encrypting side passes its own random IV
        // through IvParameterSpec, which the Android KeyStore otherwise refuses for encrypt-mode
        // init.
        val parameterSpec = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or
                KeyProperties.PURPOSE_DECRYPT,
        )
            .setBlockModes(blockMode)
            .setEncryptionPaddings(padding)
            .setRandomizedEncryptionRequired(false)
            .setKeySize(keySize)
            .build()

        keyGenerator.init(parameterSpec)
        Sawyer.safe.d(TAG, "KeyGenerator initialized")

        val secretKey = keyGenerator.generateKey()

        debugKeyInfo(secretKey)
        return secretKey
    }

    companion object {
        private const val TAG = "KeyStoreInventory"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
