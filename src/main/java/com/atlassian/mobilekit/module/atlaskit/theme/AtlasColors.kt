/*
 * Declares a deprecated colour palette as an interface whose properties return Compose `Color`
 * values grouped into nested immutable data classes. The groups cover rendered document content,
 * the editor, tables, buttons, tasks, decisions, media cards, navigation, custom hues and icons.
 * The interface also carries a Material `Colors` and a Material3 `ColorScheme`, so components from
 * either library can read from the same object. Because every group is a data class, two palettes
 * compare equal field by field, and `copy` can change one colour while keeping the rest.
 */
package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The annotation uses Kotlin's default deprecation level, so existing callers still compile but
 * get a warning pointing them to `AkTheme.colors`.
 */
@Deprecated("use [AkTheme.colors]")
public interface AtlasColors {

    /**
     * Material (version 2) colour set, kept alongside the Material3 scheme below so components
     * from both libraries can be themed from one palette.
     */
    public val material: Colors

    public val material3: ColorScheme

    /**
     * Each property below returns one nested data class, so callers reach a colour through two or
     * three levels, for example `renderer.panel.infoBackground`.
     */
    public val renderer: Renderer
    public val contentColor: ContentCore
    public val editor: Editor
    public val table: Table
    public val buttonSet: ButtonSet
    public val task: Task
    public val decision: Decision
    public val mediaFileCard: MediaFileCard
    public val navigation: Navigation
    public val custom: Custom
    public val icon: Icon

    /**
     * Colours for rendered document content. Node-specific groups are nested, and single colours
     * that belong to no group sit directly on this class.
     */
    public data class Renderer(
        val core: Core,
        val code: Code,
        val panel: Panel,
        val expand: Expand,
        val layout: Layout,
        val status: Status,
        val inlineCard: InlineCard,
        val blockQuoteText: Color,
        val blockQuoteVerticalLine: Color,
        val header6Text: Color,
        val fadingEdgeGradientStart: Color,
        val link: Color,
        val selectionHandle: Color,
    ) {

        public data class Core(
            val dateBackground: Color,
            val dateOverdueBackground: Color,
            val dateOverdueTextColor: Color,
            val unsupportedContentDashedLine: Color,
        )

        /**
         * The `theme*` fields hold one colour per syntax-highlighting category. The
         * `blockHiddenChars*` pair holds a separate text and background colour.
         */
        public data class Code(
            val themeKeyword: Color,
            val themeString: Color,
            val themeComment: Color,
            val themeType: Color,
            val themeLiteral: Color,
            val themeOther: Color,
            val blockHiddenCharsText: Color,
            val blockHiddenCharsBackground: Color,
        )

        /**
         * Five variants (normal, success, info, warning, error), each with its own background,
         * icon and border colour. All variants share the single `textColor`.
         */
        public data class Panel(
            val normalBackground: Color,
            val successBackground: Color,
            val infoBackground: Color,
            val warningBackground: Color,
            val errorBackground: Color,
            val normalIcon: Color,
            val successIcon: Color,
            val infoIcon: Color,
            val warningIcon: Color,
            val errorIcon: Color,
            val textColor: Color,
            val normalBorder: Color,
            val successBorder: Color,
            val infoBorder: Color,
            val warningBorder: Color,
            val errorBorder: Color,
        )

        public data class Expand(
            val title: Color,
            val border: Color,
            val arrow: Color,
        )

        public data class Layout(
            val border: Color,
        )

        /**
         * Each `*BackgroundBorder` defaults to the background colour declared just before it, so a
         * status draws a border only when one is passed explicitly. For example, if
         * `blueBackground = X` and `blueBackgroundBorder` is omitted, the border is also `X`.
         * Later parameters have no defaults, so callers that skip a border must use named
         * arguments. The unknown status has no border field.
         */
        public data class Status(
            val neutralText: Color,
            val neutralBackground: Color,
            val neutralBackgroundBorder: Color = neutralBackground,
            val purpleText: Color,
            val purpleBackground: Color,
            val purpleBackgroundBorder: Color = purpleBackground,
            val blueText: Color,
            val blueBackground: Color,
            val blueBackgroundBorder: Color = blueBackground,
            val redText: Color,
            val redBackground: Color,
            val redBackgroundBorder: Color = redBackground,
            val yellowText: Color,
            val yellowBackground: Color,
            val yellowBackgroundBorder: Color = yellowBackground,
            val greenText: Color,
            val greenBackground: Color,
            val greenBackgroundBorder: Color = greenBackground,
            val unknownText: Color,
            val unknownBackground: Color,
        )

        public data class InlineCard(
            val background: Color,
            val shadow: Color
        )
    }

