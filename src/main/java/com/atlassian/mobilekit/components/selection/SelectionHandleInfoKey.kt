package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Semantics key under which a handle publishes which handle it is and where it stands.
 */
internal val SelectionHandleInfoKey = SemanticsPropertyKey<SelectionHandleInfo>("SelectionHandleInfo")
