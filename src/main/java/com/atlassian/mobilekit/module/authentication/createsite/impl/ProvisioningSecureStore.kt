/*
 * A SecureStore backed by a preferences-based store named "site-provisioning-store", with every
 * SecureStore call delegated to the instance built by datakit's factory function. The Gson mapper
 * registers the ProvisioningStatus and ProvisioningId converters. That gives those fields a fixed
 * JSON shape whenever ProvisioningStateRepository saves or reads a SitePendingCreation.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import android.content.Context
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapperIml
import com.atlassian.mobilekit.module.datakit.securestore.SecureStoreConfig
import com.google.gson.GsonBuilder
import com.atlassian.mobilekit.module.datakit.securestore.SecureStore as createSecureStore

/**
 * The registered adapters define how stored entries are written and read back, so changing them
 * changes how existing entries are decoded.
 */
class ProvisioningSecureStore(
    context: Context,
) : SecureStore by createSecureStore(
    config =
        SecureStoreConfig.PrefsBasedConfig(
            name = "site-provisioning-store",
            mapper =
                PreferenceStoreMapperIml(
                    GsonBuilder()
                        .registerTypeAdapter(ProvisioningStatus::class.java, ProvisioningStatusConverter)
                        .registerTypeAdapter(ProvisioningId::class.java, ProvisioningIdConverter)
                        .create(),
                ),
        ),
    context = context,
)
