/*
 * Shows a backlog issue that is still being created, with its summary and issue type icon, in a
 * full-width row; bind copies the model's summary into the text view and loads the icon from its
 * URL.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.app.databinding.ViewBacklogIssueCreatingItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem
import com.atlassian.mobilekit.datakit.imageloader.ImageModel

/**
 * A presentation of an issue in creating state.
 */
class BacklogIssueCreatingItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

  /**
   * Inflating with this as parent attaches the row's views directly to this layout.
   */
  private val binding: ViewBacklogIssueCreatingItemBinding = ViewBacklogIssueCreatingItemBinding.inflate(layoutInflater, this)

  init {
    // Fills the parent's width and wraps its content height.
    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
  }

  fun bind(model: BacklogItem.IssueCreatingItem) {
    binding.summary.text = model.summary
    // The icon loads only when the issue type has an icon URL; otherwise the icon view keeps
    // whatever image it already holds.
    model.issueType.icon?.let {
      binding.issueTypeIcon.load(ImageModel.URL(url = it))
    }
  }
}
