/*
 * Reads and writes the selected flag key, the client identifier and the key list under shared
 * private extra names. Because Intent and Bundle helpers use the same names, extras put on an
 * Intent can be read back from its extras Bundle.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.extensions

import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.androidextensions.BundleCompat
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey

/**
 * Returns null when no key was stored or the stored value is not a FeatureFlagKey.
 */
internal fun Bundle.getSelectedKey(): FeatureFlagKey<*>? {
    return BundleCompat.getParcelable(this, EXTRA_SELECTED_KEY, FeatureFlagKey::class.java)
}

internal fun Bundle.putSelectedKey(key: FeatureFlagKey<*>) {
    putParcelable(EXTRA_SELECTED_KEY, key)
}

internal fun Bundle.getClientIdentifier(): String? {
    return getString(EXTRA_CLIENT_IDENTIFIER)
}

internal fun Bundle.putClientIdentifier(identifier: String) {
    putString(EXTRA_CLIENT_IDENTIFIER, identifier)
}

/**
 * Returns null rather than an empty list when nothing was stored, because both putKeyList helpers
 * skip empty lists.
 */
internal fun Bundle.getKeyList(): ArrayList<FeatureFlagKey<*>>? {
    return BundleCompat.getParcelableArrayList(this, EXTRA_KEY_LIST, FeatureFlagKey::class.java)
}

internal fun Intent.putSelectedKey(key: FeatureFlagKey<*>): Intent = putExtra(EXTRA_SELECTED_KEY, key)

internal fun Intent.putClientIdentifier(identifier: String): Intent = putExtra(EXTRA_CLIENT_IDENTIFIER, identifier)

/**
 * An empty list leaves the Intent unchanged, so a reader sees null instead of an empty list.
 */
internal fun Intent.putKeyList(list: ArrayList<FeatureFlagKey<*>>) {
    if (list.isNotEmpty()) { putParcelableArrayListExtra(EXTRA_KEY_LIST, list) }
}

internal fun Bundle.putKeyList(list: ArrayList<FeatureFlagKey<*>>) {
    if (list.isNotEmpty()) { putParcelableArrayList(EXTRA_KEY_LIST, list) }
}

/**
 * The constants are private, so these helpers are the only way to read or write these extras.
 */
private const val EXTRA_SELECTED_KEY = "EXTRA_SELECTED_KEY"
private const val EXTRA_KEY_LIST = "EXTRA_KEY_LIST"
private const val EXTRA_CLIENT_IDENTIFIER = "EXTRA_CLIENT_IDENTIFIER"
