/*
 * Supplies feature-gate values to Compose previews. It gives a null gate plus each of the four
 * combinations of canExpand and isPaid, and all of them use a limit of 50.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.InformStakeholderFeatureGate
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

private class InformStakeholderFeaturePreviewProvider : PreviewParameterProvider<InformStakeholderFeatureGate?> {
    /**
     * Previews are rendered in this order. The leading null entry covers the case where no gate is
     * passed at all.
     */
    override val values: Sequence<InformStakeholderFeatureGate?> = sequenceOf(
        null,
        InformStakeholderFeatureGate(
            maxStakeHolders = 50,
            canExpand = false,
            isPaid = false
        ),
        InformStakeholderFeatureGate(
            maxStakeHolders = 50,
            canExpand = true,
            isPaid = false
        ),
        InformStakeholderFeatureGate(
            maxStakeHolders = 50,
            canExpand = false,
            isPaid = true
        ),
        InformStakeholderFeatureGate(
            maxStakeHolders = 50,
            canExpand = true,
            isPaid = true
        )
    )
}
