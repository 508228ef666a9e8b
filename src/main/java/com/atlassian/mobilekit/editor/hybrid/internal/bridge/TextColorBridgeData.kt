/*
 * Holds a nullable text color and a disabled flag, kept from code shrinking by @Keep.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import androidx.annotation.Keep

@Keep
internal data class TextColorBridgeData(val color: String?, val disabled: Boolean)
