/*
 * Shows one welcome page by inflating its layout into itself and filling the title, message and
 * image from the assigned content. The view fills its parent in both directions.
 */
package com.atlassian.android.jira.core.features.welcome

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.atlassian.android.jira.core.app.databinding.WelcomePageBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class WelcomePageView(
    context: Context
) : ConstraintLayout(context) {

    private val binding = WelcomePageBinding.inflate(layoutInflater, this)

    var content: WelcomePageContent? = null
        set(value) {
            field = value
            // Assigning null keeps whatever was bound before, because the widgets are not cleared.
            if (value != null) {
                binding.pageTitle.setText(value.title)
                binding.pageMessage.setText(value.message)
                binding.pageImage.setImageResource(value.image)
            }
        }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
