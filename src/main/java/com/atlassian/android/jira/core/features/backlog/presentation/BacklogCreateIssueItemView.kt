/*
 * Backlog row that turns taps into create-issue actions on the item it is bound to: a tap on the
 * row calls createIssue, and a tap on the createIssueFromMedia child calls createIssueFromMedia.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.constraintlayout.widget.ConstraintLayout

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewBacklogCreateIssueItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal class BacklogCreateIssueItemView : ConstraintLayout {
  private val binding = ViewBacklogCreateIssueItemBinding.inflate(layoutInflater, this)

  /**
   * lateinit: bind must run before either click listener fires, otherwise reading model throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var model: BacklogItem.CreateIssueItem

  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
  ) : super(context, attrs, defStyle) {
    // Set in code, so every instance spans the full width and wraps its height whatever the parent
    // inflates.
    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    // The ripple background is resolved from the theme's selectableItemBackground attribute.
    setBackgroundResource(context.getAttributeValue(R.attr.selectableItemBackground))
    setOnClickListener { model.createIssue() }
    binding.createIssueFromMedia.apply {
      setOnClickListener { model.createIssueFromMedia() }
    }
  }

  fun bind(model: BacklogItem.CreateIssueItem) {
    this.model = model
  }
}
