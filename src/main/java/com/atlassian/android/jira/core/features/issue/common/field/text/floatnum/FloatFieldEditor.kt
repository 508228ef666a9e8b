/*
 * Edits a floating-point issue field in a single-line box. configureEditor sets a decimal keyboard
 * and a DecimalDigitsInputFilter that refuses keystrokes which would leave the text unlike a
 * signed decimal. isEditValid then checks the whole text against a literal pattern and rejects
 * infinite values before deferring to the parent. formatNewEdit and isEditValid both parse through
 * the private locale-aware converter, which treats ',' and '.' alike.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.floatnum

import android.content.Context
import android.text.Editable
import android.text.InputType
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.singleline.SingleLineFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

open class FloatFieldEditor @Inject constructor(@Debounce debounceMillis: Long) : SingleLineFieldEditor(debounceMillis) {
  // Floating point literal syntax, accepting ',' or '.' as decimal separator
  private val isDoublePattern: Pattern = Pattern.compile(
      "[\\\\x00-\\\\x20]*[+-−]?(NaN|Infinity|((($DIGITS([\\,\\.])?($DIGITS?)([eE][+-−]?$DIGITS)?)|\n" +
          "([\\,\\.]($DIGITS)([eE][+-−]?$DIGITS)?)|(((0[xX]$HEX_DIGITS([\\,\\.])?)|\n" +
          "(0[xX]$HEX_DIGITS?\n" +
          "([\\,\\.])$HEX_DIGITS))[pP][+-−]?$DIGITS))[fFdD]?))[\\\\x00-\\\\x20]*"
  )

  override fun configureEditor(editor: SecureEditText) {
    super.configureEditor(editor)
    // setRawInputType changes the keyboard to digits with a decimal key without replacing the
    // editor's existing key listener.
    editor.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    // Assigning the array replaces any filters already on the editor; the default filter allows 20
    // integer and 3 fractional digits.
    editor.filters = arrayOf(DecimalDigitsInputFilter())
  }

  /**
   * Empty text becomes null, clearing the value; text that fails to parse also yields null.
   */
  override fun formatNewEdit(field: IssueField, content: Editable): Any? =
    if (content.isNotEmpty()) content.toString().toDoubleOrNull() else null

  override fun extractContentFromRequest(request: EditRequest): CharSequence? =
      request.getNullableRequestAs<Number>().getNumberAsLocaleString()

  override fun extractContentFromField(field: IssueField): CharSequence? =
      field.getNullableContentAs<Number>()
          .getNumberAsLocaleString()

  override fun isEditValid(
      context: Context,
      value: CharSequence,
      field: IssueField
  ): ValidationResult {
    if (value.isNotEmpty()) {
      // The pattern check runs first, so text the input filter lets through but that is not a
      // complete number, such as a lone '-' or '.', gets the not-a-number message.
      if (!isDoublePattern.matcher(value).matches()) {
        return ValidationResult(
            false,
            context.getString(R.string.issue_edit_error_number_nan)
        )
      }

      val parsedDouble = value.toString().toDoubleOrNull()

      // Only infinite results are rejected here; a null parse falls through to the parent check.
      if (parsedDouble == Double.NEGATIVE_INFINITY ||
          parsedDouble == Double.POSITIVE_INFINITY
      ) {
        return ValidationResult(
            false,
            context.getString(R.string.issue_edit_error_number_infinity)
        )
      }
    }

    // Empty text skips both checks and is judged by the parent alone.
    return super.isEditValid(context, value, field)
  }

  private fun String.toDoubleOrNull(locale: Locale = Locale.getDefault()): Double? {
    return runCatching {
      val decimalFormat = NumberFormat.getNumberInstance(locale) as DecimalFormat
      // The editor takes ',' or '.' as the decimal separator, so either is read as the locale's.
      val number = decimalFormat.parse(replace(',', '.').replace('.', decimalFormat.decimalFormatSymbols.decimalSeparator))
      number?.toDouble()
    }.getOrNull()
  }

  companion object {
    private const val HEX_DIGITS = "(\\p{XDigit}+)"
    private const val DIGITS = "(\\p{Digit}+)"
    private const val EXPONENT = "[eE][+-−]?$DIGITS"
  }
}
