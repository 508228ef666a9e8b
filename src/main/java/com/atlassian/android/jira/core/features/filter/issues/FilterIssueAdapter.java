/*
 * Turns a list of issues and a Filter into a flat list of RecyclerView rows: issue rows, section
 * headers, a create-issue placeholder and an expand/collapse row. setData clears both item lists,
 * picks a layout from the filter type and then triggers a full refresh. The layout groups by
 * status category, groups by date bucket, or keeps the input order. Done issues older than a day
 * are held in expandItems and are spliced into lineItems only while the expand row is open. Each
 * row's view type decides which view is created and bound. Clicks reach the optional listener.
 */
package com.atlassian.android.jira.core.features.filter.issues;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.android.jira.core.R;
import com.atlassian.android.jira.core.features.filter.data.Filter;
import com.atlassian.android.jira.core.features.filter.presentation.FilterCreateIssueView;
import com.atlassian.android.jira.core.features.filter.presentation.FilterHeaderView;
import com.atlassian.android.jira.core.features.filter.presentation.FilterIssueItemView;
import com.atlassian.android.jira.core.features.filter.presentation.ServiceDeskIssueItemView;
import com.atlassian.android.jira.core.features.issue.common.data.Issue;
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleFieldDescriptor;
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo;
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandField;
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandFieldContainer;
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldDisplay;
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldEditor;
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory;
import com.atlassian.mobilekit.infrastructure.common.CollectionUtils;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * RecyclerView adapter for displaying list of issues grouped by filter criteria
 */
public class FilterIssueAdapter extends RecyclerView.Adapter<FilterIssueAdapter.LineItem.LineItemHolder> implements ExpandField.ExpandFieldListener {
    private static final String TAG = "FilterIssueAdapter";

    /**
     * View-type codes stored in each LineItem; getItemViewType returns them, and
     * onCreateViewHolder and onBindViewHolder switch on them.
     */
    private static final int VIEW_TYPE_ISSUE = 0;
    private static final int VIEW_TYPE_DONE_EXPAND = 1;
    private static final int VIEW_TYPE_HEADER = 2;
    private static final int VIEW_TYPE_CREATE_ISSUE = 3;
    private static final int VIEW_TYPE_SERVICE_DESK_ISSUE = 4;

    /**
     * lineItems is exactly what the RecyclerView shows. expandItems holds Done issues hidden
     * behind the expand row and is never shown on its own.
     */
    private final List<LineItem> lineItems = new ArrayList<>();
    private final List<LineItem> expandItems = new ArrayList<>();

    private final Resources res;
    /**
     * May be null; every callback checks it before calling.
     */
    private FilterIssueActionListener listener;

    /**
     * Null means no row is highlighted; compared against each issue's id while binding.
     */
    private Long selectedIssueId = null;

    @Inject
    public FilterIssueAdapter(Resources res, FilterIssueActionListener listener) {
        StateUtils.checkNotNull(res, "FilterIssueAdapter::FilterIssueAdapter() res cannot be null");
        this.res = res;
        this.listener = listener;
    }

    /**
     * Redraws only when the id really changes. With 5 selected, passing 5 does nothing and passing
     * null clears the selection. With nothing selected, passing null does nothing.
     */
    public void setSelectedIssueId(Long issueId) {
        if (selectedIssueId != null && !selectedIssueId.equals(issueId)) {
            // Old item was deselected
            selectedIssueId = issueId;
            notifyDataSetChanged();
        } else if (issueId != null && !issueId.equals(selectedIssueId)) {
            // New one was selected
            selectedIssueId = issueId;
            notifyDataSetChanged();
        }
    }

    /**
     * Read-only view backed by lineItems, so it reflects later rebuilds rather than a snapshot.
     */
    public List<LineItem> getLineItems() {
        return Collections.unmodifiableList(lineItems);
    }

