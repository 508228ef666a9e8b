/*
 * Declares the editor that reads one client's flags and overrides them locally, and a function
 * named like the interface that builds FeatureFlagEditorImpl. Java callers find that function in
 * FeatureFlagEditorKt.
 */
@file:JvmName("FeatureFlagEditorKt")
@file:JvmMultifileClass

package com.atlassian.mobilekit.module.featureflags.editor

import android.content.Context
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey

/**
 * Reads the fetched flags of one client and overrides them locally.
 */
interface FeatureFlagEditor {
    suspend fun getAllFlags(): List<FeatureFlagData<*>>
    /**
     * Returns null when the key has no data.
     */
    suspend fun <T : Any> getFlag(key: FeatureFlagKey<T>): FeatureFlagData<T>?
    fun <T : Any> putFlag(key: FeatureFlagKey<T>, featureFlag: FeatureFlag<T>)
    fun <T : Any> restoreFlag(key: FeatureFlagKey<T>)
}

/**
 * Because it shares the interface's name, callers write FeatureFlagEditor(context, identifier) as
 * if calling a constructor.
 */
fun FeatureFlagEditor(context: Context, identifier: String): FeatureFlagEditor =
    FeatureFlagEditorImpl(context, identifier)
