/*
 * Builds JQL query text from a tree of condition objects and an optional sort clause. buildJQL
 * wraps the top-level list in an And node, renders each condition recursively through asJQL, then
 * appends the ORDER BY text. Field names pass through ensureEscaped, but values are inserted
 * exactly as given, so callers supply any quoting that Equals, NotEquals, Is and IN values need.
 */
package com.atlassian.android.jira.core.features.search.data

object JQL {
    fun buildJQL(andConditions: List<Condition> = emptyList(), orderBy: OrderBy? = null): String {
        val and = Condition.And(andConditions).asJQL()
        val order = orderBy?.asJQL().orEmpty()

        // Trim drops the joining space when either part is empty; with no conditions and no order
        // the result is an empty string.
        return "$and $order".trim()
    }

    sealed class Condition {
        abstract fun asJQL(): String

        data class And(val conditions: List<Condition>) : Condition() {
            override fun asJQL(): String {
                // No parentheses are added here, so an empty list renders as an empty string.
                return conditions.joinToString(separator = " AND ") { it.asJQL() }
            }
        }

        data class Or(val conditions: List<Condition>) : Condition() {
            override fun asJQL(): String {
                // The parentheses keep OR groups intact when they are joined by AND; an empty list
                // renders as "()".
                return conditions.joinToString(separator = " OR ", prefix = "(", postfix = ")") { it.asJQL() }
            }
        }

        data class Equals(val name: String, val value: String) : Condition() {
            override fun asJQL(): String {
                return "${name.ensureEscaped()} = $value"
            }
        }

        data class NotEquals(val name: String, val value: String) : Condition() {
            override fun asJQL(): String {
                return "${name.ensureEscaped()} != $value"
            }
        }

        data class ValueInArray(val name: String, val values: List<String>) : Condition() {
            override fun asJQL(): String {
                // joinToString uses its default ", " separator, so values a and b give "name IN
                // (a, b)".
                return "${name.ensureEscaped()} IN (${values.joinToString()})"
            }
        }

        data class Is(val name: String, val value: String) : Condition() {
            override fun asJQL(): String {
                return "${name.ensureEscaped()} IS $value"
            }
        }

        data class Text(val value: String) : Condition() {
            override fun asJQL(): String {
                // The trailing asterisk makes this a prefix match on the given text.
                return "text ~ \"$value*\""
            }
        }

        data class LessThanSingleQuotedString(val name: String, val value: String) : Condition() {
            override fun asJQL(): String {
                return "${name.ensureEscaped()} < '$value'"
            }
        }

        data class GreaterThanOrEqualToSingleQuotedString(val name: String, val value: String) : Condition() {
            override fun asJQL(): String {
                return "${name.ensureEscaped()} >= '$value'"
            }
        }
    }

    data class OrderBy(val name: String, val order: Order) {
        fun asJQL(): String {
            return "ORDER BY $name ${order.jqlValue}"
        }

        enum class Order(val jqlValue: String) {
            DESC("DESC"),
            ASC("ASC")
        }
    }
}

// Field names containing spaces are wrapped in double quotes unless already quoted.
private fun String.ensureEscaped(): String {
    return when {
        // For example, my field becomes "my field" in quotes, an already quoted name stays
        // unchanged, and a name quoted at only one end is wrapped again.
        contains(' ') && (startsWith('"').not() || endsWith('"').not()) -> "\"$this\""
        else -> this
    }
}
