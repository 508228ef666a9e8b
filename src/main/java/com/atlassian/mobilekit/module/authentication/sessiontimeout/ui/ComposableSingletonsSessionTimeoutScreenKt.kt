/*
 * Holds reusable composable lambdas for the session timeout screen. One renders the login label
 * inside a row. The others render the screen content with a 15-hour interval, a sample email and a
 * no-op action, wrapped in a Surface.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

object ComposableSingletonsSessionTimeoutScreenKt {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.auth_log_in))
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        SessionTimeoutScreenContent(
            Interval(15uL, Interval.Unit.HOURS),
            "user@example.com",
            {},
        )
    }

    /**
     * The screen is not built a second time; lambda-2 is reused as the Surface content.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Surface(content = `lambda-2`)
    }
}
