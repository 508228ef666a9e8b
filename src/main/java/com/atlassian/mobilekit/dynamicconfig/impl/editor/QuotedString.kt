package com.atlassian.mobilekit.dynamicconfig.impl.editor

// Wraps a string in double quotes for display in a string list.
internal object QuotedString : (String) -> CharSequence {
    /**
     * Inner quotes are not escaped: abc gives "abc", and a"b gives "a"b".
     */
    override fun invoke(value: String): CharSequence = "\"$value\""
}
