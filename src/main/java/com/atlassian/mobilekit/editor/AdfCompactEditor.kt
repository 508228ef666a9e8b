/*
 * Renders the compact editor and resizes the Android view hosting it as its content grows or
 * shrinks. While collapsed, each layout pass measures the editor plus its divider, and
 * updateParentHeightWhenCollapsed clamps that height and writes it into a remembered MutableState.
 * The next composition copies that state into the parent view's layout params, and a ChangeBounds
 * transition animates the resize. Tapping the expand icon flips editorState.expanded, which resets
 * the stored height to MATCH_PARENT when expanded or WRAP_CONTENT when collapsed.
 */
package com.atlassian.mobilekit.editor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.unit.dp
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.atlassian.editor.ui.toPx
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

/**
 * Defaults to null, so readers must handle the case where no provider supplies a listener.
 */
val LocalSubmitListener = compositionLocalOf<((String) -> Unit)?> { null }
private val LocalExpandListener = compositionLocalOf<((Boolean) -> Unit)?> { null }

private val minHeightDp = 50.dp
private val maxHeightDp = 130.dp

@Composable
public fun AdfCompactEditorArea(
    modifier: Modifier,
    editorState: AdfEditorState,
    contentPadding: PaddingValues,
    backgroundColor: Color,
    autoFocus: Boolean,
    contentProcessor: AdfContentProcessor,
    imeOptions: ImeOptions,
    compactAppearance: EditorAppearance.Compact,
    configuration: AdfEditorConfiguration,
    hint: String?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both limits are converted to pixels so they can be compared with the measured pixel
        // sizes in onGloballyPositioned.
        val maxHeightPx = maxHeightDp.toPx()
        val minHeightPx = minHeightDp.toPx()
        // This runs during composition, so the listener is called on every recomposition, not only
        // when the expanded flag changes.
        InvokeExpandListener(editorState.expanded)

        if (!editorState.expanded)
            Divider(
                modifier = Modifier,
                color = AtlasTheme.colors.editor.core.divider,
                thickness = 1.dp
            )
        val context = LocalContext.current
        val activity = context.resolveActivity()
        // Enclosing container of the compact appearance, if the activity has one
        val editorContainer = activity?.let { editorContainer(configuration, it) }
        // The divider is drawn only when collapsed, so its 1dp is added to the measured editor
        // height only in that case.
        val dividerHeight = if (editorState.expanded) 0 else 1.dp.toPx()
        val composeView = LocalView.current.parent as? View
        // Keyed on expanded, so toggling discards any height measured earlier and starts again
        // from MATCH_PARENT or WRAP_CONTENT.
        var parentHeight = remember(editorState.expanded) {
            mutableStateOf(
                getInitialParentHeight(editorState.expanded)
            )
        }

        ((editorContainer as? ViewGroup) ?: (composeView as? ViewGroup))?.let {
            // Called on every composition, so the layout change that follows, including the new
            // height below, is animated over 200 ms within the container, or within the parent
            // view if there is no container.
            TransitionManager.beginDelayedTransition(
                it,
                ChangeBounds().apply {
                    duration = 200L
                }
            )
        }

        // Reassigning layoutParams, rather than only mutating them, makes the view take the new
        // height on its next layout.
        composeView?.let {
            it.layoutParams = it.layoutParams.apply {
                height = parentHeight.value
            }
        }

        // Searches the container's view tree, and is null when there is no container or no view
        // with this tag.
        val toolbarView: View? = editorContainer?.findViewWithTag("EditorToolbar")

        // set main editor container modifier.
        val editorContainerModifier = if (editorState.expanded)
            Modifier
                .fillMaxSize()
        else
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()

        Box(modifier = editorContainerModifier, contentAlignment = Alignment.TopStart) {

            // set modifier for the editor area
            val editorModifier = modifier
                .onGloballyPositioned { coordinates ->
                    val editorHeight = coordinates.size.height + dividerHeight

                    updateParentHeightWhenCollapsed(
                        editorState.expanded,
                        editorHeight,
                        maxHeightPx,
                        minHeightPx,
                        parentHeight,
                        toolbarView,
                        editorContainer
                    )
                }
                .thenIf(editorState.editable, Modifier.heightIn(min = minHeightDp))
                .fillMaxSize()

            AdfEditorArea(
                editorModifier,
                editorState,
                contentProcessor,
                imeOptions,
                contentPadding,
                backgroundColor,
                autoFocus,
                configuration,
                hint
            )

            if (compactAppearance.enableFullscreenExpand) {
                Image(
                    painter = painterResource(id = getExpandImage(editorState.expanded)),
                    contentDescription = stringResource(id = R.string.expand_collapse_comment_editor),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 16.dp, end = 16.dp)
                        .size(24.dp).clickable {
                            // Toggling changes the remember key above, which resets parentHeight
                            // and the layout mode of the Box.
                            editorState.expanded = !editorState.expanded
                        },
                    colorFilter = ColorFilter.tint(AtlasTheme.colors.editor.core.toolbarButton)
                )
            }
        }
    }
}

