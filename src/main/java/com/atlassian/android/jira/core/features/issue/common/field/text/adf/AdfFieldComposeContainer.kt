/*
 * Renders an issue field's ADF content in Compose inside a view-based field container, as a
 * preview that collapses behind a fade and a "Read more" button when the content is tall.
 * initContainer must run first: it fetches the editor component from the DI context and attaches
 * the ComposeView that every bind call later fills. Each bind call goes through bindStateless,
 * which turns the field's Content into JSON, sets the view's opacity and composes AdfPreview.
 * AdfPreview parses the JSON into a document and hands it to AdfPreviewExpandable, which measures
 * the rendered height to decide whether to collapse.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.jira.feature.issue.presentation.JiraPermissionDeniedException
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.mobilekit.servicelocator.ContextSearch
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.atlassian.android.jira.core.features.issue.common.field.text.description.DescriptionField
import com.atlassian.android.jira.core.features.issue.editor.media.emptyCollections
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.jira.infrastructure.compose.ui.SecureText
import com.atlassian.jira.infrastructure.compose.ui.theme.jiraClickable
import com.atlassian.jira.infrastructure.editor.NativeRenderer
import com.atlassian.jira.infrastructure.editor.convertOrCreateDoc
import com.atlassian.android.jira.core.common.internal.util.`object`.isNotNullOrEmpty
import com.atlassian.mobilekit.renderer.ui.utils.isEmpty
import com.atlassian.prosemirror.model.Node
import javax.inject.Inject

open class AdfFieldComposeContainer @Inject constructor() : FieldContainer {

    companion object {
        /**
         * Opacity applied by setViewingState: full for the viewing, editing and error states, and
         * reduced only while loading.
         */
        const val ORIGINAL_ALPHA = 1f
        const val LOADING_ALPHA = 0.3f
    }

    /**
     * Both lateinit fields are set by initContainer, so any bind call or getEditAnchor before it
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var composeView: ComposeView
    lateinit var editorComponent: JiraEditorComponent
        protected set

    // Updates are ignored; the container never exposes an active view.
    override fun getActiveView(): View? = null
    override fun setActiveView(view: View?) {}

    override fun initContainer(parent: FieldView) {
        // Looked up through the parent's context, so the view must sit in a context that carries a
        // JiraEditorComponent; the same instance is passed to each preview.
        editorComponent = ContextSearch.getDiContextAs(parent.context, JiraEditorComponent::class.java)

        composeView = ComposeView(parent.context).apply {
            // Matches the parent's width and wraps its content height, so the collapsed or
            // expanded preview sets the field's height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        parent.setLayoutOnFieldView(composeView)
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field, request, isViewing = true)
    }

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field, request, isViewing = true)
    }

    /**
     * Loading is the only state bound with isViewing false: the view fades to LOADING_ALPHA and
     * taps do not request an edit.
     */
    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        bindStateless(parent, field, request, isViewing = false)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
        // A permission failure cancels the edit and does not rebind, so the composed content is
        // left as it was and no error is shown.
        if (exception is JiraPermissionDeniedException) {
            parent.onCancelEdit()
        } else {
            bindStateless(
                parent, field, request, isViewing = true,
                errorMessage = parent.context.getString(
                    if (isCreating) R.string.field_view_required else R.string.field_view_error
                )
            )
        }
    }

    override fun getEditAnchor(): View = composeView

    protected fun View.setViewingState(isViewing: Boolean) {
        alpha = if (isViewing) ORIGINAL_ALPHA else LOADING_ALPHA
    }

    open fun bindStateless(parent: FieldView, field: IssueField, request: EditRequest?, isViewing: Boolean, cancel: Boolean = false, errorMessage: String? = null) {
        // Null when the field holds no Content, in which case the preview receives null content.
        val fieldContent = field.getNullableContentAs(Content::class.java)?.toJson()

        composeView.setViewingState(isViewing)
        // Field values are captured when setContent is called, so the UI reflects a new field only
        // after a bind method runs again.
        composeView.setContent {
            JiraTheme {
                AdfPreview(
                    issueIdOrKey = field.issueKey?.let { IdOrKey.IssueIdOrKey.IssueKey(it) },
                    screenName = parent.context.getScreenName(),
                    key = field.key,
                    title = field.title,
                    content = fieldContent,
                    maxHeight = dimensionResource(R.dimen.field_view_description_collapsed_height),
                    editorComponent = editorComponent,
                    onClick = remember(isViewing, parent) { { if (isViewing) parent.onRequestEdit() } },
                    onReadMore = null,
                    errorMessage = errorMessage
                )
            }
        }
    }

    /**
     * NoOp implementation
     */
    override fun onValidationStateChanged(result: ValidationResult) {}
}

/**
 * Test tags. The expandable tag gets the field key as a suffix when one is present, e.g. key
 * "description" gives "AdfPreviewExpandable_description".
 */
const val ADF_PREVIEW_EXPANDABLE_TAG = "AdfPreviewExpandable"
const val READ_MORE_BUTTON_TAG = "ReadMoreButton"

