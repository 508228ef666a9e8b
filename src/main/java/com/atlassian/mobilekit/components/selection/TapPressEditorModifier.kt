/*
 * Turns taps into calls of a callback and mirrors each press onto an optional interaction source,
 * as a Press followed by a Release or a Cancel. The open press is kept in remembered state shared
 * by the gesture handler and a dispose effect. A press still open when the source changes or the
 * modifier leaves composition is therefore cancelled. Emissions run in coroutines launched on the
 * composition's scope.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

/**
 * Calls [onTap] with the tap position, and reports each press to [interactionSource] as a press
 * that is then released (the tap went up) or cancelled.
 */
internal fun Modifier.tapPressEditorModifier(
    interactionSource: MutableInteractionSource?,
    onTap: (Offset) -> Unit,
): Modifier = composed {
    // Emissions are launched here so the press handler can go straight on to wait for the release.
    val scope = rememberCoroutineScope()
    val pressedInteraction = remember { mutableStateOf<PressInteraction.Press?>(null) }
    // Keeps the latest onTap without restarting pointerInput, which is keyed only on the
    // interaction source.
    val onTapState = rememberUpdatedState(onTap)
    DisposableEffect(interactionSource) {
        onDispose {
            // onDispose cannot suspend, so the cancel is sent with tryEmit rather than emit.
            pressedInteraction.value?.let { press ->
                interactionSource?.tryEmit(PressInteraction.Cancel(press))
                pressedInteraction.value = null
            }
        }
    }
    // The gesture detector restarts whenever the interaction source changes.
    Modifier.pointerInput(interactionSource) {
        detectTapGestures(
            onPress = { position ->
                scope.launch {
                    // A press left over from a gesture that never ended is cancelled first.
                    pressedInteraction.value?.let { press ->
                        interactionSource?.emit(PressInteraction.Cancel(press))
                    }
                    val press = PressInteraction.Press(position)
                    interactionSource?.emit(press)
                    pressedInteraction.value = press
                }
                val released = tryAwaitRelease()
                scope.launch {
                    // If dispose has already cancelled the press, this is null and nothing more is
                    // emitted.
                    pressedInteraction.value?.let { press ->
                        interactionSource?.emit(
                            if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press),
                        )
                        // Cleared so that the next press does not cancel this finished one.
                        pressedInteraction.value = null
                    }
                }
            },
            onTap = { onTapState.value(it) },
        )
    }
}
