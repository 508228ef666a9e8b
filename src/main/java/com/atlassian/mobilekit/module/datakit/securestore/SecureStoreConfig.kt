/*
 * Chooses the back end for a secure store. FilesBasedConfig selects an encrypted file store with a
 * typed mapper, and PrefsBasedConfig selects a shared-preference store with optional asynchronous
 * writes. Both share a name, which defaults to "secure_storage", and an optional Migration that
 * the store runs while its version marker is missing.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapper
import com.atlassian.mobilekit.module.datakit.preferencestore.PreferenceStoreMapperIml
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper

sealed class SecureStoreConfig(val name: String, val migration: Migration?) {
    class FilesBasedConfig(
        name: String = "secure_storage",

        val toFromTypedMapper: ToFromTypedMapper = CompositeMapper(),

        migration: Migration? = null,
    ) : SecureStoreConfig(name, migration)

    class PrefsBasedConfig(
        name: String = "secure_storage",
        val asynchronousWrite: Boolean = true,
        val mapper: PreferenceStoreMapper = PreferenceStoreMapperIml(),
        migration: Migration? = null,
    ) : SecureStoreConfig(name, migration)

    companion object
}
