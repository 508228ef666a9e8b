/*
 * Declares an empty class with no members or behavior.
 */
package com.atlassian.mobilekit.module.feedback

class FeedbackTypeDialogFragmentExternalSyntheticApiModelOutline0 {
}
