package com.atlassian.android.jira.core.features.issue.common.field.expand;

import com.atlassian.android.jira.core.features.issue.common.data.IssueField;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo;
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

/**
 * Expand field is used to provide the UI affordance for expanding and collapsing
 * sections granting the ability to display more items in the details display.
 * <p>
 * Items managed by this class should not produce any side effect or change the underlying data.
 * Clicking on the affordance is simply triggering a state in the UI that allows for more data to
 * be displayed or the prior state.
 */
public class ExpandField {


    /**
     * The same key is used whether the field is open or closed, so both states identify the same
     * field.
     */
    public static final String KEY = "com.atlassian.android.jira.core.base:expand";

    public interface ExpandFieldListener {

        void onMoreItemsRequested();

        void onLessItemsRequested();
    }

    /**
     * Differs from closed() only in building the field with isExpanded set to true.
     */
    public static ViewInfo<?> open(ExpandFieldListener listener) {
        final IssueField field = from(true, listener);
        return new ViewInfo<>(
                field,
                ViewInfo.State.VIEWING,
                null,
                null,
                false,
                null,
                null,
                new SimpleCastFieldAccessor<>(IssueFieldType.KnownType.AppExpand.INSTANCE, field));
    }

    public static ViewInfo<?> closed(ExpandFieldListener listener) {
        final IssueField field = from(false, listener);
        return new ViewInfo<>(
                field,
                ViewInfo.State.VIEWING,
                null,
                null,
                false,
                null,
                null,
                new SimpleCastFieldAccessor<>(IssueFieldType.KnownType.AppExpand.INSTANCE, field));
    }

    /**
     * isExpanded is a Boolean but must not be null, because ExpandContent rejects null. The
     * listener may be null.
     */
    public static IssueField from(Boolean isExpanded, ExpandFieldListener listener) {
        return new IssueField.Builder(KEY, IssueFieldType.KnownType.AppExpand.INSTANCE)
                .setContent(new ExpandContent(isExpanded, listener))

                .build();
    }


    public static class ExpandContent {

        //If true, the user has requested to see more items and then we need to display all of them
        private final Boolean isExpanded;

        /**
         * May be null, and hashCode and toString allow for that.
         */
        private final ExpandFieldListener listener;

        public ExpandContent(Boolean isExpanded, ExpandFieldListener listener) {
            this.isExpanded = StateUtils.checkNotNull(isExpanded, "ExpandContent::<init> isExpanded cannot be null");
            this.listener = listener;
        }

        public Boolean isExpanded() {
            return isExpanded;
        }

        public ExpandFieldListener getListener() {
            return listener;
        }

        @Override
        public int hashCode() {
            // Needs no null check, since the constructor rejects a null isExpanded.
            int result = isExpanded.hashCode();
            result = 31 * result + (listener != null ? listener.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ExpandContent{" +
                    "isExpanded=" + isExpanded +
                    ", listener=" + listener +
                    '}';
        }

        @Override
        public boolean equals(Object obj) {
            // Equality is by identity, so two contents built with the same flag and listener are
            // never equal. The hashCode contract still holds because identical objects share a
            // hash.
            return this == obj;
        }
    }


}
