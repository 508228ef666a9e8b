/*
 * Carries the one required filter id string for HomeFilterFragment under the key FILTER_ID_KEY,
 * and converts it both ways between a Bundle or a SavedStateHandle and this data class. Reading
 * fails fast: a missing key or a null value throws IllegalArgumentException and no args object is
 * produced.
 */
package com.atlassian.android.jira.core.features.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HomeFilterFragmentArgs(
    val FILTERIDKEY: String
) : NavArgs {
    /**
     * Writes the key that fromBundle reads, so a round trip returns an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("FILTER_ID_KEY", this.FILTERIDKEY)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("FILTER_ID_KEY", this.FILTERIDKEY)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFilterFragmentArgs {
            // Sets the class loader before reading, so values in the bundle unparcel with this
            // module's classes.
            bundle.setClassLoader(HomeFilterFragmentArgs::class.java.classLoader)
            val __filterIdKey : String?
            if (bundle.containsKey("FILTER_ID_KEY")) {
                __filterIdKey = bundle.getString("FILTER_ID_KEY")
                // containsKey is true even when null was stored, so the null case needs its own
                // check and message.
                if (__filterIdKey == null) {
                    throw IllegalArgumentException("Argument \"FILTER_ID_KEY\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"FILTER_ID_KEY\" is missing and does not have an android:defaultValue")
            }
            // Reached only with a non-null value, which both branches above guarantee.
            return HomeFilterFragmentArgs(__filterIdKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFilterFragmentArgs {
            val __filterIdKey : String?
            if (savedStateHandle.contains("FILTER_ID_KEY")) {
                // The value is read untyped; a non-String stored under the key would fail at this
                // assignment.
                __filterIdKey = savedStateHandle["FILTER_ID_KEY"]
                if (__filterIdKey == null) {
                    throw IllegalArgumentException("Argument \"FILTER_ID_KEY\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"FILTER_ID_KEY\" is missing and does not have an android:defaultValue")
            }
            return HomeFilterFragmentArgs(__filterIdKey)
        }
    }
}
