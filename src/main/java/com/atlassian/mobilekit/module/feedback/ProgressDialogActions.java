package com.atlassian.mobilekit.module.feedback;

/**
 * Single-method contract for closing a progress dialog. Implementers decide what dismissal
 * involves.
 */
public interface ProgressDialogActions {
    /**
     * Action what should be done when dismissing the progress dialog
     */
     void dismissProgressDialog();
}
