/*
 * Times one APDEX measurement in named slices. A whole-event timer and a slice timer start on
 * construction. Each markSlice closes the running slice and opens the next one, and stop closes
 * both. stop then turns the durations into per-order times and merges them, keyed by slice name,
 * with extras into the finished event's attributes.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class ApdexEventWithSlices(private val timeEventFactory: TimeEventFactory) {
    private val fullEvent = timeEventFactory.createTimeEvent()
    private var activeSlice: TimeEvent = timeEventFactory.createTimeEvent()
    /**
     * Maps slice name to (duration, order). Insertion order counts as recording order, and marking
     * the same name again replaces its value but keeps its first position.
     */
    private val slices: LinkedHashMap<String, Pair<Long, Int>> = linkedMapOf()
    val extras: MutableMap<String, Any> = linkedMapOf()
    /**
     * Highest order seen, so the closing slice takes the next order; with no slices it stays -1
     * and that slice gets order 0.
     */
    private var maxOrder = -1

    fun markSlice(name: String, order: Int) {
        val activeEvent = activeSlice.stop()
        activeSlice = timeEventFactory.createTimeEvent()
        slices[name] = activeEvent.duration to order
        maxOrder = maxOf(order, maxOrder)
    }

    fun stop(): TimedEvent {
        val endEvent = fullEvent.stop()
        // The time since the last markSlice, or since construction, is stored under
        // LAST_SLICE_NAME.
        slices[LAST_SLICE_NAME] = activeSlice.stop().duration to maxOrder + 1

        val slicesTimings = adjustValuesWithOrder(ArrayList(slices.values))
        // Each slice reads the timing at its own order; extras come last, so an extras key that
        // clashes with a slice name wins.
        val attrs = endEvent.attributes + slices.mapValues { slicesTimings[it.value.second] } + extras

        return endEvent.copy(attributes = attrs)
    }

    companion object {
        /**
         * Because out of order timings are possible we need to create set of values that represents
         * duration from the last triggered slice.
         */
        @JvmStatic
        fun adjustValuesWithOrder(actualOrder: List<Pair<Long, Int>>): List<Long> {
            val maxInd = findMaxIndex(actualOrder)
            // Running totals of the durations, in the order the slices were recorded
            val orderedValues = arrayOfNulls<Long>(actualOrder.size)
            val orderToPosition = hashMapOf<Int, Int>()
            var total = 0L
            for (position in actualOrder.indices) {
                total += actualOrder[position].first
                orderedValues[position] = total
                orderToPosition[actualOrder[position].second] = position
            }
            fillInHolesInIndexes(maxInd, orderToPosition)

            // Order i gets the running total at order i minus the total at order i-1. For example,
            // (100, order 0), (40, order 2), (10, order 3) give totals 100, 140, 150; order 1
            // borrows order 0's position, so the result is [100, 0, 40, 10].
            return (0 until orderToPosition.size)
                    .map {
                        orderedValues.getAtPositionOrZero(orderToPosition, it) -
                            if (it == 0) 0L else orderedValues.getAtPositionOrZero(orderToPosition, it - 1)
                    }
        }

        private fun findMaxIndex(actualOrder: List<Pair<Long, Int>>) =
                actualOrder.fold(0) { maxInd, (_, ord) -> maxOf(maxInd, ord) }

        /**
         * Orders without a recorded slice take the position of the closest lower order, or -1 if there is none.
         */
        private fun fillInHolesInIndexes(maxInd: Int, orderToPosition: HashMap<Int, Int>) {
            for (ind in 0..maxInd) {
                if (!orderToPosition.containsKey(ind)) {
                    var j = ind - 1
                    while (j >= 0 && !orderToPosition.containsKey(j)) {
                        j--
                    }
                    // -1 marks an order with no lower recorded order, and getAtPositionOrZero
                    // reads it as 0.
                    orderToPosition[ind] = if (j < 0) -1 else orderToPosition[j]!!
                }
            }
        }

        private fun Array<Long?>.getAtPositionOrZero(orderToPosition: Map<Int, Int>, i: Int): Long =
                orderToPosition[i]?.let {
                    if (it < 0) {
                        0L
                    } else {
                        this[it]!!
                    }
                } ?: 0L
    }
}
