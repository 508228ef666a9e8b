/*
 * Wraps a Material 3 Text in SecureClipboardActions and passes every styling argument through
 * unchanged. Its look therefore matches a plain Text given the same arguments.
 */
package com.atlassian.jira.infrastructure.compose.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureClipboardActions

/**
 * Text whose selection toolbar follows the app's clipboard policy.
 */
@Composable
fun SecureText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    // The Text is the content of SecureClipboardActions, so the clipboard handling covers it. The
    // style default comes from the caller's LocalTextStyle.
    SecureClipboardActions {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            style = style
        )
    }
}
