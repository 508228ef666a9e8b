/*
 * Carries the values for creating or updating a worklog: a comment, a start time, and time spent
 * either as seconds or as a string. Instances come only through Builder, whose build() refuses to
 * let both time forms be set. Any field may be null, and equality and hashing treat nulls field by
 * field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data;

import org.joda.time.DateTime;

/**
 * Parameter object which conveys any of the meaningful params for creating or updating a worklog
 */
public class WorklogEditParams {

    private final String comment;

    private final DateTime started;

    /**
     * At most one of timeSpentSeconds and timeSpent is set; the builder rejects both being set.
     */
    private final Long timeSpentSeconds;

    private final String timeSpent;

    /**
     * The constructor is private so that every instance passes through the check in
     * Builder.build().
     */
    private WorklogEditParams(
            String comment,
            DateTime started,
            Long timeSpentSeconds,
            String timeSpent) {
        this.comment = comment;
        this.started = started;
        this.timeSpentSeconds = timeSpentSeconds;
        this.timeSpent = timeSpent;
    }

    public String getComment() {
        return comment;
    }

    public DateTime getStarted() {
        return started;
    }

    public Long getTimeSpentSeconds() {
        return timeSpentSeconds;
    }

    public String getTimeSpent() {
        return timeSpent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorklogEditParams that = (WorklogEditParams) o;

        // Each field is compared null-safely, so two null values match and a null never matches a
        // non-null value.
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
        if (started != null ? !started.equals(that.started) : that.started != null)
            return false;
        if (timeSpentSeconds != null ? !timeSpentSeconds.equals(that.timeSpentSeconds) : that.timeSpentSeconds != null)
            return false;
        return timeSpent != null ? timeSpent.equals(that.timeSpent) : that.timeSpent == null;

    }

    @Override
    public int hashCode() {
        // Example: with every field null, each step adds 31*result + 0, so the hash is 0.
        int result = comment != null ? comment.hashCode() : 0;
        result = 31 * result + (started != null ? started.hashCode() : 0);
        result = 31 * result + (timeSpentSeconds != null ? timeSpentSeconds.hashCode() : 0);
        result = 31 * result + (timeSpent != null ? timeSpent.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WorklogEditParams{" +
                "comment='" + comment + '\'' +
                ", started=" + started +
                ", timeSpentSeconds=" + timeSpentSeconds +
                ", timeSpent='" + timeSpent + '\'' +
                '}';
    }

    /**
     * A mutable builder whose setters return itself for chaining. A later call to the same setter
     * overwrites the earlier value, and nothing is checked until build().
     */
    public static class Builder {

        private String comment;

        private DateTime started;

        private Long timeSpentSeconds;

        private String timeSpent;

        public Builder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder setStarted(DateTime started) {
            this.started = started;
            return this;
        }

        /**
         * Passing null here clears seconds that were set earlier, which lets a caller switch to
         * the string form before building.
         */
        public Builder setTimeSpentSeconds(Long timeSpentSeconds) {
            this.timeSpentSeconds = timeSpentSeconds;
            return this;
        }

        public Builder setTimeSpent(String timeSpent) {
            this.timeSpent = timeSpent;
            return this;
        }

        public WorklogEditParams build() {
            // The check runs only at build time, so the order of the setter calls does not matter.
            // Leaving both time values null is accepted and yields params with no time spent.
            if (timeSpent != null && timeSpentSeconds != null) {
                throw new IllegalStateException("timeSpent and timeSpentSeconds can not both be set");
            }

            // The builder is not reset, so calling build again gives a new instance with the
            // builder's current values.
            return new WorklogEditParams(comment, started, timeSpentSeconds, timeSpent);
        }

    }

}
