/*
 * Models each row the home screen list can show as one sealed hierarchy, and each row carries a
 * string id. Recent issue headers also hold an integer order, which becomes their id. The four
 * fixed headers count down from Int.MAX_VALUE, and month headers derive their order from the date.
 * Each fixed header offers a contains check on a today/target pair, and the header builder calls
 * these checks in a fixed order.
 */
package com.atlassian.android.jira.core.features.home.presentation

import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import com.atlassian.android.jira.core.features.home.domain.RecentIssuesTimeGrouping
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

sealed class HomeLineItem {
    abstract val id: String

    sealed class Header : HomeLineItem() {
        object QuickAccessHeader : Header()

        object RecentIssuesHeader : Header()

        /**
         * Both header objects share this one id.
         */
        override val id = "Header"
    }

    data class QuickAccessItem(val quickAccessItem: Item) : HomeLineItem() {
        override val id = quickAccessItem.id.toString()
    }

    data class RecentIssuesItem(val recentIssues: RecentIssues) : HomeLineItem() {
        override val id = recentIssues.issue.id
    }

    data class HomeEmptyStateItem(val message: String) : HomeLineItem() {
        override val id = "EmptyState"
    }

    object TrySearchItem : HomeLineItem() {
        override val id = "trySearch"
    }

    object NextPageLoadingItem : HomeLineItem() {
        override val id = "loadMore"
    }

    /**
     * Order doubles as the id, and Month and MonthOfYear also base their equality and hashing on
     * it.
     */
    sealed class RecentIssuesHeaderItem(protected val order: Int) : HomeLineItem() {
        override val id = order.toString()
        abstract val recentIssuesTimeGrouping: RecentIssuesTimeGrouping

        object Today :
            RecentIssuesHeaderItem(Int.MAX_VALUE - LineItemOrder.TODAY.order) {

            override val recentIssuesTimeGrouping = RecentIssuesTimeGrouping.TODAY

            fun contains(today: LocalDate, target: LocalDate): Boolean {
                // A target later than today also counts as Today, so future timestamps land in
                // this group.
                return today.compareTo(target) == 0 || target.isAfter(today)
            }
        }

        object Yesterday :
            RecentIssuesHeaderItem(Int.MAX_VALUE - LineItemOrder.YESTERDAY.order) {

            override val recentIssuesTimeGrouping = RecentIssuesTimeGrouping.YESTERDAY

            fun contains(today: LocalDate, target: LocalDate): Boolean {
                // True only for the single day before today; two days back falls through to the
                // other checks.
                return today.minusDays(1).compareTo(target) == 0
            }
        }

        object ThisWeek :
            RecentIssuesHeaderItem(Int.MAX_VALUE - LineItemOrder.WEEK.order) {

            override val recentIssuesTimeGrouping = RecentIssuesTimeGrouping.LAST_WEEK

            // Both dates fall in the same week when moving them to the same weekday gives the same date
            fun contains(today: LocalDate, target: LocalDate): Boolean {
                // Joda weeks run Monday to Sunday, so a Wednesday and the Monday before it both
                // map to the same Tuesday.
                val anchorOfThisWeek = today.withDayOfWeek(DateTimeConstants.TUESDAY)
                val anchorOfTargetWeek = target.withDayOfWeek(DateTimeConstants.TUESDAY)
                return anchorOfThisWeek.compareTo(anchorOfTargetWeek) == 0
            }
        }

        object ThisMonth :
            RecentIssuesHeaderItem(Int.MAX_VALUE - LineItemOrder.THIS_MONTH.order) {

            override val recentIssuesTimeGrouping = RecentIssuesTimeGrouping.LAST_MONTH

            fun contains(today: LocalDate, target: LocalDate): Boolean {
                // The year must match too, or the same month of another year would count.
                return today.year == target.year &&
                        today.monthOfYear == target.monthOfYear
            }
        }

        /**
         * Order is 129600 times the month number, so March gives 388800 and neither the day nor
         * the year affects it.
         */
        class Month(val date: LocalDate) :
            RecentIssuesHeaderItem(LineItemOrder.MONTH.order * date.monthOfYear) {
            override val recentIssuesTimeGrouping = RecentIssuesTimeGrouping.MORE_THAN_MONTH_AGO

            override fun hashCode(): Int = order

            /**
             * Any two dates in the same month are equal here, whatever their day or year.
             */
            override fun equals(other: Any?): Boolean =
                other != null &&
                        other is Month &&
                        order == other.order
        }

        /**
         * Order is 36 times the year plus the month number, so later years, and later months
         * within a year, give larger values.
         */
        class MonthOfYear(val date: LocalDate) :
            RecentIssuesHeaderItem(
                LineItemOrder.MONTH_YEAR.order * date.year + date.monthOfYear
            ) {
            override val recentIssuesTimeGrouping = RecentIssuesTimeGrouping.MORE_THAN_MONTH_AGO

            override fun hashCode(): Int = order

            override fun equals(other: Any?): Boolean =
                other != null &&
                        other is MonthOfYear &&
                        order == other.order
        }

        /**
         * TODAY through THIS_MONTH are subtracted from Int.MAX_VALUE, while MONTH and MONTH_YEAR
         * serve as multipliers for the date-based orders.
         */
        enum class LineItemOrder(val order: Int) {
            TODAY(1),
            YESTERDAY(2),
            WEEK(3),
            THIS_MONTH(4),
            MONTH(72 * 30 * 60),
            MONTH_YEAR(12 * 3)
        }
    }
}
