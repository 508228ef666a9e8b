/*
 * Builds the light and dark Atlas colour sets from the design token sets. Each theme hands its
 * tokens to TokenAtlasColors, together with Material 2 colours picked from the same tokens and a
 * ready Material 3 scheme. TokenAtlasColors then fills its colour groups from a few token groups,
 * so both themes share one mapping and differ only in the tokens passed in. Many roles reuse one
 * token; the primary border, for example, serves dividers, table borders, layout borders and the
 * normal panel border.
 */
package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsM3DarkColors
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsM3LightColors
import com.atlassian.mobilekit.atlaskit.compose.theme.adsColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.adsColorTokensLight

/**
 * Material 2 primary and secondary are both the bold brand background, while background and
 * surface are the primary surface, so Material widgets match the token colours.
 */
@Suppress("DEPRECATION")
val atlasColorsLight: AtlasColors = TokenAtlasColors(
    tokens = adsColorTokensLight,
    material = lightColors(
        primary = adsColorTokensLight.background.brandBold,
        secondary = adsColorTokensLight.background.brandBold,
        background = adsColorTokensLight.surface.primary,
        surface = adsColorTokensLight.surface.primary,
        error = adsColorTokensLight.background.dangerBold,
        onPrimary = adsColorTokensLight.text.inverse,
        onBackground = adsColorTokensLight.text.primary,
        onSurface = adsColorTokensLight.text.primary,
    ),
    material3 = AdsM3LightColors,
)

/**
 * Uses the same mapping as the light theme but reads the dark tokens, and is built with darkColors
 * so Material's isLight flag is false.
 */
@Suppress("DEPRECATION")
val atlasColorsDark: AtlasColors = TokenAtlasColors(
    tokens = adsColorTokensDark,
    material = darkColors(
        primary = adsColorTokensDark.background.brandBold,
        secondary = adsColorTokensDark.background.brandBold,
        background = adsColorTokensDark.surface.primary,
        surface = adsColorTokensDark.surface.primary,
        error = adsColorTokensDark.background.dangerBold,
        onPrimary = adsColorTokensDark.text.inverse,
        onBackground = adsColorTokensDark.text.primary,
        onSurface = adsColorTokensDark.text.primary,
    ),
    material3 = AdsM3DarkColors,
)

/**
 * The Atlas color groups of one theme, each color taken from that theme's semantic tokens.
 */
