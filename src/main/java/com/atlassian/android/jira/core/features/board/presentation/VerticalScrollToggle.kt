/*
 * A function object that turns off vertical scrolling of the board's RecyclerView when given true
 * and turns it back on when given false.
 */
package com.atlassian.android.jira.core.features.board.presentation

import com.atlassian.android.jira.core.features.board.databinding.FragmentBoardBinding

internal class VerticalScrollToggle(private val binding: FragmentBoardBinding) : (Boolean) -> Unit {

  override fun invoke(disabled: Boolean) = binding.boardRv.setVerticalScrollEnabled(!disabled)
}
