/*
 * Maps color names to integer identifiers. Names are a letter group plus a number, listed in text
 * order, and values rise along that order with gaps. For example, B100 is 2131099648 but B200 is
 * 2131099651, so no identifier can be worked out from another; look each one up by name.
 */
package com.atlassian.mobilekit.module.atlaskit;

public final class R$color {
    /**
     * Every field is a mutable static int, so an assignment anywhere changes what all later
     * readers see.
     */
    public static int B100 = 2131099648;

    public static int B200 = 2131099651;

    public static int B300 = 2131099652;

    public static int B400 = 2131099654;

    /**
     * B50 follows B400 because names sort as text, so its value 2131099655 exceeds B400's
     * 2131099654 despite the smaller suffix.
     */
    public static int B50 = 2131099655;

    public static int B500 = 2131099656;

    public static int B75 = 2131099657;

    public static int DN20 = 2131099664;

    public static int DN30 = 2131099668;

    public static int G100 = 2131099698;

    public static int G200 = 2131099699;

    public static int G300 = 2131099700;

    public static int G400 = 2131099701;

    public static int G50 = 2131099702;

    public static int G500 = 2131099703;

    public static int G75 = 2131099704;

    /**
     * N0, 2131099705, directly follows G75's 2131099704, so one group's numbering runs straight
     * into the next.
     */
    public static int N0 = 2131099705;

    public static int N10 = 2131099707;

    public static int N100 = 2131099708;

    public static int N20 = 2131099711;

    public static int N200 = 2131099712;

    public static int N30 = 2131099715;

    public static int N40 = 2131099719;

    public static int N400 = 2131099720;

    /**
     * N40a sorts between N400 and N500 and has its own identifier, 2131099722, distinct from N40's
     * 2131099719.
     */
    public static int N40a = 2131099722;

    public static int N500 = 2131099724;

    public static int N600 = 2131099728;

    public static int N70 = 2131099731;

    public static int N700 = 2131099732;

    public static int N80 = 2131099735;

    public static int N800 = 2131099736;

    public static int P100 = 2131099743;

    public static int P200 = 2131099744;

    public static int P300 = 2131099745;

    public static int P400 = 2131099746;

    public static int P50 = 2131099747;

    public static int P500 = 2131099748;

    public static int P75 = 2131099749;

    public static int R100 = 2131099750;

    public static int R200 = 2131099751;

    public static int R300 = 2131099752;

    public static int R400 = 2131099753;

    public static int R50 = 2131099754;

    public static int R500 = 2131099755;

    public static int R75 = 2131099756;

    public static int T100 = 2131099764;

    public static int T200 = 2131099765;

    public static int T300 = 2131099766;

    public static int T400 = 2131099767;

    public static int T50 = 2131099768;

    public static int T500 = 2131099769;

    public static int T75 = 2131099770;

    public static int Y100 = 2131099771;

    public static int Y200 = 2131099772;

    public static int Y300 = 2131099773;

    public static int Y400 = 2131099774;

    public static int Y50 = 2131099775;

    public static int Y500 = 2131099776;

    public static int Y75 = 2131099777;
}
