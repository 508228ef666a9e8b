/*
 * Pairs integer arrays of attribute identifiers with named index constants: each array lists one
 * group's attributes, and a constant named Group_attr gives attr's position in that group's array.
 * The constants get their values in their declarations, and the arrays stay null until the static
 * block fills them. Both happen during class initialization, so other code reading the fields sees
 * filled arrays. Entries in each array rise in numeric order, and many equal values in R$attr.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$styleable {
    /**
     * Positions here match R$attr values, e.g. index 0 holds akButtonStyle's 2130968632, so a slot
     * can be found by value.
     */
    public static int[] AtlasKitTheme;

    public static int[] AtlassianWideTheme;

    /**
     * Its four entries are named at positions 0, 2 and 3. Position 1 holds the same value,
     * 2130968773, as the slot AvatarView_borderColor names in AvatarView.
     */
    public static int[] AvatarGroup;

    /**
     * AvatarGroup, AvatarView, PresenceView and StatusView all name index 0 avatarSize, and each
     * array holds 2130968719 there, so one attribute serves all four.
     */
    public static int AvatarGroup_avatarSize = 0;

    public static int AvatarGroup_enableTooltip = 2;

    public static int AvatarGroup_maxAvatars = 3;

    public static int[] AvatarView;

    public static int AvatarView_avatarSize = 0;

    public static int AvatarView_borderColor = 1;

    public static int AvatarView_image = 2;

    public static int[] BadgeView;

    /**
     * BadgeView's constants 0 through 3 cover all four entries of its array, in the text order of
     * the attribute names.
     */
    public static int BadgeView_badgeAppearance = 0;

    public static int BadgeView_badgeMax = 1;

    public static int BadgeView_badgeValue = 2;

    public static int BadgeView_showDot = 3;

    public static int[] Button;

    public static int Button_buttonAppearance = 0;

    public static int Button_buttonType = 1;

    /**
     * Its four entries begin with 16843088, far below the other identifiers in this class, as are
     * the first three TextField entries.
     */
    public static int[] FullScreenMultiSelectView;

    public static int[] LozengeView;

    public static int LozengeView_lozengeAppearance = 0;

    public static int LozengeView_multiline = 1;

    public static int LozengeView_size = 2;

    public static int[] MaxSizeListPopUpWindow;

    public static int[] PresenceView;

    public static int PresenceView_avatarSize = 0;

    public static int PresenceView_presence = 1;

    public static int[] StatusView;

    public static int StatusView_avatarSize = 0;

    public static int StatusView_status = 1;

    public static int[] TagView;

    public static int TagView_tagAppearance = 0;

    public static int[] TextField;

    /**
     * Declared out of index order: android_text 0, android_maxLines 1 and android_inputType 2 map
     * to 16843087, 16843091 and 16843296, the array's ascending start.
     */
    public static int TextField_android_inputType = 2;

    public static int TextField_android_maxLines = 1;

    public static int TextField_android_text = 0;

    public static int TextField_footerText = 3;

    public static int TextField_invalidMessage = 4;

    public static int TextField_isInvalid = 5;

    public static int TextField_isLabelHidden = 6;

    /**
     * 7 is the last valid index, as TextField has eight entries; a larger index would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int TextField_maxLength = 7;

    static {
        // Each array is listed in ascending order and the index constants above rely on position,
        // so inserting or removing a value shifts every later index of that group. AtlasKitTheme
        // has 32 entries.
        AtlasKitTheme = new int[]{2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130969487, 2130969891, 2130969892, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130970089, 2130970109, 2130970249, 2130970250, 2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970446, 2130970518, 2130970519, 2130970520, 2130970521, 2130970522, 2130970523, 2130970524, 2130970525};
        // Includes every R$attr value from contentCoreBackground through rendererCodeThemeType,
        // plus themeName and typeaheadPickerBackground as its last two entries.
        AtlassianWideTheme = new int[]{2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968624, 2130968625, 2130968810, 2130968811, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969304, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970120, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970140, 2130970141, 2130970142, 2130970143, 2130970144, 2130970145, 2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970439, 2130970440, 2130970441, 2130970442, 2130970443, 2130970546, 2130970673};
        AvatarGroup = new int[]{2130968719, 2130968773, 2130969414, 2130969852};
        AvatarView = new int[]{2130968719, 2130968773, 2130969595};
        BadgeView = new int[]{2130968733, 2130968736, 2130968744, 2130970287};
        Button = new int[]{2130968804, 2130968868};
        FullScreenMultiSelectView = new int[]{16843088, 2130969323, 2130970002, 2130970634};
        LozengeView = new int[]{2130969787, 2130969975, 2130970317};
        MaxSizeListPopUpWindow = new int[]{2130969858};
        PresenceView = new int[]{2130968719, 2130970088};
        StatusView = new int[]{2130968719, 2130970366};
        TagView = new int[]{2130970445};
        TextField = new int[]{16843087, 16843091, 16843296, 2130969537, 2130969617, 2130969618, 2130969619, 2130969859};
    }
}
