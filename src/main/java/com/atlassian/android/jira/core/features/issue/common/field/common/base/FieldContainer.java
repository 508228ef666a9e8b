/*
 * Lets a field type choose its view per ViewInfo state through one bind method each for loading,
 * viewing, editing and error. Each bind call receives the FieldView, its IssueField, the
 * EditRequest and a creating flag. Implementations also expose the active view and edit anchor,
 * accept a new active view, and receive ValidationResult changes.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest;
import com.atlassian.android.jira.core.features.issue.common.data.IssueField;

/**
 * Defines an interface that specific field types can implement to change its view representation based on
 * the {@link ViewInfo}.
 */
public interface FieldContainer {

    void initContainer(@NonNull FieldView self);

    /**
     * The EditRequest parameter carries no nullness annotation here, unlike the FieldView and
     * IssueField.
     */
    void bindAsLoading(@NonNull FieldView self, @NonNull IssueField issueField, EditRequest request, boolean isCreate);

    void bindAsViewing(@NonNull FieldView self, @NonNull IssueField issueField, EditRequest request, boolean isCreating);

    void bindAsEditing(@NonNull FieldView self, @NonNull IssueField issueField, EditRequest request, boolean isCreating);

    /**
     * Only the error binding receives the Throwable that caused the failure.
     */
    void bindAsError(@NonNull FieldView self, @NonNull IssueField issueField, EditRequest request, Throwable error, boolean isCreating);

    View getActiveView();

    View getEditAnchor();

    void setActiveView(View view);

    void onValidationStateChanged(ValidationResult validationResult);
}
