/*
 * Wraps an EmptyStateView together with a button underneath it. Each bind passes the image,
 * heading and body to the inner view and sets the button for that state: the three-argument form
 * hides it, and the five-argument forms show it with the given text and click action. Landscape
 * asset hiding is delegated to the inner view.
 */
package com.atlassian.android.jira.core.common.internal.presentation.views

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.base.databinding.ViewEmptyStateWithLearnMoreBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.views.hideAssetInLandscape

class EmptyStateViewWithLearnMore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewEmptyStateWithLearnMoreBinding.inflate(layoutInflater, this)

    init {
        // Makes the inner empty state visible whatever the layout file sets.
        binding.emptyStateView.visibility = View.VISIBLE
    }

    fun bind(@DrawableRes image: Int, heading: String?, body: String?) {
        binding.emptyStateView.bind(image, heading, body)
        // GONE removes the button from layout; a click listener set by an earlier bind is left
        // attached but cannot be reached while hidden.
        binding.learnMoreButton.visibility = View.GONE
    }

    fun bind(
        @DrawableRes image: Int,
        heading: String?,
        body: String?,
        buttonText: String,
        buttonAction: () -> Unit
    ) {
        binding.emptyStateView.bind(image, heading, body)
        binding.learnMoreButton.visibility = View.VISIBLE
        binding.learnMoreButton.text = buttonText
        // Each call replaces the previous listener, so only the latest action runs.
        binding.learnMoreButton.setOnClickListener { buttonAction() }
    }

    fun bind(
        @DrawableRes image: Int,
        heading: String?,
        body: Spanned?,
        buttonText: String,
        buttonAction: () -> Unit
    ) {
        // Same as the String overload, except that the body keeps its spans.
        binding.emptyStateView.bind(image, heading, body)
        binding.learnMoreButton.visibility = View.VISIBLE
        binding.learnMoreButton.text = buttonText
        binding.learnMoreButton.setOnClickListener { buttonAction() }
    }

    fun hideAssetInLandscape() {
        binding.emptyStateView.hideAssetInLandscape()
    }
}
