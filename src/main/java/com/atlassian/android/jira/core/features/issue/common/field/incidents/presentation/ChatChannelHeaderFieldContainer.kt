/*
 * Shows the static chat channel header layout inside a field view. Only initContainer is
 * overridden here; the other container callbacks come from NoOpContainer.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerChatChannelHeaderBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpContainer
import javax.inject.Inject

class ChatChannelHeaderFieldContainer @Inject constructor() : NoOpContainer() {

    private var binding: ViewFieldContainerChatChannelHeaderBinding? = null

    override fun initContainer(parent: FieldView) {
        // The layout is inflated without attaching it to parent, so setLayoutOnFieldView decides
        // how the view is added.
        binding = ViewFieldContainerChatChannelHeaderBinding.inflate(parent.layoutInflater, parent, false)
        val view = requireNotNull(binding).root
        parent.setLayoutOnFieldView(view)
    }
}
