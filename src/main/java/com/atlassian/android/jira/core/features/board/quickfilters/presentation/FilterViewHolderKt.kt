@file:JvmName("FilterViewHolderKt")

package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import com.atlassian.android.jira.core.features.board.databinding.ViewBoardFilterSelectBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewBoardFilterToggleBinding

/**
 * Makes instantiating [FilterViewHolder] with [ViewBoardFilterSelectBinding] nicer.
 */
@Suppress("FunctionName")
internal fun FilterViewHolder(
    binding: ViewBoardFilterSelectBinding
): FilterViewHolder =
    FilterViewHolder(SelectBinding(binding))

/**
 * Makes instantiating [FilterViewHolder] with [ViewBoardFilterToggleBinding] nicer.
 */
@Suppress("FunctionName")
internal fun FilterViewHolder(
    binding: ViewBoardFilterToggleBinding
): FilterViewHolder =
    FilterViewHolder(ToggleBinding(binding))
