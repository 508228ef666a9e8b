package com.atlassian.android.jira.core.features.issue.view

import androidx.annotation.StringRes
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
            imageVector = Icons.Rounded.Info,
            description = stringResource(R.string.jpd_banner_message),
            actionText = stringResource(R.string.jpd_banner_learn_more),
            onClick = { fragment.openJpdLearnMoreLink(learnMoreLink) },
        )
    }
}

/**
 * What the banner over the issue's fields tells.
 */
enum class JpdBannerType(@StringRes val message: Int) {
    /** Some of the issue's fields can only be seen on the web. */
    FIELDS_ONLY_ON_WEB(R.string.jpd_banner_message)
}

/**
 * Whether the banner over the issue's fields shows, and what it tells.
 */
data class JwmBannerUiState(
    val isBannerVisible: Boolean = false,
    val bannerType: JpdBannerType = JpdBannerType.FIELDS_ONLY_ON_WEB
)

/**
 * The banner over the issue's fields: its message, a learn-more action that opens the help page,
 * and a dismiss button.
 */
@Composable
fun JpdViewIssueBanner(
    openUrl: (String) -> Unit,
    onPrimaryBtnPress: () -> Unit,
    onSecondaryBtnPress: () -> Unit,
    bannerType: JpdBannerType
) {
    // Resolved here because stringResource needs composition; the click lambda runs later.
    val learnMoreLink = stringResource(R.string.jpd_banner_learn_more_link)
    JiraBanner(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 1.dp),
        imageVector = Icons.Rounded.Info,
        description = stringResource(bannerType.message),
        actionText = stringResource(R.string.jpd_banner_learn_more),
        onClick = {
            onPrimaryBtnPress()
            openUrl(learnMoreLink)
        },
        onDismiss = onSecondaryBtnPress
    )
}
