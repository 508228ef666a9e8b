/*
 * Binds the stakeholder glance layout and gives typed access to its add-stakeholder row and label,
 * notification bell icon, stakeholder list, loading spinner and toolbar. Either inflate overload
 * builds the tree from fragment_stakeholder_glance and then calls bind. bind resolves all six
 * children by id, in declaration order, before it constructs anything. If any child is absent, no
 * binding is returned and a NullPointerException naming that child is thrown instead. All fields
 * are final and set once.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentStakeholderGlanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addStakeholderLayout;

  @NonNull
  public final SecureTextView addStakeholderTv;

  /**
   * The bell is typed as AppCompatImageView, so the view behind notification_bell_iv must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView notificationBellIv;

  @NonNull
  public final RecyclerView stakeholderRv;

  @NonNull
  public final ProgressBar stakeholdersLoadPb;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so every instance comes through bind and holds only non-null
   * views.
   */
  private FragmentStakeholderGlanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addStakeholderLayout, @NonNull SecureTextView addStakeholderTv,
      @NonNull AppCompatImageView notificationBellIv, @NonNull RecyclerView stakeholderRv,
      @NonNull ProgressBar stakeholdersLoadPb, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addStakeholderLayout = addStakeholderLayout;
    this.addStakeholderTv = addStakeholderTv;
    this.notificationBellIv = notificationBellIv;
    this.stakeholderRv = stakeholderRv;
    this.stakeholdersLoadPb = stakeholdersLoadPb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStakeholderGlanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStakeholderGlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView below keeps bind working on the layout root in
    // both cases.
    View root = inflater.inflate(R.layout.fragment_stakeholder_glance, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStakeholderGlanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_stakeholder_layout;
      // Each lookup stores its id in id before searching, so a break always leaves id naming the
      // view that was not found.
      ConstraintLayout addStakeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (addStakeholderLayout == null) {
        break missingId;
      }

      id = R.id.add_stakeholder_tv;
      SecureTextView addStakeholderTv = ViewBindings.findChildViewById(rootView, id);
      if (addStakeholderTv == null) {
        break missingId;
      }

      id = R.id.notification_bell_iv;
      AppCompatImageView notificationBellIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationBellIv == null) {
        break missingId;
      }

      id = R.id.stakeholder_rv;
      RecyclerView stakeholderRv = ViewBindings.findChildViewById(rootView, id);
      if (stakeholderRv == null) {
        break missingId;
      }

      id = R.id.stakeholders_load_pb;
      ProgressBar stakeholdersLoadPb = ViewBindings.findChildViewById(rootView, id);
      if (stakeholdersLoadPb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException after
      // all six children were found.
      return new FragmentStakeholderGlanceBinding((ConstraintLayout) rootView,
          addStakeholderLayout, addStakeholderTv, notificationBellIv, stakeholderRv,
          stakeholdersLoadPb, toolbar);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. For
    // example, a missing toolbar is reported by its toolbar id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
