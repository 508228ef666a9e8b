/*
 * Gives a fragment a random UUID string that persists across recreation. provideDelegate registers
 * the holder with the fragment's saved state registry, and saveState writes the id into a bundle.
 * The first read after restoration swaps in the saved id.
 */
package com.atlassian.android.jira.core.common.internal.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistry
import java.util.UUID
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private const val FRAGMENT_UID_KEY = "fragment-uid"

private const val FRAGMENT_UID_STATE_KEY = "fragment-uid-state"

/**
 * Delegate allowing to assign unique identifier to a fragment that will survive configuration and process death.
 */
object FragmentUid {

    operator fun provideDelegate(
        thisRef: Fragment,
        prop: KProperty<*>,
    ): ReadOnlyProperty<Fragment, String> =
        FragmentUidPropery().also {
            // The fixed key allows only one such property per fragment, because the registry
            // rejects a second provider under the same key.
            thisRef.savedStateRegistry.registerSavedStateProvider(
                FRAGMENT_UID_STATE_KEY,
                it,
            )
        }
}

private class FragmentUidPropery : ReadOnlyProperty<Fragment, String>, SavedStateRegistry.SavedStateProvider {

    private var savedStateRestored = false

    private var uid: String = UUID.randomUUID().toString()

    override fun getValue(thisRef: Fragment, property: KProperty<*>): String {
        // Restored state is consumed only once. Before restoration, or when nothing was saved, the
        // fresh random id is kept.
        if (savedStateRestored.not() && thisRef.savedStateRegistry.isRestored) {
            uid = thisRef.savedStateRegistry
                .consumeRestoredStateForKey(FRAGMENT_UID_STATE_KEY)
                ?.getString(FRAGMENT_UID_KEY)
                ?: uid
            savedStateRestored = true
        }
        return uid
    }

    override fun saveState(): Bundle =
        Bundle().apply {
            putString(FRAGMENT_UID_KEY, uid)
        }
}
