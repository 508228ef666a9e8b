/*
 * Builds the bottom-sheet picker rows for one project category as a lazy sequence: a title header,
 * one row per queue, and, for the incident-management category, two extra incident rows when a
 * summary is present. Each row wraps a PickerModel in a SelectableState whose flag comes from
 * comparing the row's selection with the current selection given at construction.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.features.project.data.Category
import com.atlassian.android.jira.core.incidents.domain.Summary
import com.atlassian.mobilekit.module.atlaskit.components.BadgeView
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

internal class JsdProjectFragmentBuildPickerItemsLambda(
    private val incidentsSummary: Summary?,
    private val fragment: JsdProjectFragment,
    private val selection: JsdSelection
) : (Category) -> Sequence<AdapterItem<SelectableState<PickerModel>>> {
    /**
     * The sequence is lazy, so rows and the resource strings for the incident titles are produced
     * only as the caller iterates.
     */
    override fun invoke(category: Category): Sequence<AdapterItem<SelectableState<PickerModel>>> =
        sequence {
            yield(AdapterItem.TitleHeader(title = category.name))

            category.queues.forEach {
                // A queue with no issue count shows 0 as its badge count.
                val selectableItem = PickerModel(
                    selection = JsdSelection.QueueIssues(it),
                    title = it.name,
                    count = it.issueCount?.toInt() ?: 0,
                    appearance = BadgeView.Appearance.DEFAULT
                )
                yield(AdapterItem.Item(SelectableState(selectableItem, selectableItem.selection.isSame(selection))))
            }

            // Incident rows are added only when the category key matches exactly and a summary was
            // loaded; otherwise the category ends after its queues.
            if (category.key == "incident-management" && incidentsSummary != null) {
                val ongoingSelectableItem = PickerModel(
                    selection = JsdSelection.Incidents.OngoingIncidents,
                    title = fragment.resources.getString(R.string.ongoing_incidents_name),
                    count = incidentsSummary.open,
                    appearance = BadgeView.Appearance.REMOVED
                )
                yield(
                    AdapterItem.Item(
                        SelectableState(
                            ongoingSelectableItem,
                            ongoingSelectableItem.selection.isSame(selection)
                        )
                    )
                )

                // The past-incidents row sets no count or appearance, so PickerModel's defaults
                // apply.
                val pastSelectableItem = PickerModel(
                    selection = JsdSelection.Incidents.PastIncidents,
                    title = fragment.resources.getString(R.string.past_incidents_name)
                )
                yield(
                    AdapterItem.Item(
                        SelectableState(
                            pastSelectableItem,
                            pastSelectableItem.selection.isSame(selection)
                        )
                    )
                )
            }
        }
}
