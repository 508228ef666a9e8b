/*
 * Adjusts the ADF field container so editing shows no cancel, save or actions row, and judges
 * emptiness by whether the field's content can be read as Content.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf

import android.view.View
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryFieldContainerBinding
import com.atlassian.android.jira.core.features.issue.editor.media.emptyCollections
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject

class AppAdfFieldContainer @Inject constructor() : AdfFieldContainer() {
    /**
     * Returns true only when there is no field or the Content lookup followed by emptyCollections
     * yields null.
     */
    override fun isContentEmpty(): Boolean {
        val field = field
        val content = (
            field?.getNullableContentAs(Content::class.java)
                ?.emptyCollections()
            )

        return content == null
    }

    /**
     * The parent bind runs first so the binding exists before requireBinding is called. After
     * that, the cancel button, save button and actions root are all set to GONE.
     */
    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) {
        super.bindAsEditing(parent, field, request, isCreating)
        val container: SummaryFieldContainerBinding = requireBinding()
        ViewUtils.setVisibility(
            View.GONE, container.actionsV.cancelBtn,
            container.actionsV.saveBtn, container.actionsV.root
        )
    }
}
