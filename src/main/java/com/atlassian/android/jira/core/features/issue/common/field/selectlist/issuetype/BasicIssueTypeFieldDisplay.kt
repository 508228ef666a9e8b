/*
 * Renders an issue type field as an icon beside a label, both taken from the injected
 * TypeInfoProvider. Either init method inflates a fresh layout into binding and makes it the
 * parent's active view. bindAsViewing then fills that same binding, so an init call has to come
 * first or reading the lateinit binding throws. The loading variant reuses the layout but
 * recolours the text and dims the icon.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import android.view.View
import android.webkit.URLUtil
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayImageAndTextBinding
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.image.loadRounded
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import javax.inject.Inject

/**
 * Displays an issue type field value as an image and text.
 */
class BasicIssueTypeFieldDisplay @Inject constructor(
    private val typeInfoProvider: TypeInfoProvider
) : FieldDisplay {

    /**
     * Replaced on every init call; holds the views that bindAsViewing and bindImage write to.
     */
    private lateinit var binding: ViewFieldDisplayImageAndTextBinding

    override fun initViewingDisplay(parent: FieldView) {
        binding = createView(parent)
        parent.activeView = binding.root
    }

    override fun initLoadingDisplay(parent: FieldView) {
        // We still create an image and textView however we style the textView and
        // ImageView based on the theme attribute `loadingTextColor`
        binding = createView(parent)
        parent.activeView = binding.root
        // Note: we use alpha here to set the color on the ImageView.
        binding.fieldDisplayText.setTextColor(parent.themeAttributeColorFor(R.attr.loadingTextColor).value)
        // An alpha of 0.2 leaves the icon at one fifth opacity.
        binding.fieldDisplayImage.alpha = 0.2f
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        binding.fieldDisplayText.text = typeInfoProvider.getText(field, request)

        bindImage(field, request)
    }

    private fun bindImage(field: IssueField, request: EditRequest?) {
        val iconUrl = typeInfoProvider.getIconUrl(field, request)

        // Only HTTPS URLs are loaded; a null, plain HTTP or other URL hides the whole image
        // container, and GONE also frees its space in the layout.
        if (iconUrl != null && URLUtil.isHttpsUrl(iconUrl)) {
            binding.imageContainer.visibility = View.VISIBLE

            binding.fieldDisplayImage.loadRounded(
                ImageModel.URL(iconUrl),
                Placeholder.FromResource(com.atlassian.android.jira.core.base.R.drawable.jira_placeholder)
            )
        } else {
            binding.imageContainer.visibility = View.GONE
        }
    }

    /**
     * Inflated with attachToParent false; the view reaches the screen by being assigned to
     * parent.activeView.
     */
    private fun createView(parent: FieldView): ViewFieldDisplayImageAndTextBinding =
        ViewFieldDisplayImageAndTextBinding.inflate(parent.layoutInflater, parent, false)

    /**
     * Supplies the label and the optional icon URL, given the field and any pending edit request.
     */
    interface TypeInfoProvider {
        fun getText(field: IssueField, request: EditRequest?): String
        fun getIconUrl(field: IssueField, request: EditRequest?): String?
    }
}
