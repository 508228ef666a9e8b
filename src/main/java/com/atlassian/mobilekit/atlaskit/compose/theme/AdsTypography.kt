package com.atlassian.mobilekit.atlaskit.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme

/** The type scale that AdsTheme hands to MaterialTheme: Material 3's own scale. */
val AdsTypography = Typography()

/** Material 3's baseline light scheme, for reads of LocalAdsColors outside an AdsTheme. */
val baselineLight: ColorScheme = lightColorScheme()
