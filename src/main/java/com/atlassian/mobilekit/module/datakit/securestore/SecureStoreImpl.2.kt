package com.atlassian.mobilekit.module.datakit.securestore

import android.content.Context
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.security.CryptoKeyInventory
import com.atlassian.mobilekit.module.datakit.security.FlatCryptoMapper
import com.atlassian.mobilekit.module.datakit.security.KeyStoreInventory
import com.atlassian.mobilekit.module.datakit.security.SymmetricCryptoMapperImpl
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import javax.crypto.SecretKey

/** Default [SecureStore] factory method. */
public fun SecureStore(
    ioEngine: BaseStore,
    context: Context,
    flatCryptoMapper: FlatCryptoMapper<SecretKey> = SymmetricCryptoMapperImpl(),
    toFromTypedMapper: ToFromTypedMapper = CompositeMapper(),
    contextTracking: AnalyticsContextProvider? = null,
    keyInventory: CryptoKeyInventory = KeyStoreInventory(),
): SecureStore =
    SecureStoreImpl(
        ioEngine = ioEngine,
        context = context,
        flatCryptoMapper = flatCryptoMapper,
        toFromTypedMapper = toFromTypedMapper,
        contextTracking = contextTracking,
        keyInventory = keyInventory,
    )
