/*
 * Builds an EditorView whose analytics tracker comes from a HybridEditorComponent. Each short
 * constructor fills in a default and hands off to the next one, ending in EditorView's
 * constructor.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.content.Context
import android.util.AttributeSet
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.servicelocator.ContextSearch

/**
 * An editor View where you can initiate the editor with a specific HybridEditorComponent.
 **/

class HybridEditorView : EditorView {
    // The named argument selects the HybridEditorComponent constructor with its defaults.
    constructor(context: Context, set: AttributeSet?) : this(context, attributeSet = set)

    /**
     * When no component is passed, it is looked up from the context. The config it creates is read
     * only for its appearance's web value, so this path passes a null config to EditorView.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
        editorComponent: HybridEditorComponent =
            ContextSearch.getDiContextAs(context, HybridEditorComponent::class.java)
    ) : this(
        context, attributeSet, defStyleAttr,
        EditorAnalyticsTracker(
            editorComponent.analyticsContextProvider(),
            PlatformType.HYBRID,
            editorComponent.createHybridEditorConfig().editorAppearance.webConfigValue,
            "33.0.7"
        )
    )

    /**
     * Use this constructor to supply a ready tracker and, optionally, an explicit EditorConfig.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
        analyticsTracker: EditorAnalyticsTracker,
        config: EditorConfig? = null
    ) : super(context, attributeSet, defStyleAttr, analyticsTracker, config)
}
