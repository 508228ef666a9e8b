/*
 * Shows a modal bottom sheet where the user writes an email subject and message to inform
 * stakeholders and then sends it. InformStakeholderBottomSheet collects the view model's state and
 * one-shot events, and passes state fields and view-model method references down to
 * BottomSheetContent, which lays out a title row with close and send actions above an input card.
 * Edits flow upward through the update callbacks, subject to length caps, and the view model's
 * state flows back down as the field values. Sheet visibility drives both dismissal and the
 * subject refresh through a LaunchedEffect keyed on the sheet value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.atlassian.android.jira.core.base.R
import com.atlassian.jira.infrastructure.compose.lifecycle.collectWithLifecycle
import com.atlassian.jira.infrastructure.compose.ui.JiraCard
import com.atlassian.jira.infrastructure.compose.ui.JiraIconButton
import com.atlassian.jira.infrastructure.compose.ui.JiraTertiaryButton
import com.atlassian.jira.infrastructure.compose.ui.fields.FieldDefaults
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.compose.ui.theme.TextShimmerLoadingPlaceholder
import com.atlassian.jira.infrastructure.compose.util.ThemePreview
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureBasicTextField
import kotlinx.coroutines.launch

/**
 * An edit that would make the subject longer than this is dropped whole, not truncated. For
 * example, typing a 61st character reaches onValueChange with length 61, so updateEmailSubject is
 * not called and the field keeps its 60 characters.
 */
private const val maxSubjectLength = 60
/**
 * The same cap applies to the message, so a paste that would push it past this length is rejected
 * entirely.
 */
