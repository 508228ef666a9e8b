package com.atlassian.android.jira.core.features.issue.common.field.text.floatnum

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Input filter which only accepts input strings which could represent a decimal number of
 * `digitsBeforeDecimal` digits before a decimal point, and maybe then `digitsAfterDecimal`
 * after a decimal point.
 * params: digitsBeforeDecimal - number of digits before the decimal point
 *         digitsAfterDecimal - number of digits after the decimal point
 */
class DecimalDigitsInputFilter(
  digitsBeforeDecimal: Int = 20,
  digitsAfterDecimal: Int = 3
) : InputFilter {
  /**
   * Either an optional sign, up to the given integer digits and an optional separator with up to
   * the given fraction digits, or a lone optional separator.
   */
  var pattern = Pattern.compile(
      SIGN_CHARACTERS + "?" +
          "[0-9]{0," + digitsBeforeDecimal + "}+" +
          "((" + DEC_SEPARATORS +
          "[0-9]{0," + digitsAfterDecimal + "})?)|(" + DEC_SEPARATORS + ")?"
  )

  override fun filter(
      source: CharSequence?,
      start: Int,
      end: Int,
      dest: Spanned?,
      dstart: Int,
      dend: Int
  ): CharSequence? {
    // Checks the text as it would read after the edit: dest "12", dstart = dend = 2, source "."
    // gives "12.".
    val matcher = pattern.matcher(
        dest?.subSequence(0, dstart).toString() +
            source?.subSequence(start, end).toString() + dest?.subSequence(dend, dest.length).toString()
    )

    // Returning "" rejects the edit, while null keeps source unchanged; a failure while matching
    // also accepts the edit.
    val result = runCatching {
      if (!matcher.matches()) "" else null
    }

    return result.getOrDefault(null)
  }
}
