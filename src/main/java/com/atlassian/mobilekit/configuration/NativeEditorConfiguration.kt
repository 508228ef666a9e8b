package com.atlassian.mobilekit.configuration

import com.atlassian.mobilekit.editor.AdfEditorConfiguration

fun AdfEditorConfiguration.toNativeEditorConfiguration(): NativeEditorConfiguration {
    // An existing NativeEditorConfiguration is returned as is; only DynamicAdfEditorConfig
    // supplies experiments.
    return when (this) {
        is NativeEditorConfiguration -> this
        is DynamicAdfEditorConfig -> NativeEditorConfiguration(this, adfExperiments)
        else -> NativeEditorConfiguration(this)
    }
}
