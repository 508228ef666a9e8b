/*
 * Inflates one onboarding page layout into itself, fills its parent, and shows a page's title and
 * message as text and its image loaded from the page's URL.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view.onboarding

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.app.databinding.ViewOnboardingPageBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.mobilekit.datakit.imageloader.ImageModel

/**
 * Renders the content of an onboarding page, both text and image.
 */
class OnboardingPageView(context: Context) : ConstraintLayout(context) {

    /**
     * The two-argument inflate attaches the layout's views as children of this view.
     */
    private val binding = ViewOnboardingPageBinding.inflate(layoutInflater, this)

    init {
        // Set in the constructor so every page fills its parent, which lets the snapping pager
        // show one page per screen.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Overwrites all three fields on every call, so a recycled view shows nothing left over from
     * its previous page.
     */
    fun bind(pageContent: OnboardingPageContent) {
        binding.pageTitle.text = pageContent.title
        binding.pageMessage.text = pageContent.message
        binding.pageImage.load(ImageModel.URL(pageContent.imageUrl))
    }

}
