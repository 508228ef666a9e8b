/*
 * Maps attribute names to integer identifiers, listed in text order of name with values rising
 * along that order. Many of these values reappear in R$styleable arrays, which ties a name here to
 * a slot there.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$attr {
    /**
     * Its value 2130968632 is index 0 of R$styleable.AtlasKitTheme; akLozengeStyle and akTagStyle
     * sit at indices 3 and 4 of that array.
     */
    public static int akButtonStyle = 2130968632;

    public static int akLozengeStyle = 2130968635;

    public static int akTagStyle = 2130968636;

    /**
     * From here through rendererCodeThemeType, and also themeName and typeaheadPickerBackground,
     * every value appears in R$styleable.AtlassianWideTheme.
     */
    public static int contentCoreBackground = 2130969217;

    public static int contentCoreTextBody = 2130969221;

    public static int contentCoreTextCallout = 2130969222;

    public static int editorCoreBackground = 2130969384;

    public static int editorCoreDivider = 2130969389;

    public static int editorCoreToolbarButton = 2130969394;

    public static int editorTextFieldClearButtonColor = 2130969402;

    public static int mediaFileCardPrimaryText = 2130969872;

    public static int mediaFileCardPrimaryTextHighlighted = 2130969873;

    public static int mediaFileCardSecondaryText = 2130969876;

    public static int mediaFileCardSecondaryTextHighlighted = 2130969877;

    public static int mentionsCoreBackground = 2130969881;

    public static int mentionsCoreText = 2130969882;

    public static int mentionsNoAccessBackground = 2130969883;

    public static int mentionsNoAccessBorder = 2130969884;

    public static int mentionsNoAccessText = 2130969885;

    public static int mentionsUserBackground = 2130969886;

    public static int mentionsUserText = 2130969887;

    public static int navContainerBackground = 2130969976;

    public static int rendererCodeThemeComment = 2130970144;

    public static int rendererCodeThemeKeyword = 2130970145;

    public static int rendererCodeThemeLiteral = 2130970146;

    public static int rendererCodeThemeOther = 2130970147;

    public static int rendererCodeThemeString = 2130970148;

    public static int rendererCodeThemeType = 2130970149;

    /**
     * textFieldStyle and textFieldTextColorDisabled sit at indices 27 and 29 of
     * R$styleable.AtlasKitTheme instead.
     */
    public static int textFieldStyle = 2130970521;

    public static int textFieldTextColorDisabled = 2130970523;

    public static int themeName = 2130970546;

    public static int typeaheadPickerBackground = 2130970673;
}
