package com.atlassian.mobilekit.module.emoji;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class takes a list of elements and sorts them by frequency. The frequency is calculated based on two
 * data points:
 *  1. How frequently the element appears in the list.
 *  2. Where the last occurrence of the element is located. The closer to the back of the list it is located
 *     the more frequent it will be deemed to be. To correctly track this we have a maximum list size, any item that
 *     is encountered after the maximum size is reached, results in the oldest item of the list being removed.
 *
 * @param <T> the type of element to track.
 */
public class FrequencyTracker<T> {
    /**
     * Occurrences, oldest first, never more than size entries. For every item in it, itemCountMap
     * holds the number of times it appears here.
     */
    private final LinkedList<T> queue = new LinkedList<>();
    /**
     * Insertion order matters: sortByFrequency uses it as the tie-break, and an item removed and
     * re-put moves to the end.
     */
    private final Map<T, Integer> itemCountMap = new LinkedHashMap<>();

    private List<T> sortedList = Collections.emptyList();
    private final int size;
    private final int occurrenceLimit;

    public FrequencyTracker(final int size, final int occurrenceLimit) {
        this.size = size;
        this.occurrenceLimit = occurrenceLimit;
    }

    public FrequencyTracker() {// 100 items, max 5 occurrences per item.
        this(100, 5);
    }

    public void track(final T item) {
        enqueue(item);
        sortByFrequency();
    }

    private void enqueue(T item) {
        // Eviction runs before the limit check. If the evicted entry was this same item, its count
        // drops below the limit and the new occurrence simply raises it.
        if (queue.size() == size) {
            removeFirst();
        }

        // When an item has already reached the occurrence limit, its oldest occurrence is dropped so that the
        // new occurrence moves it to the back of the queue without raising its count.
        Integer currentCount = itemCountMap.get(item);
        if(currentCount != null && currentCount == occurrenceLimit) {
            queue.removeFirstOccurrence(item);
            // Removing and re-putting the entry also moves the item to the end of the map order,
            // so it wins ties as the newest.
            decrementOccurenceCount(item);
        }

        addLast(item);
    }

    private void addLast(T item) {
        Integer count = itemCountMap.get(item);
        if(count != null) {
            count++;
        } else {
            count = 1;
        }
        itemCountMap.put(item, count);
        queue.add(item);
    }

    private void removeFirst() {
        T candidate = queue.removeFirst();
        // Every queued item has a map entry, so the lookup cannot be null while that invariant
        // holds.
        Integer count = itemCountMap.get(candidate) - 1;
        if(count == 0) {
            itemCountMap.remove(candidate);
        } else {
            itemCountMap.put(candidate, count);
        }
    }

    private void decrementOccurenceCount(T item) {
        Integer count = itemCountMap.get(item);
        if(count != null) {
            itemCountMap.remove(item);
            if (--count > 0) {
                itemCountMap.put(item, count);
            }
        }
    }

    public List<T> getSortedList() {
        return sortedList;
    }

    /**
     * Sort the list by frequency in descending order. Separate to processing the list so that a big bulk
     * can be processed before sorting once.
     */

    private void sortByFrequency() {
        // Records each entry's position in map insertion order for the tie-break.
        int index = 0;
        List<Pair<Map.Entry<T, Integer>, Integer>> list =
                new ArrayList<>();
        for(Map.Entry<T, Integer> entry : itemCountMap.entrySet()) {
            list.add(new Pair<>(entry, index++));
        }
        Collections.sort(list, new FrequencyComparator());
        List<T> sortedList = new ArrayList<>(list.size());
        for(Pair<Map.Entry<T, Integer>, Integer> entry : list) {
            sortedList.add(entry.first.getKey());
        }
        this.sortedList = Collections.unmodifiableList(sortedList);
    }

    /**
     * Enqueues the whole array and sorts only once at the end, unlike track, which sorts per item.
     */
    public void load(T[] t) {
        for(T item : t) {
            enqueue(item);
        }
        sortByFrequency();
    }

    /**
     * A read-only view of the live queue, so it reflects later tracking.
     */
    public List<T> getAllWithoutSort() {
        return Collections.unmodifiableList(queue);
    }

    /**
     * Sort first by count, then if count is the same take the one that was added to the count map later.
     */
    private static class FrequencyComparator<T> implements Comparator<Pair<Map.Entry<T, Integer>, Integer>> {
        @Override
        public int compare(Pair<Map.Entry<T, Integer>, Integer> o1, Pair<Map.Entry<T, Integer>, Integer> o2) {
            // Counts lie between 1 and occurrenceLimit, so the subtraction cannot overflow. For o1
            // with 2 and o2 with 5 the result is 3, placing the count-5 entry first.
            int result = o2.first.getValue() - o1.first.getValue();
            if(result == 0) {
                // Equal counts fall back to map order with the later entry first: indexes 4 and 1
                // give -3, putting index 4 ahead.
                result = o2.second - o1.second;
            }
            return result;
        }
    }
}
