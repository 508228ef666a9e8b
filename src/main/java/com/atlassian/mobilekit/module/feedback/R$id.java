/*
 * Integer view ids for the feedback screens. The binding classes pass each id to a child view
 * lookup under a layout root. When a lookup fails, they turn that id back into a resource name for
 * the error message.
 */
package com.atlassian.mobilekit.module.feedback;

public final class R$id {
    public static int action_send = 2131427447;
    public static int addAttachment = 2131427464;
    public static int appBar = 2131427510;
    public static int attachmentImage = 2131427565;
    public static int canContactMeLabel = 2131427720;
    public static int canContactMeSwitch = 2131427721;
    /**
     * Id of the included form view, whose own children are bound by MkFbFeedbackViewBinding.
     */
    public static int content = 2131427890;
    public static int feedbackEmailInput = 2131428175;
    public static int feedbackEmailInputLayout = 2131428176;
    public static int feedbackInput = 2131428177;
    public static int feedbackTypeContainer = 2131428181;
    public static int feedbackTypeInput = 2131428182;
    public static int feedbackTypeLabel = 2131428183;
    /**
     * Lookups by this id are cast to CircularProgressIndicator, so the view must be of that type.
     */
    public static int progressIndicator = 2131428797;
    public static int recyclerView = 2131428866;
    public static int removeImage = 2131428890;
    public static int seeOurPrivacyPolicyLabel = 2131429008;
    public static int toolbar = 2131429328;
    public static int toolbarTitle = 2131429331;
}
