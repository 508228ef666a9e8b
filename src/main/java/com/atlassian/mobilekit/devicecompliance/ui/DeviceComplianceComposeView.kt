/*
 * Builds the full-screen device compliance message as one vertically scrolling Compose column,
 * drawn inside DeviceComplianceTheme. The public composable stacks a product logo, a lock icon
 * shown only in portrait, a title, a description and up to two action buttons. Each button appears
 * only when its action data is non-null, and it shares the private ShowActionButton helper; the
 * description goes through ShowDescription. Callers pass plain resource ids and text data, and
 * clicks reach the caller only through the two listener lambdas.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDescriptionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.getAnnotatedText
import com.atlassian.mobilekit.devicecompliance.ui.theme.DeviceComplianceDimensions
import com.atlassian.mobilekit.devicecompliance.ui.theme.DeviceComplianceTheme
import com.atlassian.mobilekit.module.atlaskit.R.color

/**
 * Both listeners default to no-op lambdas, so passing action data without a listener draws a
 * button that does nothing when tapped; passing a listener without action data draws no button.
 */
@Composable
fun DeviceComplianceComposeView(
    @DrawableRes productLogo: Int,
    titleData: EventTextData,
    descriptionData: EventDescriptionData,
    primaryActionData: EventActionData? = null,
    primaryButtonClickListener: () -> Unit = {},
    secondaryActionData: EventActionData? = null,
    secondaryButtonClickListener: () -> Unit = {},
) {
    // The theme wraps everything, so DeviceComplianceTheme.deviceComplianceColors and
    // MaterialTheme.typography below resolve to this theme's values rather than the host app's.
    DeviceComplianceTheme {
        // Modifier order matters here: background comes before padding so the color also fills the
        // padded edge, and verticalScroll comes last so the whole stack can scroll on short
        // screens or in landscape.
        Column(
            modifier = Modifier
                .background(DeviceComplianceTheme.deviceComplianceColors.backgroundColor)
                .padding(DeviceComplianceDimensions.padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),

            verticalArrangement = Arrangement.Top,

            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Logo
            Spacer(modifier = Modifier.height(DeviceComplianceDimensions.logoTopSpace))
            // The painter is held in a variable because its intrinsic size is read again for the
            // aspect ratio below.
            val painter = painterResource(id = productLogo)
            // With a fixed height, aspectRatio makes the width follow the drawable's proportions;
            // for example a 300 by 100 drawable gives a width three times logoHeight.
            Image(
                painter = painter,
                contentDescription = stringResource(id = R.string.devicecompliance_product_logo_cd),
                modifier = Modifier
                    .height(DeviceComplianceDimensions.logoHeight)
                    .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height)
                    .fillMaxWidth()
            )

            // LockIcon
            if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The lock icon and the space above it are both skipped outside portrait, which
                // saves vertical room when the screen is wide and short.
                Spacer(modifier = Modifier.height(DeviceComplianceDimensions.iconTopSpace))

                Image(
                    painter = painterResource(id = R.drawable.devicecompliance_app_locked),
                    contentDescription = stringResource(id = R.string.devicecompliance_lock_icon_cd)
                )
            }

            // Title
            Spacer(modifier = Modifier.height(DeviceComplianceDimensions.titleTopSpace))
            // stringResource resolves the title during composition, so it picks up the current
            // configuration's locale.
            val title: String = stringResource(id = titleData.resId)
            // The title uses the full N0 color, while the description below uses the same color at
            // reduced alpha, so the title reads as the stronger line.
            Text(
                text = title,
                modifier = Modifier
                    .padding(DeviceComplianceDimensions.padding)
                    .fillMaxWidth(),

                color = colorResource(id = color.N0),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )

            // Description
            Spacer(modifier = Modifier.height(DeviceComplianceDimensions.descriptionTopSpace))
            // The description sits in its own composable because it needs annotated text and
            // separate accessibility wording.
            ShowDescription(descriptionData)

            // Primary button
            primaryActionData?.let {
                // The primary button has only top padding; the secondary button below adds a
                // matching bottom gap, which keeps space under the last element of the column.
                ShowActionButton(
                    it,
                    primaryButtonClickListener,
                    ButtonDefaults.buttonColors(
                        containerColor = DeviceComplianceTheme.deviceComplianceColors.primaryButtonContainerColor,
                        contentColor = DeviceComplianceTheme.deviceComplianceColors.primaryButtonContentColor,
                    ),
                    modifier = Modifier
                        .padding(top = DeviceComplianceDimensions.buttonPadding)
                        .width(DeviceComplianceDimensions.buttonWidth)
                        .wrapContentHeight()
                        .testTag("primaryButton")
                )
            }

            // Secondary button
            secondaryActionData?.let {
                // The secondary button differs from the primary one only in colors, symmetric top
                // and bottom padding, and the border passed as the last argument.
                ShowActionButton(
                    it,
                    secondaryButtonClickListener,
                    ButtonDefaults.buttonColors(
                        containerColor = DeviceComplianceTheme.deviceComplianceColors.secondaryButtonContainerColor,
                        contentColor = DeviceComplianceTheme.deviceComplianceColors.secondaryButtonContentColor,
                    ),
                    modifier = Modifier
                        .padding(
                            top = DeviceComplianceDimensions.buttonTopSpace,
                            bottom = DeviceComplianceDimensions.buttonTopSpace
                        )
                        .width(DeviceComplianceDimensions.buttonWidth)
                        .wrapContentHeight()
                        .testTag("secondaryButton"),
                    BorderStroke(
                        DeviceComplianceDimensions.buttonBorderStroke,
                        DeviceComplianceTheme.deviceComplianceColors.secondaryButtonBorderStrokeColor
                    )
                )
            }
        }
    }
}