@Suppress("DEPRECATION")
private class TokenAtlasColors(
    tokens: AdsColorTokens,
    override val material: Colors,
    override val material3: ColorScheme,
) : AtlasColors {
    // These short names must stay above the properties that read them, because Kotlin initialises
    // properties in declaration order and a later shorthand would still be null here.
    private val text = tokens.text
    private val bg = tokens.background
    private val accent = tokens.backgroundAccent
    private val surface = tokens.surface
    // Only the primary border is kept as a shorthand; the success, selected and danger borders are
    // read from tokens.border where they are needed.
    private val border = tokens.border.primary
    private val icons = tokens.icon

    // Each code token kind gets its own text token. Each panel kind pairs a background with its
    // matching icon and border token. Every status keeps primary text on a subtler accent
    // background, and the unknown status falls back to the same gray as neutral.
    override val renderer = AtlasColors.Renderer(
        core = AtlasColors.Renderer.Core(
            dateBackground = bg.neutral,
            dateOverdueBackground = accent.redSubtlest,
            dateOverdueTextColor = text.danger,
            unsupportedContentDashedLine = border,
        ),
        code = AtlasColors.Renderer.Code(
            themeKeyword = text.discovery,
            themeString = text.success,
            themeComment = text.subtlest,
            themeType = text.information,
            themeLiteral = text.warning,
            themeOther = text.primary,
            blockHiddenCharsText = text.subtlest,
            blockHiddenCharsBackground = bg.neutral,
        ),
        panel = AtlasColors.Renderer.Panel(
            normalBackground = accent.graySubtlest,
            successBackground = bg.success,
            infoBackground = bg.information,
            warningBackground = bg.warning,
            errorBackground = bg.danger,
            normalIcon = icons.accentGray,
            successIcon = icons.success,
            infoIcon = icons.information,
            warningIcon = icons.warning,
            errorIcon = icons.danger,
            textColor = text.primary,
            normalBorder = border,
            successBorder = tokens.border.success,
            infoBorder = tokens.border.information,
            warningBorder = tokens.border.warning,
            errorBorder = tokens.border.danger,
        ),
        expand = AtlasColors.Renderer.Expand(title = text.primary, border = border, arrow = icons.accentGray),
        layout = AtlasColors.Renderer.Layout(border = border),
        status = AtlasColors.Renderer.Status(
            neutralText = text.primary,
            neutralBackground = accent.graySubtler,
            purpleText = text.primary,
            purpleBackground = accent.purpleSubtler,
            blueText = text.primary,
            blueBackground = accent.blueSubtler,
            redText = text.primary,
            redBackground = accent.redSubtler,
            yellowText = text.primary,
            yellowBackground = accent.yellowSubtler,
            greenText = text.primary,
            greenBackground = accent.greenSubtler,
            unknownText = text.primary,
            unknownBackground = accent.graySubtler,
        ),
        inlineCard = AtlasColors.Renderer.InlineCard(background = surface.raised, shadow = border),
        blockQuoteText = text.subtle,
        blockQuoteVerticalLine = border,
        header6Text = text.subtlest,
        fadingEdgeGradientStart = surface.primary,
        link = tokens.link.primary,
        selectionHandle = bg.selectedBold,
    )

    // Metadata 1 and 2 share the subtle text token while metadata 3 is subtlest, and selection
    // uses the information background.
    override val contentColor = AtlasColors.ContentCore(
        background = surface.primary,
        backgroundSelection = bg.information,
        textBody = text.primary,
        textCallout = text.brand,
        textMetadata2 = text.subtle,
        textMetadata1 = text.subtle,
        textMetadata3 = text.subtlest,
        divider = border,
        imagePlaceholder = bg.neutral,
    )

    // The cursor and callout text use the brand text token, and the placeholder, caption and
    // textfield placeholder all use the subtlest text.
    override val editor = AtlasColors.Editor(
        core = AtlasColors.Editor.Core(
            background = surface.primary,
            placeholderText = text.subtlest,
            toolbarButton = icons.accentGray,
            toolbarButtonSelected = icons.selected,
            divider = border,
            codeBlockBackground = surface.sunken,
            codeBlockGutterBackground = bg.neutral,
            codeBackground = accent.graySubtlest,
            spinnerBackground = bg.neutral,
            spinnerBackgroundHighlighted = bg.selectedBold,
            toolbarText = text.primary,
            buttonBackgroundHighlighted = surface.hovered,
            dragTargetColor = tokens.border.selected,
            caption = text.subtlest,
            placeholder = text.subtlest,
            cursor = text.brand,
        ),
        dropdownItemTextColor = text.primary,
        dropdownItemTextColorDisabled = text.disabled,
        dropdownItemCheckedColor = icons.selected,
        textFieldPlaceholderColor = text.subtlest,
        textFieldClearButtonColor = icons.accentGray,
        insertLinkSearchItemTitleColor = text.primary,
        insertLinkSearchItemDescriptionColor = text.subtlest,
        toolbarPrimaryButtonDisabled = icons.disabled,
        toolbarPrimaryButton = icons.brand,
        toolbarTextInputHintBackground = bg.neutral,
    )

    // Header cells sit on the subtlest gray accent and body cells on the primary surface; a
    // highlighted border uses the selected border token.
    override val table = AtlasColors.Table(
        headerBackground = accent.graySubtlest,
        bodyBackground = surface.primary,
        headerTextColor = text.primary,
        bodyTextColor = text.primary,
        borderColor = border,
        borderHighlightColor = tokens.border.selected,
    )

    // Every button shares the same selected, pressed and disabled colours; only its resting
    // background and content colour vary. Example: primary rests on the bold brand background with
    // inverse text and, when selected, changes to the bold selected background with the same
    // inverse text.
    private fun button(background: Color, content: Color) = AtlasColors.ButtonSet.Button(
        background = background,
        backgroundSelected = bg.selectedBold,
        backgroundHighlighted = surface.pressed,
        backgroundDisabled = bg.neutral,
        text = content,
        textSelected = text.inverse,
        textDisabled = text.disabled,
    )

    // destructiveSubtle keeps the primary surface with danger text and pairs it with the danger
    // border, using that same border when highlighted.
    override val buttonSet = AtlasColors.ButtonSet(
        standard = button(bg.neutral, text.primary),
        primary = button(bg.brandBold, text.inverse),
        primaryInverted = button(surface.primary, text.brand),
        warning = button(bg.warning, text.primary),
        destructive = button(bg.dangerBold, text.inverse),
        destructiveSubtle = button(surface.primary, text.danger),
        destructiveSubtleBorder = tokens.border.danger,
        destructiveSubtleBorderHighlighted = tokens.border.danger,
        borderlessText = text.brand,
        borderlessTextDisabled = text.disabled,
    )

    // The checkbox tick uses the inverse text token so it stays readable on the bold selected
    // background.
    override val task = AtlasColors.Task(
        checkboxSelectedBackground = bg.selectedBold,
        checkboxTick = text.inverse,
        checkboxBorder = tokens.border.primary,
    )

    override val decision = AtlasColors.Decision(background = accent.graySubtlest)

    // Primary text stays the same when highlighted, while secondary text darkens from subtlest to
    // subtle.
    override val mediaFileCard = AtlasColors.MediaFileCard(
        background = accent.graySubtlest,
        backgroundHighlighted = surface.hovered,
        backgroundUpload = bg.neutral,
        primaryText = text.primary,
        primaryTextHighlighted = text.primary,
        secondaryText = text.subtlest,
        secondaryTextHighlighted = text.subtle,
        progress = bg.brandBold,
        progressBackground = bg.neutral,
        loadingIconTint = icons.accentGray,
    )

    // Global navigation is a bold brand bar with inverse text throughout; container navigation
    // sits on the primary surface with primary and subtle text and an accent gray up button.
    override val navigation = AtlasColors.Navigation(
        global = AtlasColors.Navigation.Global(
            background = bg.brandBold,
            textHeader = text.inverse,
            textSubtitle = text.inverse,
            textBody = text.inverse,
            buttonUp = text.inverse,
            backgroundSecondary = surface.primary,
            backgroundContrast = surface.sunken,
        ),
        container = AtlasColors.Navigation.Container(
            background = surface.primary,
            textHeader = text.primary,
            textSubtitle = text.subtle,
            textBody = text.primary,
            buttonUp = icons.accentGray,
            divider = border,
        ),
    )

    // Three strengths of the same seven hues. Light uses subtlest or subtler accents, except blue,
    // which is the information background. Normal uses subtler or subtle accents, and keeps the
    // same yellow and purple as light. Dark uses the bolder accents, except that its yellow is the
    // orange accent and its red is the bold danger background.
    override val custom = AtlasColors.Custom(
        light = AtlasColors.CustomSet(
            whiteGray = accent.graySubtlest,
            blue = bg.information,
            teal = accent.tealSubtler,
            green = accent.greenSubtlest,
            yellow = accent.yellowSubtler,
            red = accent.redSubtlest,
            purple = accent.purpleSubtler,
        ),
        normal = AtlasColors.CustomSet(
            whiteGray = accent.graySubtler,
            blue = accent.blueSubtler,
            teal = accent.tealSubtle,
            green = accent.greenSubtle,
            yellow = accent.yellowSubtler,
            red = accent.redSubtler,
            purple = accent.purpleSubtler,
        ),
        dark = AtlasColors.CustomSet(
            whiteGray = accent.grayBolder,
            blue = accent.blueBolder,
            teal = accent.tealBolder,
            green = accent.greenBolder,
            yellow = accent.orangeBolder,
            red = bg.dangerBold,
            purple = accent.purpleBolder,
        ),
    )

    // Each status icon takes its semantic icon token, and purple notes use the discovery token.
    override val icon = AtlasColors.Icon(
        infoBlue = icons.information,
        notePurple = icons.discovery,
        successGreen = icons.success,
        warningYellow = icons.warning,
        errorRed = icons.danger,
    )
}
