/*
 * Passes a picked service to the host fragment's view model, then dismisses the service sheet
 * given at construction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.incidents.domain.Service

internal class ServicePickerSelectionListener(
    private val host: CreateMajorIncidentFragment,
    private val sheet: CreateMajorIncidentServiceFragment
) : (Service) -> Unit {
    override fun invoke(selected: Service) {
        host.viewModel.selectService(selected)
        sheet.dismiss()
    }
}
