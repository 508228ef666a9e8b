/*
 * Models the rows of the notification list as a closed set: a notification row, date-bucket header
 * rows and a custom prompt row. Each row exposes an Id that is built only from its notification
 * id, its header order or its prompt, so it stays the same while other row content changes.
 * Headers sort by descending order. The fixed buckets Today, Yesterday, ThisWeek and ThisMonth
 * each offer a contains check of a target date against today. Month and MonthOfYear headers derive
 * their order from their date and compare equal by that order alone.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import com.atlassian.android.jira.core.features.notification.data.Notification
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

sealed class NotificationLineItem {

    /**
     * Row identity, kept apart from data-class content equality; two rows with equal ids can still
     * differ in fields such as expanded or action.
     */
    abstract val id: Id

    /**
     * A notification row; by default it is collapsed, not a child row, and has no pending action.
     */
    data class NotificationItem(
        val notification: Notification,
        val expanded: Boolean = false,
        val child: Boolean = false,
        val action: NotificationItemAction = NotificationItemAction.NONE
    ) : NotificationLineItem() {

        override val id = NotificationItemId(notification.id)

        enum class NotificationItemAction {
            CLEAR, NONE
        }
    }

    /**
     * order serves as both the sort key and the header's id, so two headers with the same order
     * are treated as the same row.
     */
    sealed class HeaderItem(protected val order: Int) : NotificationLineItem(), Comparable<HeaderItem> {

        override val id = HeaderItemId(order)

        // Headers with a higher order sort first
        override fun compareTo(other: HeaderItem): Int {
            // Reversed subtraction: comparing Today (MAX-1) with Yesterday (MAX-2) gives
            // (MAX-2)-(MAX-1) = -1, so Today sorts before Yesterday.
            return other.order - order
        }

        object Today : HeaderItem(Int.MAX_VALUE - 1) {
            fun contains(today: LocalDate, target: LocalDate): Boolean {
                // True for today itself and for any later date.
                return today.compareTo(target) == 0 || target.isAfter(today)
            }
        }

        object Yesterday : HeaderItem(Int.MAX_VALUE - 2) {
            fun contains(today: LocalDate, target: LocalDate): Boolean {
                return today.minusDays(1).compareTo(target) == 0
            }
        }

        object ThisWeek : HeaderItem(Int.MAX_VALUE - 3) {
            // Both dates fall in the same week when they map to the same Tuesday
            fun contains(today: LocalDate, target: LocalDate): Boolean {
                // Joda's withDayOfWeek stays inside the Monday-to-Sunday week, so a Monday and the
                // following Sunday both move to the Tuesday between them and match.
                return today.withDayOfWeek(DateTimeConstants.TUESDAY)
                    .compareTo(target.withDayOfWeek(DateTimeConstants.TUESDAY)) == 0
            }
        }

        object ThisMonth : HeaderItem(Int.MAX_VALUE - 4) {
            fun contains(today: LocalDate, target: LocalDate): Boolean {
                // Both year and month must match.
                return today.year == target.year && today.monthOfYear == target.monthOfYear
            }
        }

        /**
         * The order depends only on the month of year; for March (3) it is (5 + 3*31) * 9973 = 98
         * * 9973 = 977354.
         */
        class Month(val date: LocalDate) : HeaderItem((5 + date.monthOfYear * 31) * 9973) {
            override fun hashCode(): Int {
                return order
            }

            /**
             * Equality and hash use only order, so any two Month headers whose dates share a month
             * of year are equal.
             */
            override fun equals(other: Any?): Boolean {
                return other != null && other is Month && order == other.order
            }
        }

        /**
         * The order grows by one per month and by 31 per year, so later months sort first.
         */
        class MonthOfYear(val date: LocalDate) : HeaderItem(5 + date.year * 31 + date.monthOfYear) {
            override fun hashCode(): Int {
                return order
            }

            override fun equals(other: Any?): Boolean {
                return other != null && other is MonthOfYear && order == other.order
            }
        }
    }

    /**
     * Rows for interaction prompts carry resource ids and a click lambda; because it is a data
     * class, equality also compares onClick by reference.
     */
    data class CustomMessageItem(val interactionPrompt: InteractionPrompt,
                                 val icon: Int,
                                 val title: Int,
                                 val subtitle: Int,
                                 val hint: Int,
                                 val onClick: () -> Unit) : NotificationLineItem() {

        override val id = CustomMessageItemId(interactionPrompt)
    }

    interface Id

    data class NotificationItemId(val id: String) : Id

    data class HeaderItemId(val order: Int) : Id

    data class CustomMessageItemId(val interactionPrompt: InteractionPrompt) : Id
}
