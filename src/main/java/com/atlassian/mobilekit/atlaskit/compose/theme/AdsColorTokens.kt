/*
 * Assembles the light and dark theme palettes from per-category token sets. Each AdsColorTokens
 * bundles nine groups: background, accent background, blanket, border, icon, link, skeleton,
 * surface and text, each of its own token type. The two top-level palettes are built once, when
 * the file is first initialized, and then shared by reference, so anything reading them sees the
 * same group instances. Because every constructor parameter is required, a new group added to
 * AdsColorTokens must be supplied for both palettes before the code compiles.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme

import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBackgroundAccentColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBackgroundColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBlanketColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBorderColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsIconColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsLinkColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSkeletonColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsTextColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsBorderColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsIconColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsLinkColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsSkeletonColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsSurfaceColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsTextColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.adsBackgroundAccentColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.adsBackgroundColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.adsBlanketColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBackgroundAccentColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBackgroundColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBlanketColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBorderColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsIconColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsLinkColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsSkeletonColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsSurfaceColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsTextColorTokensLight

/**
 * One theme's semantic color roles, grouped by what they color.
 */
class AdsColorTokens(
    val background: AdsBackgroundColorTokens,
    val backgroundAccent: AdsBackgroundAccentColorTokens,
    val blanket: AdsBlanketColorTokens,
    val border: AdsBorderColorTokens,
    val icon: AdsIconColorTokens,
    val link: AdsLinkColorTokens,
    val skeleton: AdsSkeletonColorTokens,
    val surface: AdsSurfaceColorTokens,
    val text: AdsTextColorTokens,
)

/**
 * Light palette: every group is taken from the light token package. Swapping a single group for
 * its dark set would still compile, since each group's light and dark sets share one type.
 */
val adsColorTokensLight = AdsColorTokens(
    background = adsBackgroundColorTokensLight,
    backgroundAccent = adsBackgroundAccentColorTokensLight,
    blanket = adsBlanketColorTokensLight,
    border = adsBorderColorTokensLight,
    icon = adsIconColorTokensLight,
    link = adsLinkColorTokensLight,
    skeleton = adsSkeletonColorTokensLight,
    surface = adsSurfaceColorTokensLight,
    text = adsTextColorTokensLight,
)

/**
 * Dark palette, wired group by group like the light one. Some dark sets are named with a capital
 * letter and others start lower case, so check the import list when adding or renaming one. As in
 * the light palette, the types cannot catch a light set passed here by mistake, so each group has
 * to be paired with its dark counterpart by hand.
 */
val adsColorTokensDark = AdsColorTokens(
    background = adsBackgroundColorTokensDark,
    backgroundAccent = adsBackgroundAccentColorTokensDark,
    blanket = adsBlanketColorTokensDark,
    border = AdsBorderColorTokensDark,
    icon = AdsIconColorTokensDark,
    link = AdsLinkColorTokensDark,
    skeleton = AdsSkeletonColorTokensDark,
    surface = AdsSurfaceColorTokensDark,
    text = AdsTextColorTokensDark,
)
