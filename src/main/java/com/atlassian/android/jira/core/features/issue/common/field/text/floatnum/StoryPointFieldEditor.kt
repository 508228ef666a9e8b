/*
 * Story point editor: a float editor that selects all text on focus and also rejects negative
 * numbers once the float checks pass.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.floatnum

import android.content.Context
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import javax.inject.Inject

class StoryPointFieldEditor @Inject constructor(@Debounce debounceMillis: Long) : FloatFieldEditor(debounceMillis) {
  override fun configureEditor(editor: SecureEditText) {
    super.configureEditor(editor)
    // Focusing selects the current value, so typing replaces it.
    editor.setSelectAllOnFocus(true)
  }

  override fun isEditValid(context: Context, value: CharSequence, field: IssueField): ValidationResult {
    var superCheck = super.isEditValid(context, value, field)
    if (superCheck.isValid && value.isNotEmpty()) {
      // localisedToDoubleOrNull does not swap ',' and '.'; requireNotNull throws
      // IllegalArgumentException if that parse gives null.
      if (requireNotNull(value.toString().localisedToDoubleOrNull()) < 0.0) {
        superCheck = ValidationResult(false, context.getString(R.string.issue_edit_error_number_negative))
      }
    }
    return superCheck
  }
}
