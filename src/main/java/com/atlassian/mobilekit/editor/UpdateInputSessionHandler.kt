/*
 * Accepts an ImeAction and ignores it; calling it does nothing.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.ui.text.input.ImeAction

private val UpdateInputSessionHandler = { _: ImeAction ->
}
