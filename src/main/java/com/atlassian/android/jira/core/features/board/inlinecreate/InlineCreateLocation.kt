/*
 * Names where inline create takes place: a board column, optionally narrowed to one section.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate

import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.board.presentation.state.SectionState

data class InlineCreateLocation(val columnLocation: ColumnLocation, val sectionState: SectionState? = null)