@Composable
private fun InvokeExpandListener(isExpanded: Boolean) {
    // Does nothing when no listener has been provided, because the default is null.
    LocalExpandListener.current?.invoke(isExpanded)
}

/**
 * Returns null unless the appearance is Compact and has an enclosing container id. findViewById
 * may also return null if the activity has no view with that id.
 */
private fun editorContainer(configuration: AdfEditorConfiguration, activity: Activity): View? {
    val appearance = configuration.editorAppearance as? EditorAppearance.Compact

    val containerId = appearance?.enclosingContainerId
    return containerId?.let {
        activity.findViewById(it)
    }
}

private fun getExpandImage(isExpanded: Boolean): Int {
    return if (isExpanded) {
        com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_fullscreen_collapse
    } else {
        com.atlassian.mobilekit.module.atlaskit.R.drawable.ak_fullscreen_expand
    }
}

/**
 * Only the collapsed state is handled. While the stored height is still WRAP_CONTENT, a smaller
 * editor is ignored and the view keeps wrapping its content. A fixed height is set only once the
 * editor reaches the maximum. For example, at density 2 the limits are max 260px and min 100px. A
 * height of 300px pins the parent at 260px. If the content then shrinks to 80px, the parent
 * becomes 100px.
 */
private fun updateParentHeightWhenCollapsed(
    isExpanded: Boolean,
    editorHeight: Int,
    maxHeightPx: Int,
    minHeightPx: Int,
    parentHeight: MutableState<Int>,
    toolbarView: View?,
    mainContainer: View?
) {
    if (!isExpanded) {
        if (editorHeight >= maxHeightPx) { // stop height adjusting when reached max view height (130dp)
            parentHeight.value = adjustHeight(maxHeightPx, mainContainer, toolbarView)
        } else if (parentHeight.value != ViewGroup.LayoutParams.WRAP_CONTENT) {
            parentHeight.value = adjustHeight(
                // enforce the min height
                if (editorHeight < minHeightPx) minHeightPx else editorHeight,
                mainContainer,
                toolbarView
            )
        }
    }
}

/**
 * The toolbar height is added only when the container is a FrameLayout and a tagged toolbar was
 * found. In every other case the height is returned unchanged.
 */
private fun adjustHeight(height: Int, mainContainer: View?, toolbarView: View?) =
    height + if (mainContainer is FrameLayout && toolbarView != null) toolbarView.height else 0

/**
 * MATCH_PARENT fills the host when expanded. WRAP_CONTENT lets the collapsed editor size itself
 * until updateParentHeightWhenCollapsed sets a fixed height.
 */
private fun getInitialParentHeight(isExpanded: Boolean) =
    if (isExpanded) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        ViewGroup.LayoutParams.WRAP_CONTENT
    }
