/*
 * Draws the placeholder card for a media item while it uploads, with a status message and a
 * progress bar along its bottom edge. MediaUploadingCard picks the error or uploading text from
 * the item state and passes UploadProgress into MediaPlaceholder as the content of its Box, so the
 * bar can align inside that box. UploadProgress animates the bar towards the reported progress,
 * and when a processing delay is given it later writes the finished, non-uploading state back to
 * the editor.
 */
package com.atlassian.editor.media.ui.mediacard

import com.atlassian.prosemirror.model.NodeId
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.atlassian.editor.media.MediaItemState
import com.atlassian.editor.media.R
import com.atlassian.editor.media.updateMediaItemState
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import kotlinx.coroutines.delay

@Composable
fun MediaUploadingCard(
    modifier: Modifier,
    itemState: MediaItemState,
    mediaId: NodeId,
    processingDelay: Int?,
) {
    // The error flag from the item state sets both the message text and the danger background.
    MediaPlaceholder(
        modifier = modifier,
        isError = itemState.error,
        message = if (itemState.error) stringResource(R.string.editor_media_uploading_error) else stringResource(
            R.string.editor_media_uploading,
        ),
        content = {
            UploadProgress(
                uploadingItemAlignmentScope = this,
                state = itemState,
                mediaId = mediaId,
                processingDelay = processingDelay,
            )
        },
    )
}

@Composable
private fun UploadProgress(
    uploadingItemAlignmentScope: BoxScope,
    state: MediaItemState,
    mediaId: NodeId,
    processingDelay: Int?,
) {
    // Running in the placeholder's BoxScope is what makes align available on the bar's modifier.
    with(
        uploadingItemAlignmentScope,
    ) {
        val progressModifier = Modifier.fillMaxWidth().height(8.dp).align(Alignment.BottomCenter)
        val progress = state.progress
        // This branch runs only once progress equals exactly 100.0 and a delay is set; any other
        // value, or a null delay, takes the else branch.
        if (progress == 100.0 && processingDelay != null) {
            val adfEditorState = LocalAdfEditorState.current
            var currentProgress by remember {
                // Each branch has its own remembered value, so on entering this branch the bar
                // starts again at 0.5, the half-way point where the upload phase stops.
                mutableFloatStateOf(0.5f)
            }
            // The animation runs linearly for processingDelay milliseconds, so the bar reaches 1
            // just as the delay below ends.
            val processingAnimationProgress: State<Float> = createAnimation(
                currentProgress,
                durationMillis = processingDelay,
            )
            LinearProgressIndicator(
                progress = processingAnimationProgress.value,
                modifier = progressModifier,
            )
            // Keyed on the item state, so any new state cancels the pending wait and starts it
            // again from zero.
            LaunchedEffect(state) {
                currentProgress = 1f

                delay(processingDelay.toLong())
                // After the wait the item is marked as no longer uploading; if no editor state is
                // provided, nothing is written.
                adfEditorState?.updateMediaItemState(
                    key = mediaId, uploading = false, progress = 100.0, error = false,
                    mediaType = state.mediaType,
                )
            }
        } else {
            var currentProgress by remember {
                mutableFloatStateOf(0f)
            }
            // A short 200 ms tween smooths each jump when a new progress value arrives.
            val processingAnimationProgress: State<Float> = createAnimation(
                currentProgress,
                durationMillis = 200,
            )
            LinearProgressIndicator(
                progress = processingAnimationProgress.value,
                modifier = progressModifier,
            )
            LaunchedEffect(state) {
                // With a processing delay the upload only fills the first half of the bar
                currentProgress = state.progress.toFloat() / (processingDelay?.let { 2 } ?: 1)
            }
        }
    }
}

@Composable
private fun MediaPlaceholder(
    modifier: Modifier,
    isError: Boolean,
    message: String,
    content: (@Composable BoxScope.() -> Unit)? = null,
) {
    val borderRadius = 8.dp
    val shape = RoundedCornerShape(borderRadius)
    // An error swaps the neutral background for the danger token.
    val backgroundColor = if (isError) {
        AtlasTheme.tokens.background.danger
    } else AtlasTheme.tokens.background.neutral
    val shadowElevation = 8.dp
    // Order matters: the shadow is drawn outside the border, and the background and clip share the
    // same rounded shape.
    Box(
        modifier = modifier.fillMaxSize().shadow(
            elevation = shadowElevation,
            shape = shape,
            spotColor = Color.Transparent,
        ).border(
            1.dp,
            color = AtlasTheme.colors.editor.core.codeBlockGutterBackground,
            shape = shape,
        ).background(backgroundColor, shape).clip(shape),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(vertical = borderRadius).align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = AtlasTheme.textStyles.renderer.paragraphNormal.copy(color = AtlasTheme.tokens.text.subtle),
        )
        // Content is invoked after the Text, so the progress bar is drawn on top of it.
        content?.invoke(this)
    }
}

@Composable
private fun createAnimation(target: Float, durationMillis: Int): State<Float> {
    // animateFloatAsState restarts from its current value whenever target changes, so callers only
    // need to change the target.
    return animateFloatAsState(
        targetValue = target,
        animationSpec = tween(durationMillis = durationMillis, easing = LinearEasing),
        label = "Progress Animation",
    )
}