/**
 * Draws one rounded button whose label is the string resource in actionData.title; borderStroke
 * defaults to null, which gives a button with no outline.
 */
@Composable
private fun ShowActionButton(
    actionData: EventActionData,
    actionClicked: () -> Unit,
    buttonColor: ButtonColors,
    modifier: Modifier = Modifier,
    borderStroke: BorderStroke? = null
) {
    val context: Context = LocalContext.current
    // Both buttons get the same corner radius, so only colors and border tell them apart.
    val buttonShape = RoundedCornerShape(DeviceComplianceDimensions.buttonRadius)
    // The click lambda forwards to actionClicked without adding any behavior of its own.
    Button(
        onClick = { actionClicked() },
        modifier = modifier,
        shape = buttonShape,
        colors = buttonColor,
        border = borderStroke
    ) {
        // The label is read through the local Context rather than stringResource, so it is looked
        // up with that context's resources.
        Text(context.getString(actionData.title.resId))
    }
}

/**
 * Shows descriptionData as centered annotated body text, dimmed to sixty percent alpha, and sets
 * its accessibility description.
 */
@Composable
private fun ShowDescription(descriptionData: EventDescriptionData) {
    val context: Context = LocalContext.current
    // getAnnotatedText turns the event text data into styled text using the Context for resource
    // lookup.
    val descriptionText = descriptionData.descriptionText.getAnnotatedText(context)
    // Falls back to the visible description when no dedicated accessibility text is set
    val accessibilityText: String = descriptionData.accessibilityText?.getAnnotatedText(context)?.toString()
        ?: descriptionText.toString()

    // The semantics contentDescription replaces the visible text as what accessibility services
    // read, so the annotated styling is not read aloud.
    Text(
        text = descriptionText,
        modifier = Modifier
            .padding(DeviceComplianceDimensions.padding)
            .fillMaxWidth()
            .semantics { contentDescription = accessibilityText },
        color = colorResource(id = color.N0).copy(alpha = 0.6f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}
