/*
 * Describes one field change inside a changelog group: the field's type and name plus its before
 * and after values, each held in two forms (from/fromString and to/toString). Instances cannot
 * change once built, and equals and hashCode cover all six fields, so items with identical
 * contents are interchangeable as set members or map keys.
 */
package com.atlassian.android.jira.core.features.issue.common.field.changelog.data.remote;

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestFieldType;
import com.google.gson.annotations.SerializedName;

public class RestChangelogItem {

    /**
     * Gson reads this field from the JSON key "fieldtype"; the other fields carry no annotation,
     * so under Gson's default naming they are matched by their own names.
     */
    @SerializedName("fieldtype")
    private final RestFieldType fieldType;

    private final String field;

    private final String from;

    private final String fromString;

    private final String to;

    /**
     * Sharing a name with the toString() method is legal in Java; inside this class a bare
     * toString without parentheses refers to this field, not to a call.
     */
    private final String toString;

    public RestChangelogItem(RestFieldType fieldType, String field, String from, String fromString, String to, String toString) {
        this.fieldType = fieldType;
        this.field = field;
        this.from = from;
        this.fromString = fromString;
        this.to = to;
        this.toString = toString;
    }

    public RestFieldType getFieldType() {
        return fieldType;
    }

    public String getField() {
        return field;
    }

    public String getFrom() {
        return from;
    }

    public String getFromString() {
        return fromString;
    }

    public String getTo() {
        return to;
    }

    public String getToString() {
        return toString;
    }

    @Override
    public String toString() {
        return "ChangelogItem{"
            + "fieldType=" + fieldType
            + ", field='" + field + '\''
            + ", from='" + from + '\''
            + ", fromString='" + fromString + '\''
            + ", to='" + to + '\''
            + ", toString='" + toString + '\''
            + '}';
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RestChangelogItem that = (RestChangelogItem) o;

        // fieldType is compared by reference here, unlike the string fields, which are compared
        // with equals.
        if (fieldType != that.fieldType) {
            return false;
        }
        if (field != null ? !field.equals(that.field) : that.field != null) {
            return false;
        }
        if (from != null ? !from.equals(that.from) : that.from != null) {
            return false;
        }
        if (fromString != null ? !fromString.equals(that.fromString) : that.fromString != null) {
            return false;
        }
        if (to != null ? !to.equals(that.to) : that.to != null) {
            return false;
        }
        return toString != null ? toString.equals(that.toString) : that.toString == null;

    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 31, and 0 stands for a null field; for
        // example, an item with all six fields null hashes to 0.
        int result = fieldType != null ? fieldType.hashCode() : 0;
        result = 31 * result + (field != null ? field.hashCode() : 0);
        result = 31 * result + (from != null ? from.hashCode() : 0);
        result = 31 * result + (fromString != null ? fromString.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        result = 31 * result + (toString != null ? toString.hashCode() : 0);
        return result;
    }
}
