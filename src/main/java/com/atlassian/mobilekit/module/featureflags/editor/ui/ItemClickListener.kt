/*
 * Callbacks the adapter fires when a flag row or its evaluation reason chip is tapped.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData

internal interface ItemClickListener {

    fun onEvaluationReasonClicked(data: FeatureFlagData<*>)

    fun onItemClicked(data: FeatureFlagData<*>)
}
