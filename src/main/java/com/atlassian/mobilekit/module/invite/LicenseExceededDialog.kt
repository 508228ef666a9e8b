/*
 * Shows a one-button alert when the license is exceeded. show() uses a fixed tag and does nothing
 * if a fragment with that tag already exists, so repeated LicenseExceeded effects do not stack
 * dialogs.
 */
package com.atlassian.mobilekit.module.invite

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class LicenseExceededDialog : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    AlertDialog.Builder(requireContext())
      .setMessage(R.string.invite_license_exceeded_message)
      .setPositiveButton(R.string.invite_license_exceeded_confirm_action, null)
      .create()

  companion object {
    fun show(fragmentManager: FragmentManager) {
      if (fragmentManager.findFragmentByTag("LicenseExceededDialog") == null) {
        LicenseExceededDialog().show(fragmentManager, "LicenseExceededDialog")
      }
    }
  }
}
