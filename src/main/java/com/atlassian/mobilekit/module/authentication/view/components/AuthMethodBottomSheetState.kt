/*
 * Holds observable visibility, sign-up flag and auth option list for a modal sheet, and keeps them
 * in step with a Compose ModalBottomSheetState in both directions. rememberModalBottomSheetState
 * creates the sheet state, starting hidden, and copies sheet changes back into isVisible.
 * syncVisibility, a suspend function, pushes isVisible into the sheet by showing or hiding it. On
 * either path, onDismiss fires when the sheet goes from shown to hidden.
 */
package com.atlassian.mobilekit.module.authentication.view.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity

import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption

class AuthMethodBottomSheetState(
    isVisible: Boolean,
    isSignUp: Boolean,
    authMethods: List<OAuthSocialOption>,
    val onDismiss: () -> Unit
) {
    /**
     * Backed by Compose state, so composables that read these properties recompose when they
     * change.
     */
    var isVisible by mutableStateOf(isVisible)
    var isSignUp by mutableStateOf(isSignUp)
    var authMethods by mutableStateOf(authMethods)

    @Composable
    fun rememberModalBottomSheetState(): ModalBottomSheetState {
        val density = LocalDensity.current
        // Created once with no keys, so the same sheet state and the density from the first
        // composition survive recomposition.
        return remember {
            ModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                density = density,
                confirmValueChange = {
                    val isShown = it != ModalBottomSheetValue.Hidden
                    if (isShown != isVisible) {
                        isVisible = isShown
                        if (!isShown) {
                            onDismiss()
                        }
                    }
                    true
                },
                isSkipHalfExpanded = true
            )
        }
    }

    suspend fun syncVisibility(modalBottomSheetState: ModalBottomSheetState) {
        if (isVisible && !modalBottomSheetState.isVisible) {
            modalBottomSheetState.show()
        }
        if (!isVisible && modalBottomSheetState.isVisible) {
            // onDismiss runs before hide suspends for its animation.
            onDismiss()
            modalBottomSheetState.hide()
        }
    }
}
