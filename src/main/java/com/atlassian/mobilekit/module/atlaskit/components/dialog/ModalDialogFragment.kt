package com.atlassian.mobilekit.module.atlaskit.components.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the modal dialogs: a subclass hears when the dialog is dismissed by a tap outside it,
 * before the dialog goes (see [DismissDialogAnimationListener]).
 */
abstract class ModalDialogFragment : DialogFragment() {
    abstract fun dismissedByClickingOut()
}
