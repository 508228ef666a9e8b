/*
 * Binds the search dialog layout: a title, a search field, a results list, a loading section and
 * four empty-state views. Callers inflate through either inflate method or pass a ready tree to
 * bind, and both routes reach bind. bind looks the nine children up in declaration order. The
 * instance is built only when every lookup returns a view; otherwise a NullPointerException names
 * the first id not found.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureSearchView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * The constructor is private and called only at the end of bind, so no field of an instance is
 * null.
 */
public final class FragmentDialogSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four EmptyStateView fields. Each is found by its own id, so their order in bind decides
   * which one is reported when several are missing.
   */
  @NonNull
  public final EmptyStateView errorEsv;

  @NonNull
  public final SecureTextView loadingTv;

  /**
   * loadingTv is looked up from the root, not from this view, so bind does not require it to sit
   * inside loadingV.
   */
  @NonNull
  public final LinearLayout loadingV;

  @NonNull
  public final EmptyStateView noRecentsEsv;

  @NonNull
  public final EmptyStateView noResultsEsv;

  @NonNull
  public final RecyclerView pickerRv;

  @NonNull
  public final EmptyStateView searchNoRecentsEsv;

  @NonNull
  public final SecureSearchView searchSv;

  @NonNull
  public final SecureTextView titleTv;

  /**
   * Only assigns the fields; all checks happen in bind.
   */
  private FragmentDialogSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateView errorEsv, @NonNull SecureTextView loadingTv,
      @NonNull LinearLayout loadingV, @NonNull EmptyStateView noRecentsEsv,
      @NonNull EmptyStateView noResultsEsv, @NonNull RecyclerView pickerRv,
      @NonNull EmptyStateView searchNoRecentsEsv, @NonNull SecureSearchView searchSv,
      @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.errorEsv = errorEsv;
    this.loadingTv = loadingTv;
    this.loadingV = loadingV;
    this.noRecentsEsv = noRecentsEsv;
    this.noResultsEsv = noResultsEsv;
    this.pickerRv = pickerRv;
    this.searchNoRecentsEsv = searchNoRecentsEsv;
    this.searchSv = searchSv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentDialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always gets false. The add is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a LinearLayout. The cast happens only at the return, after all
   * nine lookups.
   */
  @NonNull
  public static FragmentDialogSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id first, so after a break id is the missing one. For example, with only
    // searchSv absent, the seven earlier lookups pass and the message names searchSv.
    missingId: {
      id = R.id.errorEsv;
      EmptyStateView errorEsv = ViewBindings.findChildViewById(rootView, id);
      if (errorEsv == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      SecureTextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.loadingV;
      LinearLayout loadingV = ViewBindings.findChildViewById(rootView, id);
      if (loadingV == null) {
        break missingId;
      }

      id = R.id.noRecentsEsv;
      EmptyStateView noRecentsEsv = ViewBindings.findChildViewById(rootView, id);
      if (noRecentsEsv == null) {
        break missingId;
      }

      id = R.id.noResultsEsv;
      EmptyStateView noResultsEsv = ViewBindings.findChildViewById(rootView, id);
      if (noResultsEsv == null) {
        break missingId;
      }

      id = R.id.pickerRv;
      // The view at this id must be a RecyclerView, or the assignment fails with
      // ClassCastException.
      RecyclerView pickerRv = ViewBindings.findChildViewById(rootView, id);
      if (pickerRv == null) {
        break missingId;
      }

      id = R.id.searchNoRecentsEsv;
      EmptyStateView searchNoRecentsEsv = ViewBindings.findChildViewById(rootView, id);
      if (searchNoRecentsEsv == null) {
        break missingId;
      }

      id = R.id.searchSv;
      SecureSearchView searchSv = ViewBindings.findChildViewById(rootView, id);
      if (searchSv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after the last lookup, titleTv, returns a view.
      return new FragmentDialogSearchBinding((LinearLayout) rootView, errorEsv, loadingTv, loadingV,
          noRecentsEsv, noResultsEsv, pickerRv, searchNoRecentsEsv, searchSv, titleTv);
    }
    // getResourceName resolves the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