    /**
     * Exposed through the `contentColor` property. The three metadata text colours are declared in
     * the order 2, 1, 3, so positional construction is easy to get wrong and named arguments are
     * safer.
     */
    public data class ContentCore(
        val background: Color,
        val backgroundSelection: Color,
        val textBody: Color,
        val textCallout: Color,
        val textMetadata2: Color,
        val textMetadata1: Color,
        val textMetadata3: Color,
        val divider: Color,
        val imagePlaceholder: Color,
    )

    /**
     * Editor-specific colours. The nested `Core` shares its simple name with `Renderer.Core`, so
     * code that uses both must qualify them as `Editor.Core` and `Renderer.Core`.
     */
    public data class Editor(
        val core: Core,
        val dropdownItemTextColor: Color,
        val dropdownItemTextColorDisabled: Color,
        val dropdownItemCheckedColor: Color,
        val textFieldPlaceholderColor: Color,
        val textFieldClearButtonColor: Color,
        val insertLinkSearchItemTitleColor: Color,
        val insertLinkSearchItemDescriptionColor: Color,
        val toolbarPrimaryButtonDisabled: Color,
        val toolbarPrimaryButton: Color,
        val toolbarTextInputHintBackground: Color,
    ) {
        public data class Core(
            val background: Color,
            val placeholderText: Color,
            val toolbarButton: Color,
            val toolbarButtonSelected: Color,
            val divider: Color,
            val codeBlockBackground: Color,
            val codeBlockGutterBackground: Color,
            val codeBackground: Color,
            val spinnerBackground: Color,
            val spinnerBackgroundHighlighted: Color,
            val toolbarText: Color,
            val buttonBackgroundHighlighted: Color,
            val dragTargetColor: Color,
            val caption: Color,
            val placeholder: Color,
            val cursor: Color,
        )
    }

    /**
     * The header and body each have their own background and text colour. The border has a plain
     * colour and a highlighted colour.
     */
    public data class Table(
        val headerBackground: Color,
        val bodyBackground: Color,
        val headerTextColor: Color,
        val bodyTextColor: Color,
        val borderColor: Color,
        val borderHighlightColor: Color
    )

    public data class Task(
        val checkboxSelectedBackground: Color,
        val checkboxTick: Color,
        val checkboxBorder: Color
    )

    /**
     * Six button variants all share the `Button` state layout. `Button` has no border field, so
     * the destructive-subtle border colours and the borderless text colours are held here instead.
     */
    public data class ButtonSet(
        val standard: Button,
        val primary: Button,
        val primaryInverted: Button,
        val warning: Button,
        val destructive: Button,
        val destructiveSubtle: Button,
        val destructiveSubtleBorder: Color,
        val destructiveSubtleBorderHighlighted: Color,
        val borderlessText: Color,
        val borderlessTextDisabled: Color
    ) {
        /**
         * Each button keeps a background colour for four states (normal, selected, highlighted,
         * disabled) but a text colour for only three, with no highlighted text colour.
         */
        public data class Button(
            val background: Color,
            val backgroundSelected: Color,
            val backgroundHighlighted: Color,
            val backgroundDisabled: Color,
            val text: Color,
            val textSelected: Color,
            val textDisabled: Color,
        )
    }

