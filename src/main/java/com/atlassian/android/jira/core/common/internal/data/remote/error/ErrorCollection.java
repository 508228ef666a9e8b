/*
 * Holds an error response in two parts: a list of general messages and a map of keyed messages,
 * both required to be non-null at construction. Value semantics come from equals and hashCode over
 * both parts. EMPTY gives a shared instance whose collections are both empty.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.error;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ErrorCollection {
    private final List<String> errorMessages;
    private final Map<String, String> errors;

    /**
     * Collections.emptyList and emptyMap are immutable, so nothing can be added through this
     * instance's getters.
     */
    public static ErrorCollection EMPTY = new ErrorCollection(Collections.emptyList(), Collections.emptyMap());

    public ErrorCollection(List<String> errorMessages, Map<String, String> errors) {
        StateUtils.checkNotNull(errorMessages, "ErrorCollection::ErrorCollection() errorMessages cannot be null");
        StateUtils.checkNotNull(errors, "ErrorCollection::ErrorCollection() errors cannot be null");
        // The collections are stored as passed, not copied, so later changes to the caller's list
        // or map show through the getters.
        this.errorMessages = errorMessages;
        this.errors = errors;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    public Map<String, String> getErrors() {
        return errors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ErrorCollection that = (ErrorCollection) o;

        // Two instances are equal only when they have the same runtime class and both parts are
        // equal element by element, so a subclass never equals a plain ErrorCollection.
        return (errorMessages != null ? errorMessages.equals(that.errorMessages) : that.errorMessages == null) &&
                (errors != null ? errors.equals(that.errors) : that.errors == null);
    }

    @Override
    public int hashCode() {
        int result = errorMessages != null ? errorMessages.hashCode() : 0;
        result = 31 * result + (errors != null ? errors.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorCollection{" +
                "errorMssages=" + errorMessages +
                ", errors=" + errors +
                '}';
    }
}
