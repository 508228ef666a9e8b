/*
 * Renders a modal sheet of sign-in choices from a state holder. Social options are mapped onto
 * AuthMethodOption, labelled from string resources and followed by email, and a click passes the
 * chosen option straight to the caller. Visibility is not set in the layout; an effect keyed on
 * the state's flag copies it into the sheet state.
 */
package com.atlassian.mobilekit.module.authentication.view.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption

/**
 * The sheet of sign-in methods: one row for each social option of [state], then email. Picking a
 * row reports its method; the sheet shows and hides with [state].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AuthMethodBottomSheet(
    state: AuthMethodBottomSheetState,
    onAuthMethodSelected: (AuthMethodOption) -> Unit,
) {
    // Taken from state so that syncVisibility below drives the same sheet state that the layout
    // displays.
    val sheetState = state.rememberModalBottomSheetState()
    // When isVisible changes, the running effect is cancelled and restarted, so only the latest
    // value is synced.
    LaunchedEffect(state.isVisible) {
        state.syncVisibility(sheetState)
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                (state.authMethods.map { it.toAuthMethodOption() } + AuthMethodOption.EMAIL).forEach { option ->
                    Text(
                        text = stringResource(option.labelRes()),
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onAuthMethodSelected(option) }
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                    )
                }
            }
        },
    ) {}
}

/**
 * Written as an exhaustive when, so adding a social option will not compile until it gets a
 * mapping here.
 */
private fun OAuthSocialOption.toAuthMethodOption(): AuthMethodOption = when (this) {
    OAuthSocialOption.MICROSOFT -> AuthMethodOption.MICROSOFT
    OAuthSocialOption.GOOGLE -> AuthMethodOption.GOOGLE
    OAuthSocialOption.APPLE -> AuthMethodOption.APPLE
    OAuthSocialOption.SLACK -> AuthMethodOption.SLACK
}

private fun AuthMethodOption.labelRes(): Int = when (this) {
    AuthMethodOption.MICROSOFT -> R.string.auth_method_microsoft
    AuthMethodOption.GOOGLE -> R.string.auth_method_google
    AuthMethodOption.APPLE -> R.string.auth_method_apple
    AuthMethodOption.SLACK -> R.string.auth_method_slack
    AuthMethodOption.EMAIL -> R.string.auth_method_email
}
