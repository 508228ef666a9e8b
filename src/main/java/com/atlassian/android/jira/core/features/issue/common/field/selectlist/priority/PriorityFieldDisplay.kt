/*
 * Renders a priority field as an icon beside text inside a FieldView. Each init method inflates a
 * fresh image-and-text layout, keeps its binding and installs its root as the parent's active
 * view. bindAsViewing then fills that kept binding, so an init call must come first. The priority
 * shown is read through getRequestElseContentAs as an IssueFieldValue from the edit request or the
 * field content. The loading variant reuses the same layout, with the text recoloured and the icon
 * dimmed.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.URLUtil
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayImageAndTextBinding
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.loadRounded
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.android.jira.core.base.R as BaseR
import javax.inject.Inject

class PriorityFieldDisplay @Inject constructor() : FieldDisplay {

    /**
     * This is null until an init method runs. Because every bind step uses safe calls, binding
     * before init silently does nothing.
     */
    private var binding: ViewFieldDisplayImageAndTextBinding? = null

    override fun initViewingDisplay(parent: FieldView) {
        val binding = createView(parent)
                .also { this.binding = it }

        parent.activeView = binding.root
    }

    override fun initLoadingDisplay(parent: FieldView) {
        val binding = createView(parent)
                .also { this.binding = it }

        parent.activeView = binding.root

        binding.apply {
            fieldDisplayText.setTextColor(root.themeAttributeColorFor(R.attr.loadingTextColor).value)
            // The icon is dimmed to 20% opacity while loading; the layout stays the same.
            fieldDisplayImage.alpha = 0.2f
        }
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        binding?.fieldDisplayText?.text = getText(parent.context, field, request)
        bindImage(field, request)
    }

    private fun getText(context: Context, field: IssueField, request: EditRequest?): String {
        val selectedPriority = field.getSelectedPriority(request)
        return if (selectedPriority == null) {
            // With no selection, an optional field shows the localized none label. A required
            // field shows an empty string, and so does one with null editMeta, since null == false
            // is false.
            if (field.editMeta?.isRequired == false) context.getString(BaseR.string.issue_field_single_select_none) else ""
        } else {
            // A selected priority without display text also shows as an empty string.
            selectedPriority.userDisplayableText ?: ""
        }
    }

    private fun bindImage(field: IssueField, request: EditRequest?) {
        val iconUrl = field.getSelectedPriority(request)?.iconUrl
        // The icon container is hidden when there is no icon URL or when the URL is not HTTPS.
        // Plain HTTP and other schemes are hidden too.
        if (iconUrl == null || !URLUtil.isHttpsUrl(iconUrl)) {
            binding?.imageContainer?.visibility = View.GONE

            return
        }
        binding?.imageContainer?.visibility = View.VISIBLE
        binding?.fieldDisplayImage?.loadRounded(ImageModel.URL(iconUrl), Placeholder.FromResource(BaseR.drawable.jira_placeholder))
    }

    /**
     * The layout is inflated with no parent and not attached; FieldView takes it through
     * activeView. That is why the InflateParams lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    private fun createView(parent: FieldView) =
            ViewFieldDisplayImageAndTextBinding.inflate(parent.layoutInflater, null, false)

    /**
     * Text and image both use this lookup, so they always reflect the same priority value.
     */
    private fun IssueField.getSelectedPriority(request: EditRequest?) =
            getRequestElseContentAs(IssueFieldValue::class.java, request)
}
