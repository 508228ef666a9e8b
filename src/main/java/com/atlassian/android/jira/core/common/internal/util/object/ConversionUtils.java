/*
 * Static helpers that map, filter and copy collections and maps into new mutable ones, plus
 * null-to-value conversions for strings. The two convert methods share one pattern: reject a null
 * converter, treat null or empty input as empty, size the result to the source, and drop null
 * outputs, so a converter can return null to skip an element. Each helper that builds a collection
 * returns a fresh one, so callers may change it without touching the source.
 */
package com.atlassian.android.jira.core.common.internal.util.object;

import com.atlassian.android.common.model.utils.Expirable;
import com.atlassian.android.common.model.utils.ExpirableList;
import com.atlassian.mobilekit.infrastructure.common.CollectionUtils;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public class ConversionUtils {

    public static final String EMPTY = "";

    /**
     * Throwing here means even reflective construction fails; the class is used only through its
     * static members.
     */
    private ConversionUtils() {
        throw new UnsupportedOperationException("not intended for instantiation");
    }

    public static <IN, OUT> List<OUT> convert(Collection<IN> src, Func1<IN, OUT> converter) {
        StateUtils.checkNotNull(converter, "ConversionUtils::convert() converter cannot be null");
        List<OUT> result;
        if (!CollectionUtils.isEmpty(src)) {
            result = new ArrayList<>(src.size());
            for (IN i : src) {
                final OUT o = converter.call(i);
                // Null outputs are skipped, so the list can be shorter than src: three inputs
                // where one converts to null give two elements.
                if (o != null) {
                    result.add(o);
                }
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * There is no null or empty check here: src and func must be non-null, and a null Boolean from
     * func fails when unboxed in the if.
     */
    public static <IN> List<IN> filter(Collection<IN> src, Func1<IN, Boolean> func) {
        final List<IN> result = new ArrayList<>();

        for (IN i : src) {
            if (func.call(i)) {
                result.add(i);
            }
        }

        return result;
    }

    public static <KEY, IN, OUT> Map<KEY, OUT> convert(Map<KEY, IN> src, Func1<IN, OUT> converter) {
        StateUtils.checkNotNull(converter, "ConversionUtils::convert() converter cannot be null");
        final Map<KEY, OUT> result;
        // Keys are kept as they are; an entry whose value converts to null is left out rather than
        // mapped to null, and the HashMap does not keep the order of src.
        if (src != null && !src.isEmpty()) {
            result = new HashMap<>(src.size());

            for (Map.Entry<KEY, IN> e : src.entrySet()) {
                final OUT o = converter.call(e.getValue());
                if (o != null) {
                    result.put(e.getKey(), o);
                }
            }
        } else {
            result = new HashMap<>();
        }
        return result;
    }

    /**
     * Unlike convert, there is no converter check and null outputs are added as they are, so the
     * result has exactly one entry per element of src.
     */
    public static <IN, OUT extends Expirable> ExpirableList<OUT> convertExpirable(Collection<IN> src, Func1<IN, OUT> converter) {
        final ExpirableList<OUT> result;
        if (!CollectionUtils.isEmpty(src)) {
            result = new ExpirableList<>(src.size());
            for (IN i : src) {
                final OUT o = converter.call(i);
                result.add(o);
            }
        } else {
            result = new ExpirableList<>();
        }
        return result;
    }

    public static String asString(Object input) {
        return input == null ? null : input.toString();
    }

    public static <K, V> Map<K, V> copyOrEmpty(Map<K, V> toCopy) {
        // Null becomes an empty map; the copy is a shallow HashMap, so keys and values are shared
        // with the source.
        final Map<K, V> realCopy = toCopy == null ? Collections.<K, V>emptyMap() : toCopy;
        return new HashMap<>(realCopy);
    }

    public static <E> List<E> copyOrEmpty(Collection<E> toCopy) {
        final Collection<E> realCopy = toCopy == null ? Collections.<E>emptyList() : toCopy;
        return new ArrayList<>(realCopy);
    }

    public static String notNull(String input) {
        return input == null ? EMPTY : input;
    }

}
