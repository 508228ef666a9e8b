/*
 * Shows a Material 3 filled text field for a String value whose selection menu offers paste only.
 * It passes through just the value, its change callback, a modifier, a leading icon and keyboard
 * settings.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view.material3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureClipboardActions

/**
 * A [TextField] inside [SecureClipboardActions]: its text can't be copied or cut out.
 */
@Composable
fun SecureTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    SecureClipboardActions {
        // Every other TextField parameter, such as label, singleLine or colors, takes TextField's
        // default.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            leadingIcon = leadingIcon,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    }
}
