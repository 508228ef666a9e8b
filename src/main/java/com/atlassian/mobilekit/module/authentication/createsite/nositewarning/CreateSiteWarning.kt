/*
 * Renders a full-screen warning with a top bar holding a back arrow, a centered warning image and
 * message, and two full-width buttons at the bottom. CreateSiteWarning builds the Scaffold and top
 * bar, then passes the cancel and create-site callbacks to CreateSiteWarningContent, which lays
 * out the body. The screen keeps no state of its own: the back arrow calls onBackPressed, and each
 * button calls its callback.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.authentication.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreateSiteWarning(
    onCancelClicked: () -> Unit,
    onCreateSiteClicked: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The Box applies the Scaffold's innerPadding so the content starts below the top bar instead
    // of being drawn underneath it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        // The title is empty, so this back icon is the only thing in the bar; its
                        // content description comes from a string resource so screen readers can
                        // announce it.
                        Icon(
                            painter = painterResource(R.drawable.auth_ic_back),
                            contentDescription = stringResource(R.string.auth_back_content_description)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AdsTheme.tokens.surface.primary
                )
            )
        }
    ) { innerPadding ->
        Box(Modifier.fillMaxSize().padding(innerPadding)) {
            // Surface gives the body the theme's surface background and content color, which the
            // Box alone would not set.
            Surface {
                CreateSiteWarningContent(
                    onCancelClicked = onCancelClicked,
                    onCreateSiteClicked = onCreateSiteClicked
                )
            }
        }
    }
}

/**
 * The preview passes no-op callbacks and wraps the screen in AdsTheme, because the top bar reads
 * its container color from AdsTheme.tokens.
 */
@Composable
@Preview(showBackground = true)
private fun CreateSiteWarningPreview() {
    AdsTheme {
        CreateSiteWarning(
            {},
            {},
            {}
        )
    }
}

@Composable
private fun CreateSiteWarningContent(
    onCancelClicked: () -> Unit,
    onCreateSiteClicked: () -> Unit
) {
    // fillMaxSize gives the column the full available height, which the weighted spacer below
    // needs in order to push the buttons to the bottom; the 32.dp padding keeps everything off the
    // edges.
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.auth_ic_warning),
            contentDescription = stringResource(R.string.auth_warning)
        )
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.auth_create_sites_no_sites_warning),
            textAlign = TextAlign.Center
        )
        // Takes all the vertical space left over, so the image and text stay at the top and the
        // two buttons sit at the bottom.
        Spacer(Modifier.weight(1f))
        // Cancel is the filled, primary button, and create site is the outlined one below it,
        // 16.dp apart.
        Button(
            onClick = onCancelClicked,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.auth_cancel))
        }
        Spacer(Modifier.height(16.dp))
        OutlinedButton(
            onClick = onCreateSiteClicked,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.auth_create_site))
        }
    }
}
