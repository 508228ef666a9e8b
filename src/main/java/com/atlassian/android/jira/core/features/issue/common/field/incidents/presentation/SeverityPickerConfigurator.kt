/*
 * Fills a severity bottom sheet with its rows and row behaviour. When invoked with a fragment, it
 * wraps each severity in an unselected SelectableState and combines those rows with this package's
 * view factory, label binder, two comparators and selection listener. The bundle is bound to the
 * same fragment. The listener holds that fragment as well, so a pick can reach the host's view
 * model and then close this sheet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.incidents.domain.Severity

internal class SeverityPickerConfigurator(
    private val severities: List<Severity>,
    private val currentSeverity: Severity?,
    private val host: CreateMajorIncidentFragment
) : (BottomSheetFragment<SelectableState<Severity>, IconTitleSubtitleItemView>) -> Unit {

    override fun invoke(fragment: BottomSheetFragment<SelectableState<Severity>, IconTitleSubtitleItemView>) {
        // Every state starts unselected; the marked row comes from the label binder comparing
        // against currentSeverity. An empty severity list gives an empty sheet.
        val severitySheetItems = severities.map { AdapterItem.Item(SelectableState(it, false)) }
        val itemsConfiguration = ItemsConfiguration(
            severitySheetItems,
            SeverityPickerViewFactory,
            SeverityPickerLabelBinder(currentSeverity),
            SeverityItemIdComparator,
            SeverityStateComparator,
            SeveritySelectionListener(host, fragment)
        )

        val configuration = BottomSheetConfiguration(items = itemsConfiguration)
        fragment.bind(configuration)
    }
}
