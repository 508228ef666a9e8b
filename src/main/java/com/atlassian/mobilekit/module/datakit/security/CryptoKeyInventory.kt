package com.atlassian.mobilekit.module.datakit.security

import android.os.Build
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import com.atlassian.mobilekit.model.Result
import javax.crypto.SecretKey

/**
 * Keeps the secret keys that values are encrypted with, one per alias.
 */
interface CryptoKeyInventory {
    /** The key of the alias, made the first time it is asked for. */
    fun getCryptoKey(customKeyAlias: String? = null): Result<SecretKey>

    fun removeCryptoKey(customKeyAlias: String? = null)
}

/**
 * Whether the key lives in secure hardware, asked in the form the running platform offers.
 */
internal fun KeyInfo.residesInSecureHardware(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        securityLevel != KeyProperties.SECURITY_LEVEL_SOFTWARE
    } else {
        @Suppress("DEPRECATION")
        isInsideSecureHardware
    }
