/*
 * Builds a Jetpack Compose screen that tells the user an extra verification step is needed,
 * showing a product logo, a lock icon, a title, a description naming the user's email and one
 * primary button. The public composable stacks the private pieces top to bottom in a scrolling
 * column inside StepUpTheme, and the pieces read colors and sizes from StepUpTheme and
 * StepUpDimens. The lock icon depends on the window height class, which comes from the activity
 * found by unwrapping the current Context.
 */
package com.atlassian.mobilekit.eus.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.text.style.TextAlign
import com.atlassian.mobilekit.eus.R
import com.atlassian.mobilekit.eus.ui.theme.StepUpDimens
import com.atlassian.mobilekit.eus.ui.theme.StepUpTheme

/**
 * Each child adds its own Spacer above itself, so gaps between sections belong to the section
 * below. The default click listener does nothing.
 */
@Composable
public fun StepUpComposeView(
    @DrawableRes productLogo: Int,
    userEmail: String,
    primaryButtonClickListener: () -> Unit = {},
) {
    // Children read StepUpTheme.colors and MaterialTheme.typography, so they are emitted inside
    // this theme block.
    StepUpTheme {
        // Background comes before padding so the color also fills the padded edge, and
        // verticalScroll lets the content be reached on windows shorter than the column.
        Column(
            modifier = Modifier
                .background(StepUpTheme.colors.backgroundColor)
                .padding(StepUpDimens.padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ProductLogo(productLogo)
            LockIcon()
            Title()
            Description(userEmail)
            Button(primaryButtonClickListener)
        }
    }
}

// Falls back to a zero-sized window class when no activity can be found.
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
private fun calculateWindowSize(): WindowSizeClass = getActivity(LocalContext.current)?.run {
    // The Material3 window size class is computed from the found activity's window.
    calculateWindowSizeClass(this)
}
    ?: WindowSizeClass.calculateFromSize(DpSize.Zero)

@Composable
private fun ProductLogo(@DrawableRes productLogo: Int) {
    Spacer(modifier = Modifier.height(StepUpDimens.logoTopSpace))
    val painter = painterResource(id = productLogo)
    // Width divided by height of the drawable's intrinsic size, e.g. a 200 by 50 logo gives 4, so
    // at logoHeight the image is drawn four times as wide as it is tall.
    val ratio = painter.intrinsicSize.run { width / height }
    Image(
        painter = painter,
        contentDescription = stringResource(id = R.string.step_up_product_logo_cd),
        modifier = Modifier
            .height(StepUpDimens.logoHeight)
            .aspectRatio(ratio)
            .fillMaxWidth(),
    )
}

// The lock icon is hidden when the window height is compact.
@Composable
private fun LockIcon() {
    // With the zero-size fallback the height is 0 dp, which falls in the Compact class, so the
    // icon is also hidden when no activity is found.
    if (calculateWindowSize().heightSizeClass != WindowHeightSizeClass.Compact) {
        Spacer(modifier = Modifier.height(StepUpDimens.iconTopSpace))
        Image(
            painter = painterResource(id = R.drawable.step_up_lock_icon),
            contentDescription = stringResource(id = R.string.step_up_lock_icon_cd),
        )
    }
}

@Composable
private fun Title() {
    Spacer(modifier = Modifier.height(StepUpDimens.titleTopSpace))
    Text(
        text = stringResource(id = R.string.step_up_required_title),
        modifier = Modifier
            .padding(StepUpDimens.padding)
            .fillMaxWidth(),
        color = StepUpTheme.colors.contentColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall,
    )
}

@Composable
private fun Description(userEmail: String) {
    Spacer(modifier = Modifier.height(StepUpDimens.descriptionTopSpace))
    // userEmail is passed as the format argument of the description string.
    Text(
        text = stringResource(R.string.step_up_required_description, userEmail),
        modifier = Modifier
            .padding(StepUpDimens.padding)
            .fillMaxWidth(),
        color = StepUpTheme.colors.contentColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
private fun Button(onClick: () -> Unit) {
    Spacer(modifier = Modifier.height(StepUpDimens.buttonPadding))
    val colors = ButtonDefaults.buttonColors(
        containerColor = StepUpTheme.colors.primaryButtonContainerColor,
        contentColor = StepUpTheme.colors.primaryButtonContentColor,
    )
    Button(
        onClick = onClick,
        modifier = Modifier
            .width(StepUpDimens.buttonWidth)
            .wrapContentHeight()
            .testTag("primaryButton"),
        shape = RoundedCornerShape(StepUpDimens.buttonRadius),
        colors = colors,
    ) {
        Text(text = stringResource(id = R.string.step_up_required_button), style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Walks the ContextWrapper chain through baseContext until it reaches an AppCompatActivity, and
 * returns null once it reaches a base context that is not a wrapper. The activity check comes
 * first because an AppCompatActivity is itself a ContextWrapper.
 */
private fun getActivity(context: Context): AppCompatActivity? = when (context) {
    is AppCompatActivity -> context
    is ContextWrapper -> getActivity(context.baseContext)
    else -> null
}
