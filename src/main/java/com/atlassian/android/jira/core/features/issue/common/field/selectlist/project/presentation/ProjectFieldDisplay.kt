/*
 * Shows a project as its name plus an optional rounded avatar in an image-and-text layout. Each
 * init call inflates a fresh binding and makes it the parent's active view; the loading variant
 * also dims text and image. bindAsViewing then reads the project through getRequestElseContentAs,
 * using the pending request when one is passed, and fills both views.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation

import android.annotation.SuppressLint
import android.view.View
import android.webkit.URLUtil
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayImageAndTextBinding
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadRounded
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import javax.inject.Inject

class ProjectFieldDisplay @Inject constructor() : FieldDisplay {
    private var binding: ViewFieldDisplayImageAndTextBinding? = null

    override fun initViewingDisplay(parent: FieldView) {
        binding = createView(parent).also { parent.activeView = it.root }
    }

    override fun initLoadingDisplay(parent: FieldView) {
        binding = createView(parent).also { parent.activeView = it.root }
        // Loading state uses the theme's loading text colour and a 0.2 alpha image.
        binding?.fieldDisplayText?.setTextColor(parent.themeAttributeColorFor(R.attr.loadingTextColor).value)
        binding?.fieldDisplayImage?.alpha = 0.2f
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        binding?.fieldDisplayText?.text = getText(field, request)
        bindImage(field, request)
    }

    /**
     * A missing project or name shows an empty string.
     */
    private fun getText(field: IssueField, request: EditRequest?): String = getProject(field, request)?.name.orEmpty()

    private fun bindImage(field: IssueField, request: EditRequest?) {
        // Only an https avatar URL is loaded; null or any other scheme hides the whole image
        // container.
        val imageUrl = getProject(field, request)?.avatar.takeIf { URLUtil.isHttpsUrl(it) }

        if (imageUrl == null) {
            binding?.imageContainer?.visibility = View.GONE
        } else {
            binding?.imageContainer?.visibility = View.VISIBLE
            binding?.fieldDisplayImage?.loadRounded(
                ImageModel.URL(imageUrl),
                placeholder = Placeholder.FromResource(com.atlassian.android.jira.core.base.R.drawable.jira_placeholder)
            )
        }
    }

    /**
     * Inflated with no parent because the root is handed to the FieldView as its active view; the
     * lint suppression covers the null root.
     */
    @SuppressLint("InflateParams")
    private fun createView(parent: FieldView) =
        ViewFieldDisplayImageAndTextBinding.inflate(parent.layoutInflater, null, false)

    /**
     * Converts the field data to BasicProject, passing the optional request to
     * getRequestElseContentAs.
     */
    private fun getProject(field: IssueField, request: EditRequest?) =
        field.getRequestElseContentAs(BasicProject::class.java, request)
}
