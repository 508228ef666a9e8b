/*
 * A card shown as the last row of the dashboards list that lets the user send feedback by email.
 * Construction inflates its layout into the card and sets its margins; bind only attaches the
 * click handler, since the feedback item carries no data.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewDashboardFeedbackBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class FeedbackView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), DashboardListItem<DashboardItem.Feedback> {

  private val itemBinding = ViewDashboardFeedbackBinding.inflate(layoutInflater, this)

  override fun bind(lineItem: DashboardItem.Feedback) {
    itemBinding.feedbackLink.setOnClickListener {
      itemBinding.root.context.apply {
        // SENDTO with a mailto URI limits the chooser to email apps; the subject comes from a
        // string resource.
        val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
          data = Uri.parse(
            String.format(
              "mailto:%s?subject=%s",
              "mobile-feedback@vendor.example",
              getString(R.string.dashboards_feedback_email_header)
            )
          )
        }
        val intentChooser =
          Intent.createChooser(mailIntent, getString(R.string.dashboards_feedback_chooser))
        // Without this check startActivity would throw when no app can handle the intent; in that
        // case the tap does nothing.
        if (intentChooser.resolveActivity(packageManager) != null) {
          startActivity(intentChooser)
        }
      }
    }
  }

  init {
    val params = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // The same key_line dimension is used as the margin on all four sides.
    resources.getDimensionPixelSize(R.dimen.key_line).let { margin ->
      params.setMargins(margin, margin, margin, margin)
    }
    itemBinding.root.layoutParams = params
  }
}
