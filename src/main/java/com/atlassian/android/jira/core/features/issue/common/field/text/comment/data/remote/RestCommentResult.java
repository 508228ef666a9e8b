/*
 * Holds one page of comments read from a comment request, together with its paging values startAt,
 * maxResults and total. Every value is set once in the constructor and only read afterwards. All
 * of them are boxed or object types, so any of them may be null if the response omitted it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote;

import java.util.Collection;

/**
 * Bean for deserialising comment requests
 */
public class RestCommentResult {

    private final Integer startAt;
    private final Integer maxResults;
    private final Integer total;
    /**
     * Held as a Collection rather than a List, so callers get no positional access.
     */
    private final Collection<RestComment> comments;

    public RestCommentResult(Integer startAt,
                             Integer maxResults,
                             Integer total,
                             Collection<RestComment> comments) {
        this.startAt = startAt;
        this.maxResults = maxResults;
        this.total = total;
        this.comments = comments;
    }

    public Integer getStartAt() {
        return startAt;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public Integer getTotal() {
        return total;
    }

    public Collection<RestComment> getComments() {
        return comments;
    }
}
