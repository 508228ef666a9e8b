/*
 * Shows a Material 3 outlined text field whose selection menu offers paste but not copy, cut or
 * select all. Every parameter goes unchanged to OutlinedTextField, and the SecureClipboardActions
 * around it supplies the toolbar the field uses for that menu. Defaults follow Material's:
 * textStyle from LocalTextStyle, colors from OutlinedTextFieldDefaults, and maxLines 1 when
 * singleLine is set, otherwise unbounded.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view.material3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureClipboardActions

/**
 * An [OutlinedTextField] inside [SecureClipboardActions]: its text can't be copied or cut out.
 */
@Composable
fun SecureOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
) {
    // Everything composed inside, including the label, icons and supporting text, sees the
    // replaced toolbar.
    SecureClipboardActions {
        // OutlinedTextField parameters this signature lacks, such as visualTransformation or
        // shape, keep OutlinedTextField's defaults.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            colors = colors,
        )
    }
}