private const val maxMessageLength = 15000

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InformStakeholderBottomSheet(
    viewModel: InformStakeholderViewModel,
    isShown: Boolean,
    onDismissPicker: () -> Unit
) {
    // With skipPartiallyExpanded set, the sheet is either fully expanded or hidden, so isVisible
    // alone tells the effect below which branch to take.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val uiState: InformStakeholderState by viewModel.state.collectAsStateWithLifecycle()
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the event collector's lambda.
    val successMessage = stringResource(R.string.inform_stakeholders_snackbar_success)
    val failureMessage = stringResource(R.string.inform_stakeholders_snackbar_failure)
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same requester survives recomposition, because the LaunchedEffect and the
    // message field's focusRequester modifier must share one instance.
    val requestFocusEmailMessageInput: FocusRequester = remember { FocusRequester() }
    // Success shows a toast and then hides the sheet; hide suspends until the animation ends.
    // Failure only shows a toast and leaves the sheet open, so the entered text stays available
    // for another try.
    viewModel.events.collectWithLifecycle { event ->
        when (event) {
            ToastEvent.Success -> {
                Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
                // Hiding changes sheetState.currentValue, which restarts the LaunchedEffect below,
                // and that effect then calls onDismissPicker.
                sheetState.hide()
            }

            ToastEvent.Failure -> {
                Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Restarts each time the sheet settles on a new value. Whenever the settled value is hidden,
    // including the initial hidden value, it reports dismissal through onDismissPicker.
    LaunchedEffect(sheetState.currentValue) {
        if (!sheetState.isVisible) {
            onDismissPicker()
        } else {
            // Fetch the latest subject (email title) when the bottom sheet is shown
            // and focus the email message input
            viewModel.fetchLatestSubject()
            // The message field is composed whenever the sheet content is, even while the subject
            // shimmer shows, so the requester is attached by the time the sheet is visible.
            requestFocusEmailMessageInput.requestFocus()
        }
    }

    if (isShown) {
        // onDismissRequest does nothing here. Closing is reported through the LaunchedEffect
        // watching sheetState, so a close by any route reaches onDismissPicker the same way.
        ModalBottomSheet(
            onDismissRequest = {},
            sheetState = sheetState,
            containerColor = JiraTheme.colors.surfaceDim,
            scrimColor = FieldDefaults.getScrimColor()
        ) {
            // isReadyToInform from the state becomes the send button's enabled flag. The callbacks
            // are method references, so each edit and each send goes straight to the view model.
            with(uiState) {
                BottomSheetContent(
                    isFetchingLatestSubject = isFetchingLatestSubject,
                    subjectText = emailSubject,
                    updateEmailSubject = viewModel::updateEmailSubject,
                    messageText = emailMessage,
                    updateEmailMessage = viewModel::updateEmailMessage,
                    isSendButtonEnabled = isReadyToInform,
                    onSendButtonClicked = viewModel::sendEmail,
                    isSending = isSending,
                    onDismissPicker = {
                        coroutineScope.launch {
                            // hide is a suspend call, so it is launched in the remembered scope.
                            // The close button then follows the same path as a successful send,
                            // from the state change through the effect to onDismissPicker.
                            sheetState.hide()
                        }
                    },
                    focusRequester = requestFocusEmailMessageInput
                )
            }
        }
    }
}

/**
 * The row holds the close button and the title, which takes the remaining width through
 * weight(1f), followed by either the send check button or a progress spinner.
 */
@Composable
private fun InformStakeholderTitleRow(
    isSendButtonEnabled: Boolean,
    isSending: Boolean,
    onSendButtonClicked: () -> Unit,
    onDismissPicker: () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        JiraIconButton(onClick = onDismissPicker) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        Text(
            text = stringResource(R.string.inform_stakeholders),
            modifier = Modifier.weight(1f),
            color = JiraTheme.colors.textPrimary,
            style = JiraTheme.typography.titleLarge
        )
        // While a send is in flight, the spinner replaces the send button, so no second send can
        // be triggered until isSending turns false.
        if (isSending) {
            CircularProgressIndicator(modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(24.dp))
        } else {
            JiraTertiaryButton(
                onClick = onSendButtonClicked,
                modifier = Modifier.padding(horizontal = 8.dp),
                enabled = isSendButtonEnabled
            ) {
                Icon(imageVector = Icons.Default.Check, contentDescription = null)
            }
        }
    }
}

/**
 * Stateless apart from the message field's local selection, so it can render from fixed values and
 * no-op callbacks, as the preview below does.
 */
@Composable
internal fun BottomSheetContent(
    isFetchingLatestSubject: Boolean,
    subjectText: String,
    updateEmailSubject: (String) -> Unit,
    messageText: String,
    updateEmailMessage: (String) -> Unit,
    isSendButtonEnabled: Boolean,
    onSendButtonClicked: () -> Unit,
    isSending: Boolean,
    onDismissPicker: () -> Unit,
    focusRequester: FocusRequester
) {
    // This is the material Scaffold, not material3, which is why the colours are passed as
    // backgroundColor and contentColor.
    Scaffold(
        topBar = {
            InformStakeholderTitleRow(
                isSendButtonEnabled = isSendButtonEnabled,
                isSending = isSending,
                onSendButtonClicked = onSendButtonClicked,
                onDismissPicker = onDismissPicker
            )
        },
        backgroundColor = JiraTheme.colors.surfaceDim,
        contentColor = JiraTheme.colors.onSurface
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.inform_stakeholders_subtitle),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                color = JiraTheme.colors.textPrimary,
                style = JiraTheme.typography.bodyLarge
            )

            InformStakeholderEmailInputCard(
                isFetchingLatestSubject = isFetchingLatestSubject,
                subjectText = subjectText,
                updateEmailSubject = updateEmailSubject,
                messageText = messageText,
                updateEmailMessage = updateEmailMessage,
                focusRequester = focusRequester
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.inform_stakeholders_info_text),
                color = JiraTheme.colors.textSecondary,
                style = JiraTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun InformStakeholderEmailInputCard(
    isFetchingLatestSubject: Boolean,
    subjectText: String,
    updateEmailSubject: (String) -> Unit,
    messageText: String,
    updateEmailMessage: (String) -> Unit,
    focusRequester: FocusRequester
) {
    JiraCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        backgroundColor = JiraTheme.colors.surfaceBright
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The label gets a " *" suffix in the error colour to mark the subject as required;
            // the message label below does the same.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.inform_stakeholders_email_subject_input_title))
                    withStyle(style = SpanStyle(color = JiraTheme.colors.error)) {
                        append(" *")
                    }
                },
                style = JiraTheme.typography.labelMedium
            )
            // While the latest subject is being fetched, a shimmer stands in for the subject
            // field, so no editable subject exists until the fetched value arrives.
            if (isFetchingLatestSubject) {
                TextShimmerLoadingPlaceholder(style = JiraTheme.typography.bodyLarge)
            } else {
                // The subject field takes a plain String, so the field keeps its own cursor and
                // only text changes that pass the length check reach the view model.
                SecureBasicTextField(
                    value = subjectText,
                    onValueChange = {
                        if (it.length <= maxSubjectLength) {
                            updateEmailSubject(it)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = JiraTheme.typography.bodyLarge.copy(color = JiraTheme.colors.textSecondary),
                    cursorBrush = SolidColor(JiraTheme.colors.primary),
                )
            }
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.inform_stakeholders_email_message_input_title))
                    withStyle(style = SpanStyle(color = JiraTheme.colors.error)) {
                        append(" *")
                    }
                },
                style = JiraTheme.typography.labelMedium
            )
            // The view model holds only the text, so this local TextFieldValue keeps the cursor
            // and selection between edits. It starts with the cursor at the end of the initial
            // text.
            var messageValue by remember {
                mutableStateOf(TextFieldValue(text = messageText, selection = TextRange(messageText.length)))
            }
            // The local value is kept while its text matches the view model's; any other text the
            // view model supplies replaces it with the cursor at the end. For example, local "Hi"
            // with the cursor at index 1 and view model "Hi" keeps index 1, while view model ""
            // yields an empty value with the cursor at 0.
            val messageFieldValue = if (messageValue.text == messageText) {
                messageValue
            } else {
                TextFieldValue(text = messageText, selection = TextRange(messageText.length))
            }
            SecureBasicTextField(
                value = messageFieldValue,
                onValueChange = {
                    if (it.text.length <= maxMessageLength) {
                        // The local value is stored before the text is forwarded, so cursor moves
                        // that leave the text unchanged are kept too. An over-length edit skips
                        // both steps and leaves the previous value in place.
                        messageValue = it
                        updateEmailMessage(it.text)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = JiraTheme.typography.bodyLarge.copy(color = JiraTheme.colors.textSecondary),
                cursorBrush = SolidColor(JiraTheme.colors.primary),
                decorationBox = { innerTextField ->
                    InformStakeholderMessagePlaceholder(messageText)
                    innerTextField()
                }
            )
        }
    }
}

/**
 * The hint in the message field, shown while the message is empty.
 */
@Composable
private fun InformStakeholderMessagePlaceholder(messageText: String) {
    // The hint depends on the view model's text rather than the local field value, so it shows
    // only while the stored message is empty.
    if (messageText.isEmpty()) {
        Text(
            text = stringResource(R.string.inform_stakeholders_email_message_placeholder),
            style = JiraTheme.typography.bodyLarge,
            color = JiraTheme.colors.textHint
        )
    }
}

/**
 * Renders the sheet content with empty fields, the send button disabled and no-op callbacks,
 * without needing a view model.
 */
@ThemePreview
@Composable
private fun InformStakeholderBottomSheetPreview() {
    JiraTheme {
        BottomSheetContent(
            isFetchingLatestSubject = false,
            subjectText = "",
            updateEmailSubject = {},
            messageText = "",
            updateEmailMessage = {},
            isSendButtonEnabled = false,
            onSendButtonClicked = {},
            isSending = false,
            onDismissPicker = {},
            focusRequester = FocusRequester()
        )
    }
}
