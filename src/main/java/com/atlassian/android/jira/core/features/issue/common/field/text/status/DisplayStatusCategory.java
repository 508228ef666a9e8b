/*
 * Maps the status of an issue to one of four display categories by matching the status category
 * key against each constant's key, returning null when nothing matches.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status;

import android.text.TextUtils;

import com.atlassian.android.jira.core.features.issue.common.data.Issue;
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

/**
 * Display category of a status, matched by the key of the status category.
 */
public enum DisplayStatusCategory {
    UNDEFINED("undefined"),
    TO_DO("new"),
    IN_PROGRESS("indeterminate"),
    DONE("done");

    public final String key;

    /**
     * Keys are checked non-null here, so fromStatus can compare against them without a null check.
     */
    private DisplayStatusCategory(final String key) {
        this.key = StateUtils.checkNotNull(key, "DisplayStatusCategory::<init> key cannot be null");
    }

    /**
     * Returns null when the issue has no status field; otherwise the result of fromStatus.
     */
    public static DisplayStatusCategory fromIssue(final Issue issue) {
        StateUtils.checkNotNull(issue, "DisplayStatusCategory::fromIssue() issue cannot be null");

        final Status status = issue.getNullableFieldContent(IssueFieldId.STATUS, Status.class);

        if (status != null) {
            return fromStatus(status);
        } else {
            return null;
        }
    }

    /**
     * Returns null for a missing category, a null or empty key, or a key matching no constant.
     * Example: key "indeterminate" scans values() in order and returns IN_PROGRESS; key "other"
     * returns null.
     */
    public static DisplayStatusCategory fromStatus(final Status status) {
        StateUtils.checkNotNull(status, "DisplayStatusCategory::fromStatus() status cannot be null");

        final StatusCategory category = status.getCategory();
        if (category != null && !TextUtils.isEmpty(category.getKey())) {
            for (final DisplayStatusCategory displayCateogory : DisplayStatusCategory.values()) {
                if (category.getKey().equals(displayCateogory.key)) {
                    return displayCateogory;
                }
            }
        }

        return null;
    }
}
