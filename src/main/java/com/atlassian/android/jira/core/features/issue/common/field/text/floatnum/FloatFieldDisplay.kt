/*
 * Renders a numeric issue field as read-only text by reading its value as a Number through
 * getRequestElseContentAs, given the optional edit request, and formatting it with
 * getNumberAsLocaleString.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.floatnum

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import javax.inject.Inject

class FloatFieldDisplay @Inject constructor(
  account: Account
) : TextFieldDisplay(account) {

  /**
   * A null request is passed straight through to getRequestElseContentAs.
   */
  override fun getViewingDisplayText(
      context: Context,
      field: IssueField,
      request: EditRequest?
  ): CharSequence? = field.getRequestElseContentAs<Number>(request).getNumberAsLocaleString()
}
