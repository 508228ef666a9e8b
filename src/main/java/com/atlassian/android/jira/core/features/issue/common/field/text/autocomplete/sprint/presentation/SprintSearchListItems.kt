package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme

/**
 * The sprint's name, on one line.
 */
@Composable
internal fun SprintSearchListHeadline(title: String) {
    Text(
        text = title,
        style = JiraTheme.typography.bodyLarge,
        color = JiraTheme.colors.textPrimary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Where and when the sprint runs, under its name.
 */
@Composable
internal fun SprintSearchListSupportingText(text: String) {
    Text(
        text = text,
        style = JiraTheme.typography.bodyMedium,
        color = JiraTheme.colors.textSecondary
    )
}

/**
 * The radio button of a row: checked for the selected sprint; choosing it hides the keyboard and
 * selects the row's sprint.
 */
@Composable
internal fun SprintSearchListTrailing(
    sprintSuggestion: SprintSuggestion,
    selectedSprint: BasicSprint?,
    keyboardController: SoftwareKeyboardController?,
    onSprintSelected: ((SprintSuggestion?) -> Unit)?
) {
    RadioButton(
        selected = selectedSprint != null && sprintSuggestion.sprint?.id == selectedSprint.id,
        onClick = {
            keyboardController?.hide()
            onSprintSelected?.invoke(sprintSuggestion)
        }
    )
}

/**
 * The search bar's leading icon: the search icon opens the search, the back arrow shown while
 * searching closes it.
 */
@Composable
internal fun SprintSearchScreenLeadingIcon(searchIcon: ImageVector, searchActive: MutableState<Boolean>) {
    IconButton(onClick = { searchActive.value = !searchActive.value }) {
        Icon(imageVector = searchIcon, contentDescription = null)
    }
}
