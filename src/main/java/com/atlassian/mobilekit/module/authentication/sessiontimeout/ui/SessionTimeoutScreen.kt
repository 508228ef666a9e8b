/*
 * Drives a session-timeout flow for a single model that the presenter builds from the latest
 * notification content. The model's state picks one of three paths: report dismissal through
 * onResult, show the timeout content with a login button, or start the OAuth login at once. Login
 * results come back through the activity launcher and go to handleLoginResult, which passes any
 * created account id to the model's primary action callback. Back presses and cancelled logins
 * without timeout UI both end in onDismiss.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.toLocalAccountIdOrNull
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

import kotlinx.coroutines.flow.StateFlow

@Composable
public fun SessionTimeoutScreen(
    loginContract: OAuthLoginContract,
    presenter: SessionTimeoutPresenter,
    onResult: (LocalAccountId?) -> Unit,
    notificationContentFlow: StateFlow<NotificationContent>,
) {
    // The presenter runs on each recomposition with the value the StateFlow currently holds, so a
    // new emission yields a new model and new state.
    val model = presenter(notificationContentFlow.collectAsState().value)

    // When no timeout UI is showing, a cancelled login has nothing to return to, so it dismisses.
    // Any other result, including a cancel over the timeout UI, goes to handleLoginResult, which
    // ignores cancellations.
    val launcher =
        rememberLauncherForActivityResult(loginContract) { result ->
            if (result is OAuthLoginContract.Output.Cancelled && !model.state.isSessionTimeout) {
                model.onDismiss()
            }
            handleLoginResult(result, model.onPrimaryCtaClick)
        }

    // Back presses dismiss in every state. This handler does not depend on isSessionTimeout.
    BackHandler {
        model.onDismiss()
    }

    if (model.state.shouldDismiss) {
        // Called from composition, so it runs on any recomposition where shouldDismiss is true.
        // newAccountId may be null when no account was created.
        onResult(model.state.newAccountId)
    } else {
        if (model.state.isSessionTimeout) {
            // requireNotNull assumes that a timing-out session implies an interval is set. If it is null,
            // this throws IllegalArgumentException during composition.
            SessionTimeoutScreenContent(requireNotNull(model.state.interval), model.state.email) {
                // The model hears of the click before the login activity starts.
                model.onLoginClick()
                launcher.launch(model.toLoginInput())
            }
        } else {
            // The Unit key keeps the launch from repeating on recomposition. It runs again only if
            // this branch leaves composition and comes back.
            LaunchedEffect(Unit) {
                // No UI to show, so start the login flow straight away.
                launcher.launch(model.toLoginInput())
            }
        }
    }
}

@Composable
public fun SessionTimeoutScreenContent(
    interval: Interval,
    email: String,
    onLoginButtonClicked: () -> Unit,
) {
    // Centres all children on a brand-coloured, full-screen column with 16dp padding.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AdsTheme.tokens.background.brandBold)
                .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.auth_hourglass),
            contentDescription = null,
        )
        // The title comes from the interval's unit and value. For example, 5 minutes selects the
        // minutes plural with quantity 5 and format argument 5.
        Text(
            text = interval.asStringResource(),
            modifier = Modifier.padding(top = 30.dp),
            color = AdsTheme.tokens.text.inverse,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The email is inserted into the admin message string as its format argument.
        Text(
            text = stringResource(R.string.auth_session_timeout_admin_message, email),
            modifier = Modifier.padding(top = 16.dp),
            color = AdsTheme.tokens.text.inverse,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )

        Button(
            onClick = onLoginButtonClicked,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = AdsTheme.tokens.background.input,
                    contentColor = AdsTheme.tokens.text.brand,
                ),
        ) {
            Text(
                text = stringResource(R.string.auth_notification_screen_login_button),
                style = MaterialTheme.typography.bodyLarge,
            )
            // The spacer separates the label from the arrow icon, which is tinted with the brand
            // icon colour.
            HorizontalSpacer(size = 8.dp)
            Image(
                painter = painterResource(id = R.drawable.auth_back_arrow),
                contentDescription = stringResource(id = R.string.auth_common_back),
                colorFilter = ColorFilter.tint(AdsTheme.tokens.icon.brand),
            )
        }
    }
}

@Composable
@Preview
public fun ScreenPreview() {
    // The preview wraps an empty body in AdsTheme, so it renders none of this screen's content.
    AdsTheme(true) {
    }
}

@Composable
private fun Interval.asStringResource(): String {
    // The when covers all three Interval units, so there is no else branch.
    val resId =
        when (unit) {
            Interval.Unit.MINUTES -> R.plurals.auth_session_timeout_notification_title_minutes_non_final
            Interval.Unit.HOURS -> R.plurals.auth_session_timeout_notification_title_hours_non_final
            Interval.Unit.DAYS -> R.plurals.auth_session_timeout_notification_title_days_non_final
        }
    // value.toInt() serves both as the quantity that picks the plural form and as the number
    // formatted into it.
    return pluralStringResource(resId, value.toInt(), value.toInt())
}

/**
 * Each call creates a new LocalAccountId. The email becomes the login hint, and no token details
 * are passed.
 */
private fun SessionTimeoutModel.toLoginInput(): OAuthLoginContract.Input =
    OAuthLoginContract.Input(
        accountId = LocalAccountId(),
        environment = state.environment,
        loginHint = state.email,
        authTokenDetails = null,
    )

private fun handleLoginResult(
    result: OAuthLoginContract.Output,
    onResult: (NotificationResult) -> Unit,
) {
    // A cancelled login returns here without calling onResult, so the model keeps its current
    // state.
    if (result is OAuthLoginContract.Output.Cancelled) {
        return
    }
    // This is null for any non-AccountCreated output or when localId does not convert.
    // NotificationResult(null) is still sent in that case.
    val createdAccountId =
        (result as? OAuthLoginContract.Output.AccountCreated)?.authAccount?.localId?.toLocalAccountIdOrNull()
    onResult(NotificationResult(createdAccountId))
}
