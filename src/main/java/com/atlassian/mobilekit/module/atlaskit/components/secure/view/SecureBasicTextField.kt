/*
 * Offers two BasicTextField variants: one for a plain String and one for a TextFieldValue, which
 * also carries the selection. Each passes its arguments straight through, while
 * SecureClipboardActions supplies a text toolbar offering only paste. maxLines defaults to 1 when
 * singleLine is set and is otherwise unbounded. The TextFieldValue variant takes no
 * visualTransformation, so it uses BasicTextField's default.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A [BasicTextField] inside [SecureClipboardActions]: its text can't be copied or cut out.
 */
@Composable
fun SecureBasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    cursorBrush: Brush = SolidColor(Color.Black),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() },
) {
    // The wrapper must enclose the field, so that the field reads the replaced toolbar from the
    // composition local when it opens its selection menu.
    SecureClipboardActions {
        // BasicTextField parameters missing from this signature, such as onTextLayout or
        // interactionSource, keep BasicTextField's defaults.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            cursorBrush = cursorBrush,
            visualTransformation = visualTransformation,
            decorationBox = decorationBox,
        )
    }
}

/**
 * A [BasicTextField] of a [TextFieldValue] inside [SecureClipboardActions].
 */
@Composable
fun SecureBasicTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    cursorBrush: Brush = SolidColor(Color.Black),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() },
) {
    // Selection and composition in the TextFieldValue pass through unchanged; only the menu
    // offered for them differs.
    SecureClipboardActions {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            cursorBrush = cursorBrush,
            decorationBox = decorationBox,
        )
    }
}
