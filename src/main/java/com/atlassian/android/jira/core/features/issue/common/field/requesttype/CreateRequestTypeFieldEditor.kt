/*
 * Configures the select-list editor for request types and wires in CreateRequestTypeDelegate to
 * build the edit request from the chosen value. The list offered is the edit metadata's allowed
 * values, with a None entry of id "-1" put first when the field isn't required. That entry gets a
 * theme-dependent local icon when it is bound. initEditor has to run before items are bound for
 * the light-theme icon to apply. Selection is found by comparing the request type's id, as text,
 * with each value's id.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.base.R as BaseR
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.bindWithDescription
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.jira.infrastructure.compose.ui.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.mobilekit.fabric.common.isDarkTheme
import javax.inject.Inject

class CreateRequestTypeFieldEditor @Inject constructor(
    fragmentManager: FragmentManager,
    val transformer: RequestTypeUiTransformer
) : SelectListFieldEditor(
    fragmentManager,
    CreateRequestTypeDelegate(transformer)
) {
    /**
     * Dark-theme default, swapped for the light variant in initEditor.
     */
    private var emptyIconDrawRes: Int = R.drawable.ic_presence_unavailable

    override fun initEditor(parent: FieldView) {
        super.initEditor(parent)
        val context = parent.context
        if (!context.isDarkTheme()) {
            emptyIconDrawRes = R.drawable.ic_presence_unavailable_light
        }
    }

    override fun getListValues(context: Context, field: IssueField): List<IssueFieldValue> =
        field.requireEditMeta().allowedValues
            .toMutableList()
            .apply {
                // Only optional fields get the None entry, so a required field offers no way to
                // clear it. Copying to a mutable list leaves the metadata's own list unchanged.
                if (!field.requireEditMeta().isRequired) {
                    add(
                        index = 0,
                        element = IssueFieldValue(
                            id = "-1",
                            name = context.getString(BaseR.string.request_type_selection_none),
                            description = context.getString(BaseR.string.request_type_selection_none_description),
                            iconUrl = "https://"
                        )
                    )
                }
            }

    override fun bindEditorItem(
        singleSelectState: SelectableState<IssueFieldValue>,
        view: IconTitleSubtitleItemView
    ) {
        view.bindWithDescription(singleSelectState)
        // The None entry's remote icon URL is replaced here by the bundled drawable chosen in
        // initEditor.
        if (singleSelectState.item.id == "-1") {
            view.overrideIconWithResource(emptyIconDrawRes)
        }
    }

    override fun isFieldValueSelected(
        value: IssueFieldValue,
        field: IssueField,
        editRequest: EditRequest?
    ): Boolean {
        val requestType = field.getRequestElseContentAs(RequestType::class.java, editRequest)

        // When the current value is null, null compares unequal to every id, including "-1", so
        // the None entry is not marked selected.
        return requestType?.content?.id?.toString() == value.id
    }
}
