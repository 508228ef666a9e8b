/*
 * Extends Entity by appending first and offset to the caller's arguments, and offers a filter
 * helper that renders a map as an object literal. With query "x", first 10 and offset 20, the name
 * users renders as users(query: "x", first: 10, offset: 20) followed by the selection.
 */
package com.atlassian.mobilekit.module.directory.gql;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A list field that is read a page at a time: first items from offset, with optional filters.
 */
public class GraphQlPagedRequest extends Entity {
    public GraphQlPagedRequest(String name, int first, int offset, NameValue... arguments) {
        super(name, withPage(arguments, first, offset));
    }

    private static NameValue[] withPage(NameValue[] arguments, int first, int offset) {
        // The caller's arguments keep their order; the two paging arguments always come last.
        NameValue[] all = new NameValue[arguments.length + 2];
        System.arraycopy(arguments, 0, all, 0, arguments.length);
        all[arguments.length] = new NameValue("first", new PlainValue(first));
        all[arguments.length + 1] = new NameValue("offset", new PlainValue(offset));
        return all;
    }

    /**
     * A filter object argument, e.g. filter: {excludeInactive: true}.
     */
    protected static NameValue filter(Map<String, ? extends Value> filters) {
        // The copy fixes the filters at call time and keeps the map's iteration order; keys are
        // written unquoted.
        Map<String, Value> copy = new LinkedHashMap<>(filters);
        return new NameValue("filter", () -> {
            StringBuilder builder = new StringBuilder("{");
            String separator = "";
            for (Map.Entry<String, Value> entry : copy.entrySet()) {
                builder.append(separator).append(entry.getKey()).append(": ").append(entry.getValue().getQuery());
                separator = ", ";
            }
            return builder.append('}').toString();
        });
    }
}
