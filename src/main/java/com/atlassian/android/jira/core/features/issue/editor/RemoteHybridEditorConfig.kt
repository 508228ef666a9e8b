/*
 * Snapshots account-scoped feature flags for the hybrid editor into plain properties when the
 * object is constructed. Each flag key is declared in the companion, and each property reads its
 * key once through the injected client. The table and divider flags are grouped into the editor
 * library's option objects rather than exposed as booleans. Every flag falls back to off except
 * the alternate dark mode flag, which falls back to on.
 */
package com.atlassian.android.jira.core.features.issue.editor

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.editor.hybrid.DividerOptions
import com.atlassian.mobilekit.editor.hybrid.TableOptions
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

class RemoteHybridEditorConfig(
    @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient,
) {

    /**
     * The identifier strings are what the flag client looks up, so changing one changes which
     * remote flag is read.
     */
    companion object {
        val HYBRID_EDITOR_WEBVIEW_REUSE_KEY = BooleanKey(
            identifier = "hybrid-editor-web-view-reuse",
            description = "Enables reusing of WebView for Hybrid Editor"
        )

        val HYBRID_EDITOR_QUICK_INSERT_KEY = BooleanKey(
            identifier = "android-hybrid-editor-quick-insert-enabled",
            description = "Enables quick insert for Hybrid Editor"
        )

        val HYBRID_EDITOR_ADD_TABLE_KEY = BooleanKey(
            identifier = "android-hybrid-editor-add-table-enabled",
            description = "Enables adding tables for Hybrid Editor"
        )

        val HYBRID_EDITOR_EDIT_TABLE_KEY = BooleanKey(
            identifier = "android-hybrid-editor-edit-table-enabled",
            description = "Enables editing tables for Hybrid Editor"
        )

        val HYBRID_EDITOR_ADD_DIVIDER_KEY = BooleanKey(
            identifier = "android-hybrid-editor-add-divider-enabled",
            description = "Enables adding dividers for Hybrid Editor"
        )

        val HYBRID_EDITOR_ADAPTIVE_TOOLBAR_KEY = BooleanKey(
            identifier = "android-hybrid-editor-adaptive-toolbar-enabled",
            description = "Enables the adaptive toolbar for Hybrid Editor. Enabling adaptive toolbar will effect all edit capabilities " +
                "that are used via adaptive toolbar. When it is true, adaptive toolbar will be displayed, otherwise " +
                "hidden. Add capabilities are not impacted by adaptive toolbar configuration."
        )

        val HYBRID_EDITOR_ALTERNATE_DARK_MODE_KEY = BooleanKey(
            identifier = "android-hybrid-editor-alternate-dark-mode-enabled",
            description = "Enables dark mode for Hybrid Editor, which will use the phones theme to set either dark or light theme " +
                "for the editor."
        )

        val HYBRID_EDITOR_LINK_OPTIONS = BooleanKey(
            identifier = "android-hybrid-editor-link-options-enabled",
            description = "Enables link options such as insert, edit and search for links in editor."
        )

        val HYBRID_EDITOR_DYNAMIC_FONT_RESIZING = BooleanKey(
            identifier = "android-hybrid-editor-dynamic-font-sizing-enabled",
            description = "Enables dynamic font resizing for Hybrid Editor."
        )
    }

    /**
     * Like every property below, this is evaluated once during construction; a flag changed later
     * takes effect only in a new instance.
     */
    val isReuseWebViewEnabled: Boolean =
        featureFlagClient.getCurrentFlagValue(HYBRID_EDITOR_WEBVIEW_REUSE_KEY, false)

    val isQuickInsertEnabled: Boolean =
        featureFlagClient.getCurrentFlagValue(HYBRID_EDITOR_QUICK_INSERT_KEY, false)

    /**
     * Adding and editing tables are separate flags, so either can be switched on without the
     * other.
     */
    val tableOptions = TableOptions(
        enableAdd = featureFlagClient.getCurrentFlagValue(HYBRID_EDITOR_ADD_TABLE_KEY, false),
        enableEdit = featureFlagClient.getCurrentFlagValue(HYBRID_EDITOR_EDIT_TABLE_KEY, false)
    )

    val isAdaptiveToolbarEnabled: Boolean =
        featureFlagClient.getCurrentFlagValue(HYBRID_EDITOR_ADAPTIVE_TOOLBAR_KEY, false)

    /**
     * Dividers have only an add switch; no edit flag exists for them here.
     */
    val dividerOptions = DividerOptions(
        enableAdd = featureFlagClient.getCurrentFlagValue(HYBRID_EDITOR_ADD_DIVIDER_KEY, false)
    )

    /**
     * The only flag whose fallback is true, so the phone-theme-based dark mode is used unless the
     * client reports false.
     */
    val useAlternateDarkmode: Boolean =
        featureFlagClient.getCurrentFlagValue(HYBRID_EDITOR_ALTERNATE_DARK_MODE_KEY, true)

    val linkOptionsEnabled: Boolean =
        featureFlagClient.getCurrentFlagValue(HYBRID_EDITOR_LINK_OPTIONS, false)

    /**
     * Falls back to false like the others, so fonts keep a fixed size unless the flag is on.
     */
    val isDynamicFontResizingEnabled: Boolean =
        featureFlagClient.getCurrentFlagValue(HYBRID_EDITOR_DYNAMIC_FONT_RESIZING, false)
}