    @Override public LineItem.LineItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_ISSUE:
                view = new FilterIssueItemView(context);
                break;
            case VIEW_TYPE_SERVICE_DESK_ISSUE:
                view = new ServiceDeskIssueItemView(context);
                break;
            case VIEW_TYPE_DONE_EXPAND:
                // Expand row: a FieldView with no-op display and editor and an
                // ExpandFieldContainer; its open or closed state arrives later as the row's
                // content.
                view = new FieldView(context, new SimpleFieldDescriptor(new NoOpFieldDisplay(), new ExpandFieldContainer(), new NoOpFieldEditor()));
                break;
            case VIEW_TYPE_HEADER:
                view = new FilterHeaderView(context);
                break;
            case VIEW_TYPE_CREATE_ISSUE:
                view = new FilterCreateIssueView(context);
                // The create-issue row carries no per-position data, so its click handler is set
                // once at creation instead of on bind.
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCreateIssueClicked();
                    }
                });
                break;
        }
        return new LineItem.LineItemHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override public void onBindViewHolder(LineItem.LineItemHolder holder, int position) {
        // The holder's view type came from getItemViewType for this position, so the cast of item
        // content below matches the row kind.
        final LineItem item = lineItems.get(position);
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_ISSUE:
                final Issue issue = item.getContent();
                ((FilterIssueItemView) holder.getItemView()).bind(issue, 0);
                // Selection is set on every bind so a recycled view does not keep a previous row's
                // highlight.
                holder.itemView.setSelected(selectedIssueId != null && selectedIssueId.equals(issue.getId()));
                break;
            case VIEW_TYPE_SERVICE_DESK_ISSUE:
                final Issue serviceDeskIssue = item.getContent();
                ((ServiceDeskIssueItemView) holder.getItemView()).bind(serviceDeskIssue, 0);
                holder.itemView.setSelected(selectedIssueId != null && selectedIssueId.equals(serviceDeskIssue.getId()));
                break;
            case VIEW_TYPE_DONE_EXPAND:
                ((FieldView) holder.getItemView()).bind((ViewInfo) item.getContent());
                break;
            case VIEW_TYPE_HEADER:
                ((FilterHeaderView) holder.getItemView()).setText(((Header) item.getContent()).getTitle());
                break;
        }
    }

    @Override public void onViewAttachedToWindow(LineItem.LineItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Issue click handlers are attached on attach and cleared on detach, so detached views
        // hold no listener. The lambda returns Unit.INSTANCE because the view expects a Kotlin
        // function.
        if (holder.getItemViewType() == VIEW_TYPE_ISSUE) {
            ((FilterIssueItemView) holder.getItemView()).setClickListener((issue, hasUpdates, startView) -> {
                if (listener != null) {
                    listener.onIssueItemClicked(issue);
                }
                return Unit.INSTANCE;
            });
        } else if (holder.getItemViewType() == VIEW_TYPE_SERVICE_DESK_ISSUE) {
            ((ServiceDeskIssueItemView) holder.getItemView()).setClickListener((issue, hasUpdates, startView) -> {
                if (listener != null) {
                    listener.onIssueItemClicked(issue);
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override public void onViewDetachedFromWindow(LineItem.LineItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // unbinding click subscription if adapter is detached - either we detached from the list or the list is being scrolled
        if (holder.getItemViewType() == VIEW_TYPE_ISSUE) {
            ((FilterIssueItemView) holder.getItemView()).setClickListener(null);
        } else if (holder.getItemViewType() == VIEW_TYPE_SERVICE_DESK_ISSUE) {
            ((ServiceDeskIssueItemView) holder.getItemView()).setClickListener(null);
        }
    }

    @Override public int getItemCount() {
        return lineItems.size();
    }

    @Override public int getItemViewType(int position) {
        return lineItems.get(position).getViewType();
    }

    @Override public void onMoreItemsRequested() {
        final int lastIndex = lineItems.size() - 1; // by convention ExpandField line will always be last
        // Starting from the closed state, e.g. [DoneHeader, d1, Expand] with expandItems [e1, e2]:
        // lastIndex is 2, so the result is [DoneHeader, d1, e1, e2, Expand] and the expand row
        // stays last.
        final LineItem item = lineItems.get(lastIndex);
        // The same LineItem is reused with new content, which is why LineItem.content is mutable.
        item.setContent(ExpandField.open(this));
        lineItems.removeAll(expandItems);
        lineItems.addAll(lastIndex, expandItems);
        if (listener != null) {
            listener.onMoreIssuesClicked();
        }
        notifyDataSetChanged();
    }

    @Override public void onLessItemsRequested() {
        final int lastIndex = lineItems.size() - 1; // by convention ExpandField line will always be last
        final LineItem item = lineItems.get(lastIndex);
        item.setContent(ExpandField.closed(this));
        // LineItem does not override equals, so removeAll takes out exactly the hidden instances
        // by identity and leaves the expand row last.
        lineItems.removeAll(expandItems);
        notifyDataSetChanged();
    }


    /**
     * Rebuilds from scratch. ASSIGNED groups by status category. The seven recency-style types
     * group by date bucket. CUSTOM, DUE_THIS_WEEK, FAVOURITE, FAVOURITE_AND_CUSTOM and OPEN keep
     * the input order. SERVICE_DESK uses the service desk row.
     */
    public void setData(List<Issue> issues, Filter filter) {
        StateUtils.checkNotNull(issues, "FilterIssueAdapter::setData() issues cannot be null");
        StateUtils.checkNotNull(filter, "FilterIssueAdapter::setData() filter cannot be null");

        // Clearing first also empties expandItems, so hidden issues from a previous filter cannot
        // reappear on expand.
        clearData();
        switch (filter.getType()) {
            case ASSIGNED:
                constructByStatusCategory(issues);
                break;
            case CREATED_RECENTLY:
            case REPORTED:
            case RESOLVED_RECENTLY:
            case ALL:
            case DONE:
            case UPDATED_RECENTLY:
            case VIEWED:
                constructByTime(issues, filter);
                break;
            case CUSTOM:
            case DUE_THIS_WEEK:
            case FAVOURITE:
            case FAVOURITE_AND_CUSTOM:
            case OPEN:
                constructWithoutGrouping(issues);
                break;
            case SERVICE_DESK:
                constructServiceDesk(issues);
                break;
            default:
                throw new IllegalStateException("Filter not supported");
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView; callers other than setData must refresh it themselves.
     */
    public void clearData() {
        lineItems.clear();
        expandItems.clear();
    }

    private void constructByStatusCategory(List<Issue> issues) {
        // Seeded with all four categories so the get() calls below never return null for them.
        final Map<DisplayStatusCategory, List<LineItem>> statusCategoryToLineItemsMap = new HashMap<>(DisplayStatusCategory.values().length);
        statusCategoryToLineItemsMap.put(DisplayStatusCategory.IN_PROGRESS, new ArrayList<>());
        statusCategoryToLineItemsMap.put(DisplayStatusCategory.TO_DO, new ArrayList<>());
        statusCategoryToLineItemsMap.put(DisplayStatusCategory.UNDEFINED, new ArrayList<>());
        statusCategoryToLineItemsMap.put(DisplayStatusCategory.DONE, new ArrayList<>());

        //group all the items by "Status Category"
        for (Issue issue : issues) {
            final DisplayStatusCategory category = DisplayStatusCategory.fromIssue(issue);
            if (category == null) {
                // Issues whose category cannot be derived are left out of the list entirely.
                continue;
            }

            final DateTime resolutionDate = issue.getNullableFieldContent(IssueFieldId.RESOLUTION_DATE, DateTime.class);
            final DateTime lastModifiedDate = issue.getNullableFieldContent(IssueFieldId.UPDATED, DateTime.class);

            // A Done issue resolved, or failing that updated, more than 24 hours ago goes to
            // expandItems instead of the visible Done group.
            if (category == DisplayStatusCategory.DONE && resolvedBeforeYesterday(resolutionDate, lastModifiedDate)) {
                expandItems.add(new LineItem(VIEW_TYPE_ISSUE, issue));
            } else {
                statusCategoryToLineItemsMap.get(category).add(new LineItem(VIEW_TYPE_ISSUE, issue));
            }
        }

        // when there are no open issues, show the create issue item instead
        if (statusCategoryToLineItemsMap.get(DisplayStatusCategory.UNDEFINED).isEmpty() &&
                statusCategoryToLineItemsMap.get(DisplayStatusCategory.TO_DO).isEmpty() &&
                statusCategoryToLineItemsMap.get(DisplayStatusCategory.IN_PROGRESS).isEmpty()) {

            // LineItem rejects null content, so a plain Object stands in as the placeholder's
            // content. Being added first, it sits at the top of the To Do section.
            statusCategoryToLineItemsMap.get(DisplayStatusCategory.TO_DO).add(new LineItem(VIEW_TYPE_CREATE_ISSUE, new Object()));
        }

        final List<LineItem> toDoLineItems = statusCategoryToLineItemsMap.get(DisplayStatusCategory.TO_DO);
        // Undefined-category issues are shown after To Do issues under the To Do header.
        toDoLineItems.addAll(statusCategoryToLineItemsMap.get(DisplayStatusCategory.UNDEFINED));

        //add a header to the line item mappings (if items exist), and then copy the items in
        addLineItemsIfExists(R.string.filter_header_in_progress, statusCategoryToLineItemsMap.get(DisplayStatusCategory.IN_PROGRESS), false);
        addLineItemsIfExists(R.string.filter_header_to_do, toDoLineItems, false);
        // Sections come out in the order In Progress, To Do, Done. The Done header is forced when
        // issues are hidden, so the expand row still sits under it even with no recent Done
        // issues.
        addLineItemsIfExists(R.string.filter_header_done, statusCategoryToLineItemsMap.get(DisplayStatusCategory.DONE), !expandItems.isEmpty());

        //if we have items to add to the done item we'll add the expand button as well
        if (!expandItems.isEmpty()) {
            // Must be the final row, because onMoreItemsRequested and onLessItemsRequested locate
            // it as the last item.
            lineItems.add(new LineItem(VIEW_TYPE_DONE_EXPAND, ExpandField.closed(this)));
        }
    }

    private void constructByTime(List<Issue> issues, Filter type) {
        if (CollectionUtils.isEmpty(issues)) {
            // An empty result shows only the create-issue row, with no headers.
            lineItems.add(new LineItem(VIEW_TYPE_CREATE_ISSUE, new Object()));
            return;
        }
        // LinkedHashMap keeps buckets in first-seen order, so header order follows the order of
        // the input issues. It also accepts the null key used for undated issues.
        Map<String, List<LineItem>> groups = new LinkedHashMap<>();
        // Today's date in the default time zone, shared by every issue so all buckets use one
        // reference.
        LocalDate reference = DateTime.now().toLocalDate();
        for (Issue issue : issues) {
            String header = calculateTimeBox(issue, reference, type);
            List<LineItem> bucket = groups.get(header);
            if (bucket == null) {
                bucket = new ArrayList<>();
                groups.put(header, bucket);
            }
            bucket.add(new LineItem(VIEW_TYPE_ISSUE, issue));
        }

        // now build the complete list of line items
        for (Map.Entry<String, List<LineItem>> group : groups.entrySet()) {
            if (group.getKey() != null) {
                // issues without a date (null header) are added at the bottom below
                lineItems.add(new LineItem(VIEW_TYPE_HEADER, new Header(group.getKey())));
                lineItems.addAll(group.getValue());
            }
        }

        if (groups.containsKey(null)) {
            // Undated issues end up last, with no header above them.
            lineItems.addAll(groups.get(null));
        }
    }

    @SuppressWarnings("ConstantConditions")
    private String calculateTimeBox(Issue issue, LocalDate reference, Filter type) {
        // Picks the date by filter type: created for CREATED_RECENTLY, ALL and REPORTED; updated
        // for UPDATED_RECENTLY, RESOLVED_RECENTLY and DONE; last viewed for VIEWED. These are
        // exactly the types setData sends here.
        LocalDate issueDate = null;
        switch (type.getType()) {
            case CREATED_RECENTLY:
            case ALL:
            case REPORTED:
                final DateTime createdDateTime = issue.getNullableFieldContent(IssueFieldId.CREATED, DateTime.class);
                issueDate = createdDateTime == null ? null : createdDateTime.toLocalDate();
                break;
            case UPDATED_RECENTLY:
            case RESOLVED_RECENTLY:
            case DONE:
                final DateTime updatedDateTime = issue.getNullableFieldContent(IssueFieldId.UPDATED, DateTime.class);
                issueDate = updatedDateTime == null ? null : updatedDateTime.toLocalDate();
                break;
            case VIEWED:
                final DateTime lastViewedDateTime = issue.getNullableFieldContent(IssueFieldId.LAST_VIEWED, DateTime.class);
                issueDate = lastViewedDateTime == null ? null : lastViewedDateTime.toLocalDate();
                break;
            default:
                throw new IllegalStateException("Filter not supported");
        }

        if (issueDate == null) {
            // Reports the gap to the log and returns null, which puts the issue in the headerless
            // group at the bottom.
            Sawyer.safe.wtf(TAG, new IllegalStateException("Target date was null, putting at bottom of list"),
                    "Unexpected error when ordering filter list by %s", type.getType());
            return null;
        }

        // Checks run from the newest bucket down; the first match wins. Dates after today also
        // count as Today.
        if (reference.compareTo(issueDate) == 0 || issueDate.isAfter(reference)) {
            return res.getString(R.string.filter_header_today);
        }

        if (reference.minusDays(1).compareTo(issueDate) == 0) {
            return res.getString(R.string.filter_header_yesterday);
        }

        // Mapping both dates to the Tuesday of their own Monday-to-Sunday week tests whether they
        // share a week. For example, a Thursday reference and the Monday before it reach the same
        // Tuesday, but the Sunday before reaches the previous week's Tuesday.
        if (reference.withDayOfWeek(DateTimeConstants.TUESDAY).compareTo(issueDate.withDayOfWeek(DateTimeConstants.TUESDAY)) == 0) {
            return res.getString(R.string.filter_header_week);
        }

        // Reached only for dates earlier in the same calendar month but not in the current week.
        if (reference.getYear() == issueDate.getYear() && reference.getMonthOfYear() == issueDate.getMonthOfYear()) {
            return res.getString(R.string.filter_header_month);
        }

        if (reference.getYear() == issueDate.getYear()) {
            // Older dates in the current year are headed by the full month name; earlier years add
            // the year.
            return issueDate.toString("MMMM");
        }
        return issueDate.toString("MMMM YYYY");
    }

    /**
     * No placeholder here: an empty issue list produces no rows at all.
     */
    private void constructWithoutGrouping(List<Issue> issues) {
        for (Issue issue : issues) {
            lineItems.add(new LineItem(VIEW_TYPE_ISSUE, issue));
        }
    }

    private void constructServiceDesk(List<Issue> issues) {
        for (Issue issue : issues) {
            lineItems.add(new LineItem(VIEW_TYPE_SERVICE_DESK_ISSUE, issue));
        }
    }

    /**
     * Uses elapsed milliseconds rather than calendar days: an issue resolved 30 hours ago exceeds
     * MILLIS_PER_DAY and returns true, while one resolved 20 hours ago returns false. With neither
     * date present the issue stays visible.
     */
    private boolean resolvedBeforeYesterday(DateTime resolved, DateTime lastModifiedDate) {
        final DateTime now = DateTime.now();
        if (resolved != null) {
            return now.getMillis() - resolved.getMillis() > DateTimeConstants.MILLIS_PER_DAY;
        } else if (lastModifiedDate != null) {
            return now.getMillis() - lastModifiedDate.getMillis() > DateTimeConstants.MILLIS_PER_DAY;
        } else {
            return false;
        }
    }

    /**
     * The parameter shadows the field, so this.lineItems is the target list. forceHeader adds the
     * header even when the section is empty.
     */
    private void addLineItemsIfExists(int headerStringId, List<LineItem> lineItems, boolean forceHeader) {
        boolean hasItems = !CollectionUtils.isEmpty(lineItems);
        if (forceHeader || hasItems) {
            this.lineItems.add(new LineItem(VIEW_TYPE_HEADER, new Header(res.getString(headerStringId))));
        }

        if (hasItems) {
            this.lineItems.addAll(lineItems);
        }
    }

    /**
     * One RecyclerView row: a fixed view type plus non-null content whose runtime class depends on
     * the view type, either Issue, Header, an ExpandField state or a placeholder Object.
     */
    public static class LineItem {
        private final int viewType;
        private Object content;


        public LineItem(int viewType, Object content) {
            StateUtils.checkNotNull(content, "LineItem::<init> content cannot be null");
            this.viewType = viewType;
            this.content = content;
        }

        public int getViewType() {
            return viewType;
        }

        /**
         * Unchecked cast: asking for the wrong type fails with ClassCastException where the caller
         * assigns the result.
         */
        @SuppressWarnings("unchecked")
        public <T> T getContent() {
            return (T) content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        @Override public String toString() {
            return "LineItem{" +
                    "viewType=" + viewType +
                    ", content=" + content +
                    '}';
        }

        /**
         * Plain holder whose getItemView casts the stored view to whatever type the caller expects
         * for its view type.
         */
        public static class LineItemHolder extends RecyclerView.ViewHolder {
            public LineItemHolder(View itemView) {
                super(itemView);
            }

            @SuppressWarnings("unchecked")
            public <V> V getItemView() {
                return (V) itemView;
            }
        }
    }

    /**
     * Wraps a header title so header rows can be told apart from other row content.
     */
    private static class Header {
        private final String title;

        public Header(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Callbacks for create-issue taps, expanding hidden Done issues and tapping an issue row.
     */
    public interface FilterIssueActionListener {
        void onCreateIssueClicked();

        void onMoreIssuesClicked();

        void onIssueItemClicked(Issue issue);
    }
}