@Composable
private fun AdfPreviewExpandable(
    key: IdOrKey.IssueIdOrKey?,
    component: JiraEditorComponent,
    screenName: String,
    title: String?,
    document: Node?,
    maxHeight: Dp,
    modifier: Modifier = Modifier,
    fieldKey: String? = null,
    plainContent: String? = null,
    onReadMore: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    errorMessage: String? = null
) {
    // Once Read more is tapped, the preview stays expanded for the life of this composition, while
    // the overflow flag is recomputed on every layout pass.
    var isReadMoreClicked by remember { mutableStateOf(false) }
    var isContentOverflow by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Pixel limit compared with the renderer's measured height, e.g. a 120 dp maximum at density
    // 2.0 gives 240 px.
    val maxHeightInPx = with(density) { maxHeight.toPx() }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .testTag(if (fieldKey.isNotNullOrEmpty()) "${ADF_PREVIEW_EXPANDABLE_TAG}_$fieldKey" else ADF_PREVIEW_EXPANDABLE_TAG)
    ) {
        Title(text = title)
        // Plain text is shown in the hint colour only when the document is missing or empty and
        // plainContent is non-empty; otherwise the document is rendered, even if it is empty.
        if ((document == null || document.isEmpty()) && plainContent.isNotNullOrEmpty()) {
            SecureText(
                text = plainContent.orEmpty(),
                modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
                color = JiraTheme.colors.textHint,
                style = JiraTheme.typography.bodyMedium
            )
        } else {
            // The height is left unbounded when the preview is expanded or short; otherwise the
            // box has a fixed height. verticalScroll lets the renderer keep measuring at its full
            // height inside that box, so the overflow check keeps seeing the real content size.
            val boxModifier = if (isReadMoreClicked || !isContentOverflow) {
                Modifier.height(Dp.Unspecified)
            } else {
                Modifier
                    .height(maxHeight)
                    .verticalScroll(rememberScrollState())
            }

            Box(
                modifier = boxModifier,
                contentAlignment = Alignment.TopStart
            ) {
                NativeRenderer(
                    issueIdOrKey = key,
                    screenName = screenName,
                    rendererDependencies = component.rendererDependencies,
                    document = document!!,
                    modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                        // Collapse only when the content reaches the max height and no error is shown
                        isContentOverflow = layoutCoordinates.size.height >= maxHeightInPx && errorMessage == null
                    },
                    padding = PaddingValues(
                        start = 16.dp,
                        top = 4.dp,
                        end = 16.dp
                    ),
                    onClick = onClick
                )
                if (isContentOverflow && !isReadMoreClicked) {
                    // The fade is drawn over the bottom of the clipped content, since Box stacks
                    // its children.
                    BottomFade(maxHeight = maxHeight)
                }
            }
            if (isContentOverflow && !isReadMoreClicked) {
                // Calls onReadMore before expanding; the button and the fade then disappear on the
                // next recomposition.
                ReadMoreButton {
                    onReadMore?.invoke()
                    isReadMoreClicked = true
                }
            }
        }
        ErrorMessage(text = errorMessage)
    }
}

@Composable
private fun BottomFade(maxHeight: Dp) {
    // A Row as tall as the collapsed box, with bottom alignment, places the 24 dp gradient at the
    // box's lower edge so the content fades into the surface colour.
    Row(
        modifier = Modifier
            .height(maxHeight),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(24.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        0f to Color.Transparent,
                        1f to JiraTheme.colors.surfaceContainerHigh
                    )
                )
        )
    }
}

@Composable
private fun ErrorMessage(text: String?) {
    // Nothing is drawn when there is no message.
    text?.let {
        SecureText(
            text = it,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = JiraTheme.colors.error,
            textAlign = TextAlign.End,
            style = JiraTheme.typography.bodySmall
        )
    }
}

@Composable
private fun ReadMoreButton(
    onClick: (() -> Unit)? = null
) {
    TextButton(
        modifier = Modifier
            .padding(start = 16.dp)
            .testTag(READ_MORE_BUTTON_TAG),
        onClick = { onClick?.invoke() },
        content = { SecureText(text = "Read more") }
    )
}

@Composable
private fun Title(text: String?) {
    // A null title still renders an empty, padded text, which keeps the content's vertical offset.
    SecureText(
        text = text.orEmpty(),
        color = JiraTheme.colors.textSecondary,
        style = JiraTheme.typography.labelSmall,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    )
}

@Composable
fun AdfPreview(
    issueIdOrKey: IdOrKey.IssueIdOrKey?,
    key: String,
    screenName: String,
    title: String?,
    content: String?,
    maxHeight: Dp,
    editorComponent: JiraEditorComponent,
    onClick: (() -> Unit)?,
    onReadMore: (() -> Unit)?,
    modifier: Modifier = Modifier,
    plainContent: String? = null,
    errorMessage: String? = null
) {
    AdfPreviewExpandable(
        key = issueIdOrKey,
        component = editorComponent,
        fieldKey = key,
        title = title,
        document = content.convertOrCreateDoc(),
        maxHeight = maxHeight,
        screenName = screenName,
        onClick = onClick?.let { { it() } },
        modifier = modifier.jiraClickable { onClick?.invoke() },
        onReadMore = onReadMore,
        plainContent = plainContent,
        errorMessage = errorMessage
    )
}

/**
 * The screen name comes from the first fragment of a FragmentActivity; any other fragment, a
 * context that is not a FragmentActivity, or an activity with no fragments yields an empty name.
 */
fun Context.getScreenName() = when (val fragment = (this as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull()) {
    is ViewIssueFragment -> AnalyticsScreenTypes.viewIssue.screenName
    is TransitionScreenFragment -> AnalyticsScreenTypes.transitionIssue.screenName
    else -> ""
}

/**
 * Null when the description's content is not Content; otherwise it is the result of
 * emptyCollections on that content.
 */
fun DescriptionField.DescriptionContent.getAdf() = description.getNullableContentAs(Content::class.java)?.emptyCollections()
