/*
 * Builds a JQL query string from a tree of conditions: callers add conditions with and, optionally
 * set orderBy, then call generateJQL, which joins every added condition with AND and appends the
 * ORDER BY clause.
 */
package com.atlassian.android.jira.core.features.search.data

class JQLBuilder(
    private val andConditions: MutableList<JQLCondition> = mutableListOf(),
    var orderBy: OrderBy? = null
) {
    fun and(jqlValue: JQLCondition) {
        andConditions.add(jqlValue)
    }

    /**
     * Returns an empty string when nothing was added, even with orderBy set; with no orderBy the
     * result ends in a trailing space.
     */
    fun generateJQL(): String {
        return if (andConditions.isEmpty()) "" else "${JQLCondition.And(andConditions).asJQL()} ${orderBy?.asJQL().orEmpty()}"
    }

    data class OrderBy(val name: String, val order: Order) {
        fun asJQL() = "ORDER BY $name ${order.jqlValue}"

        enum class Order(val jqlValue: String) {
            DESC("DESC"),
            ASC("ASC")
        }
    }

    sealed class JQLCondition {
        abstract fun asJQL(): String

        data class Text(val value: String) : JQLCondition() {
            override fun asJQL(): String = "text ~ \"$value*\""
        }

        data class ValueInArray(val name: String, val values: List<String>) : JQLCondition() {
            override fun asJQL() = "$name IN (${values.joinToString(",")})"
        }

        data class And(val conditions: List<JQLCondition>) : JQLCondition() {
            override fun asJQL() = conditions.map { it.asJQL() }.joinToString(" AND ")
        }

        data class Or(val conditions: List<JQLCondition>) : JQLCondition() {
            /**
             * Parenthesized so it keeps its grouping inside an enclosing AND.
             */
            override fun asJQL() = conditions.map { it.asJQL() }.joinToString(" OR ", "(", ")")
        }
    }
}
