/*
 * Holds one field's display state that never changes once built: the IssueField content, current
 * and previous State, EditRequest, error, creating flag, listeners and accessor. Changes go
 * through the with methods, each returning a new instance; withState and withError move the
 * current state into previousState, while withContent and withRequest keep it. The public
 * constructor starts with no previous state. equals and hashCode cover content, both states,
 * request, error and isCreating but ignore the listeners and accessor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest;
import com.atlassian.android.jira.core.features.issue.common.data.IssueField;
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

/**
 * Defines the state of a {@link IssueField} view. This state is used to determine which field
 * view is currently visible to the user and what content it is bound to.
 */
public class ViewInfo<T> {
    public enum State {
        VIEWING, EDITING, LOADING, ERROR
    }

    private final IssueField content;

    private final State state;

    /**
     * Null until withState or withError is called; it records only the state just left, one step
     * back.
     */
    private final State previousState;

    private final EditRequest request;

    private final Throwable error;

    private final boolean isCreating;

    /**
     * May be null; use requireEditListener where a listener must be present.
     */
    private final FieldEditListener editListener;

    /**
     * Stored without a null check, so it may be null despite the private constructor's annotation.
     */
    private final MentionListener mentionListener;

    /**
     * Carries the type parameter T; it is not checked for null and takes no part in equality.
     */
    private final FieldAccessor<T> accessor;

    public ViewInfo(@NonNull IssueField content,
                    @NonNull State state,
                    @Nullable EditRequest request,
                    @Nullable Throwable error,
                    boolean isCreating,
                    @Nullable FieldEditListener editListener,
                    @Nullable MentionListener mentionListener,
                    @NonNull FieldAccessor<T> accessor) {
        // Passes null as previousState, so a freshly built ViewInfo has no history.
        this(content, state, null, request, error, isCreating, editListener, mentionListener, accessor);
    }

    private ViewInfo(@NonNull IssueField content,
                     @NonNull State state,
                     @Nullable State previousState,
                     @Nullable EditRequest request,
                     @Nullable Throwable error,
                     boolean isCreating,
                     @Nullable FieldEditListener editListener,
                     @NonNull MentionListener mentionListener,
                     @NonNull FieldAccessor<T> accessor) {
        // Only content and state are checked here; every other value is stored as given.
        this.content = StateUtils.checkNotNull(content, "ViewInfo::<init> content cannot be null");
        this.state = StateUtils.checkNotNull(state, "ViewInfo::<init> state cannot be null");
        this.previousState = previousState;
        this.request = request;
        this.error = error;
        this.isCreating = isCreating;
        this.editListener = editListener;
        this.mentionListener = mentionListener;
        this.accessor = accessor;
    }

    @NonNull
    public IssueField getContent() {
        return content;
    }

    @NonNull
    public State getState() {
        return state;
    }

    /**
     * @return The previous state of the view.
     */
    @Nullable
    public State getPreviousState() {
        return previousState;
    }

    @Nullable
    public EditRequest getRequest() {
        return request;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    public boolean isCreating() {
        return isCreating;
    }

    public boolean isViewing() {
        return state == State.VIEWING;
    }

    public boolean isEditing() {
        return state == State.EDITING;
    }

    public boolean isLoading() {
        return state == State.LOADING;
    }

    public boolean isError() {
        return state == State.ERROR;
    }

    public FieldEditListener getEditListener() {
        return editListener;
    }

    /**
     * Goes through StateUtils.checkNotNull with this message instead of handing back null.
     */
    public FieldEditListener requireEditListener() {
        return StateUtils.checkNotNull(editListener, "ViewInfo::requireEditListener editListener cannot be null");
    }

    public MentionListener getMentionListener() {
        return mentionListener;
    }

    public FieldAccessor<T> getAccessor() {
        return accessor;
    }

    @NonNull
    public ViewInfo withContent(@NonNull IssueField newContent) {
        StateUtils.checkNotNull(newContent, "ViewInfo::withContent() content cannot be null");
        return new ViewInfo<>(newContent, state, previousState, request, error, isCreating, editListener, mentionListener, accessor);
    }

    /**
     * Computes a new {@link ViewInfo} object based on the current object. The state of
     * the returned object is set to the new state, and the previous state is set to the state
     * of the current object.
     */
    @NonNull
    public ViewInfo<T> withState(@NonNull State newState) {
        StateUtils.checkNotNull(newState, "ViewInfo::withState() newState cannot be null");
        // Example: a VIEWING info given withState(EDITING) yields state EDITING with previousState
        // VIEWING; calling withState(EDITING) again gives previousState EDITING, so VIEWING is no
        // longer recorded.
        return new ViewInfo<>(content, newState, state, request, error, isCreating, editListener, mentionListener, accessor);
    }

    /**
     * Computes a new {@link ViewInfo} object based on the current object. The request of
     * the returned object is set to the new request
     */
    @NonNull
    public ViewInfo<T> withRequest(@Nullable EditRequest newRequest) {
        // Both state and previousState stay as they are; only the request changes.
        return new ViewInfo<>(content, state, previousState, newRequest, error, isCreating, editListener, mentionListener, accessor);
    }

    /**
     * Computes a new {@link ViewInfo} object based on the current object. The error of
     * the returned object is set to the new error
     */
    @NonNull
    public ViewInfo<T> withError(@Nullable Throwable error) {
        // Forces State.ERROR whatever the argument, even null, and moves the current state into
        // previousState; from LOADING the result is ERROR with previousState LOADING.
        return new ViewInfo<>(content, State.ERROR, state, request, error, isCreating, editListener, mentionListener, accessor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ViewInfo viewInfo = (ViewInfo) o;

        // The creating flag and enum states are compared first by value and identity; content is
        // compared without a null check because the constructors require it.
        if (isCreating != viewInfo.isCreating) {
            return false;
        }
        if (state != viewInfo.state) {
            return false;
        }
        if (!content.equals(viewInfo.content)) {
            return false;
        }
        if (previousState != viewInfo.previousState) {
            return false;
        }
        // A null request equals only a null request, and the same rule holds for error.
        if (request != null ? !request.equals(viewInfo.request) : viewInfo.request != null) {
            return false;
        }
        return error != null ? error.equals(viewInfo.error) : viewInfo.error == null;
    }

    @Override
    public int hashCode() {
        // state and content are hashed without null checks, relying on the constructor's checks;
        // listeners and accessor are left out to stay consistent with equals.
        int result = state.hashCode();
        result = 31 * result + content.hashCode();
        result = 31 * result + (previousState != null ? previousState.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (isCreating ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Omits mentionListener and accessor, which also take no part in equality.
        return "ViewInfo{" +
                "state=" + state +
                ", content=" + content +
                ", previousState=" + previousState +
                ", request=" + request +
                ", error=" + error +
                ", isCreating=" + isCreating +
                ", editListener=" + editListener +
                '}';
    }

    /**
     * Register and deregister take the same TypeaheadListener type, so a caller can undo a
     * registration by passing the same instance.
     */
    public interface MentionListener {

        void onRegisterForMentions(@NonNull TypeaheadListener listener);

        void onDeregisterForMentions(@NonNull TypeaheadListener listener);
    }

    /**
     * onCompleteEdit takes ViewInfo<?> while the other two callbacks take raw ViewInfo; each
     * receives the snapshot current at that moment.
     */
    public interface FieldEditListener {

        void onCompleteEdit(@NonNull ViewInfo<?> currentView);

        void onCancelEdit(@NonNull ViewInfo currentView);

        void onIncompleteEdit(@NonNull ViewInfo currentView, boolean forceUpdate);

    }
}
