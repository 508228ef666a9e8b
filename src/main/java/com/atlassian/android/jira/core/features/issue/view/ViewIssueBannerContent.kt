package com.atlassian.android.jira.core.features.issue.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.atlassian.jira.feature.project.R
import com.atlassian.jira.infrastructure.compose.ui.JiraBanner

class ViewIssueBannerContent(private val fragment: ViewIssueFragment) {

    @Composable
    operator fun invoke() {
        // Resolved here because stringResource needs composition; the click lambda runs later,
        // outside composition, so it captures this value.
        val learnMoreLink = stringResource(R.string.jpd_banner_learn_more_link)
        JiraBanner(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 1.dp),
            bannerImageVector = Icons.Rounded.Info,
            message = stringResource(R.string.jpd_banner_message),
            actionMessage = stringResource(R.string.jpd_banner_learn_more),
            actionMessageOnClick = { fragment.openJpdLearnMoreLink(learnMoreLink) },
        )
    }
}
