package com.atlassian.mobilekit.devicepolicydata

import android.content.Context
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

/**
 * Opens the store that keeps the policy poll time.
 */
internal class MiscStoreInitializer(private val context: Context) : () -> SharedPreferenceStore {
    override fun invoke(): SharedPreferenceStore =
        SharedPreferenceStore(context, "com.atlassian.mobilekit.devicepolicy.misc")
}
