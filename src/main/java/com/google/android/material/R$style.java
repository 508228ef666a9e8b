/*
 * Holds a flat table of named integer identifiers, one public static int field per style name,
 * with no methods or behaviour of its own. Callers read a field by name and pass the number on;
 * nothing else is stored and no call order is needed, since every field is set when the class
 * initializes.
 */
package com.google.android.material;

/**
 * Being final, the class can't be subclassed, and since every field is static, reading one needs
 * no instance.
 */
public final class R$style {
    /**
     * None of these fields is final, so they aren't compile-time constants: callers read the
     * current value at run time rather than inlining it, and any code could reassign one, changing
     * what all later readers see.
     */
    public static int CardView = 2_132_148_656;
    public static int MaterialAlertDialog_MaterialComponents = 2_132_148_760;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2_132_148_904;
    public static int TextAppearance_AppCompat_Caption = 2_132_148_970;
    public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2_132_149_024;
    public static int TextAppearance_Design_Tab = 2_132_149_034;
    public static int TextAppearance_MaterialComponents_Badge = 2_132_149_073;
    public static int Theme_Design_Light_BottomSheetDialog = 2_132_149_119;
    public static int Theme_MaterialComponents_NoActionBar = 2_132_149_278;
    public static int Widget_AppCompat_AutoCompleteTextView = 2_132_149_438;
    public static int Widget_Design_AppBarLayout = 2_132_149_503;
    public static int Widget_Design_BottomNavigationView = 2_132_149_504;
    public static int Widget_Design_BottomSheet_Modal = 2_132_149_505;
    public static int Widget_Design_CollapsingToolbar = 2_132_149_506;
    public static int Widget_Design_FloatingActionButton = 2_132_149_507;
    public static int Widget_Design_NavigationView = 2_132_149_508;
    public static int Widget_Design_ScrimInsetsFrameLayout = 2_132_149_509;
    /**
     * Values rise in declaration order alongside the alphabetical names, but they aren't
     * contiguous: the step from 509 to 511 here skips a number that no field in this class holds.
     */
    public static int Widget_Design_TabLayout = 2_132_149_511;
    public static int Widget_Design_TextInputEditText = 2_132_149_512;
    public static int Widget_Design_TextInputLayout = 2_132_149_513;
    public static int Widget_Material3_BottomSheet_DragHandle = 2_132_149_554;
    public static int Widget_Material3_CompoundButton_MaterialSwitch = 2_132_149_602;
    public static int Widget_Material3_SearchBar = 2_132_149_674;
    public static int Widget_Material3_SearchView = 2_132_149_676;
    public static int Widget_Material3_SideSheet = 2_132_149_679;
    public static int Widget_MaterialComponents_Badge = 2_132_149_721;
    public static int Widget_MaterialComponents_BottomAppBar = 2_132_149_722;
    public static int Widget_MaterialComponents_Button = 2_132_149_730;
    public static int Widget_MaterialComponents_CardView = 2_132_149_742;
    public static int Widget_MaterialComponents_Chip_Action = 2_132_149_744;
    public static int Widget_MaterialComponents_ChipGroup = 2_132_149_748;
    public static int Widget_MaterialComponents_CircularProgressIndicator = 2_132_149_749;
    public static int Widget_MaterialComponents_CompoundButton_CheckBox = 2_132_149_754;
    public static int Widget_MaterialComponents_CompoundButton_RadioButton = 2_132_149_755;
    public static int Widget_MaterialComponents_CompoundButton_Switch = 2_132_149_756;
    public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2_132_149_758;
    public static int Widget_MaterialComponents_LinearProgressIndicator = 2_132_149_761;
    public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 2_132_149_762;
    public static int Widget_MaterialComponents_MaterialCalendar = 2_132_149_763;
    public static int Widget_MaterialComponents_MaterialDivider = 2_132_149_787;
    public static int Widget_MaterialComponents_ProgressIndicator = 2_132_149_798;
    public static int Widget_MaterialComponents_ShapeableImageView = 2_132_149_799;
    public static int Widget_MaterialComponents_TimePicker = 2_132_149_820;
    public static int Widget_MaterialComponents_TimePicker_Clock = 2_132_149_822;
    /**
     * Every value in the table is distinct, so a number maps back to exactly one name here; a new
     * field needs a value not already present to keep that true.
     */
    public static int Widget_MaterialComponents_Toolbar = 2_132_149_830;
}