    public data class Decision(
        val background: Color
    )

    /**
     * Most content colours come in normal and highlighted pairs. `backgroundUpload`, `progress`,
     * `progressBackground` and `loadingIconTint` have no highlighted counterpart.
     */
    public data class MediaFileCard(
        val background: Color,
        val backgroundHighlighted: Color,
        val backgroundUpload: Color,
        val primaryText: Color,
        val primaryTextHighlighted: Color,
        val secondaryText: Color,
        val secondaryTextHighlighted: Color,
        val progress: Color,
        val progressBackground: Color,
        val loadingIconTint: Color,
    )

    /**
     * `Global` and `Container` share five field names, so code that maps one to the other can copy
     * those names directly. Only `Global` has the secondary and contrast backgrounds, and only
     * `Container` has a divider.
     */
    public data class Navigation(
        val global: Global,
        val container: Container,
    ) {
        public data class Global(
            val background: Color,
            val textHeader: Color,
            val textSubtitle: Color,
            val textBody: Color,
            val buttonUp: Color,
            val backgroundSecondary: Color,
            val backgroundContrast: Color,
        )

        public data class Container(
            val background: Color,
            val textHeader: Color,
            val textSubtitle: Color,
            val textBody: Color,
            val buttonUp: Color,
            val divider: Color
        )
    }

    /**
     * Holds three `CustomSet` instances with the same seven hues, one for each of the light,
     * normal and dark variants.
     */
    public data class Custom(
        val light: CustomSet,
        val normal: CustomSet,
        val dark: CustomSet
    )

    /**
     * Seven hue slots. Every `Custom` variant fills all seven, so a caller can swap sets without
     * checking for missing fields.
     */
    public data class CustomSet(
        val whiteGray: Color,
        val blue: Color,
        val teal: Color,
        val green: Color,
        val yellow: Color,
        val red: Color,
        val purple: Color
    )

    /**
     * One colour per icon meaning (info, note, success, warning, error).
     */
    public data class Icon(
        val infoBlue: Color,
        val notePurple: Color,
        val successGreen: Color,
        val warningYellow: Color,
        val errorRed: Color
    )

    /**
     * Each control keeps a colour and a background colour, and each of these comes in a normal and
     * a selected variant.
     */
    public data class Drawing(
        val icon: Color,
        val iconSelected: Color,
        val iconBackground: Color,
        val iconBackgroundSelected: Color,
        val brushSizeButton: Color,
        val brushSizeButtonSelected: Color,
        val brushSizeButtonBackground: Color,
        val brushSizeButtonBackgroundSelected: Color,
        val eraserOptionsText: Color,
        val eraserOptionsTextSelected: Color,
        val eraserOptionsBackground: Color,
        val eraserOptionsBackgroundSelected: Color,
    )

    public data class Misc(
        val typeaheadPickerBackground: Color,
        val activityCoreBackground: Color,
        val activityCoreForeground: Color,
        val menuItemSecondaryIcon: Color,
        val menuItemSecondaryIconDisabled: Color,
    )

    /**
     * Text, fill and border colours each come in three states: normal, selected and pressed.
     */
    public data class Reactions(
        val pickerBackground: Color,
        val placeholderBackground: Color,
        val buttonColor: Color,
        val textColor: Color,
        val textColorSelected: Color,
        val textColorPressed: Color,
        val fillColor: Color,
        val fillColorSelected: Color,
        val fillColorPressed: Color,
        val rippleColor: Color,
        val borderColor: Color,
        val borderColorSelected: Color,
        val borderColorPressed: Color,
    )

    public data class Share(
        val toolbarBackground: Color,
        val toolbarButton: Color,
        val toolbarButtonDisabled: Color,
        val toolbarTitle: Color,
        val windowBackground: Color,
        val hintText: Color,
        val text: Color,
    )
}
