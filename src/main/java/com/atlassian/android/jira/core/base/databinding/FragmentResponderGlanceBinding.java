/*
 * Binds the responder glance layout and exposes its add-responder row, provision-state icon and
 * text, responder list, loading spinner and toolbar as typed fields. The inflate overloads build
 * the tree from fragment_responder_glance and pass its root to bind. bind looks up each child by
 * id once and passes them all to the private constructor. bind also works on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout that holds every required id. The fields
 * are final, so the binding never changes which views it holds.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class FragmentResponderGlanceBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. Unlike some sibling bindings, this
   * one has no public field that aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addResponderLayout;

  @NonNull
  public final SecureTextView addResponderTv;

  @NonNull
  public final ImageView provisionStateIv;

  @NonNull
  public final SecureTextView provisionStateTv;

  @NonNull
  public final RecyclerView responderRv;

  @NonNull
  public final ProgressBar respondersLoadPb;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor only stores what bind has already found and checked, so it does no lookups and
   * no null checks of its own.
   */
  private FragmentResponderGlanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addResponderLayout, @NonNull SecureTextView addResponderTv,
      @NonNull ImageView provisionStateIv, @NonNull SecureTextView provisionStateTv,
      @NonNull RecyclerView responderRv, @NonNull ProgressBar respondersLoadPb,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addResponderLayout = addResponderLayout;
    this.addResponderTv = addResponderTv;
    this.provisionStateIv = provisionStateIv;
    this.provisionStateTv = provisionStateTv;
    this.responderRv = responderRv;
    this.respondersLoadPb = respondersLoadPb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResponderGlanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is left detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResponderGlanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches. Attaching is done by hand below so that
    // bind always receives the layout root itself, whether or not attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_responder_glance, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true. A null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResponderGlanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_responder_layout;
      // The lookup searches below the root, not the root itself. A found view of the wrong class
      // throws ClassCastException at this assignment, because the type is taken from the variable.
      ConstraintLayout addResponderLayout = ViewBindings.findChildViewById(rootView, id);
      if (addResponderLayout == null) {
        break missingId;
      }

      id = R.id.add_responder_tv;
      SecureTextView addResponderTv = ViewBindings.findChildViewById(rootView, id);
      if (addResponderTv == null) {
        break missingId;
      }

      id = R.id.provision_state_iv;
      ImageView provisionStateIv = ViewBindings.findChildViewById(rootView, id);
      if (provisionStateIv == null) {
        break missingId;
      }

      id = R.id.provision_state_tv;
      SecureTextView provisionStateTv = ViewBindings.findChildViewById(rootView, id);
      if (provisionStateTv == null) {
        break missingId;
      }

      id = R.id.responder_rv;
      RecyclerView responderRv = ViewBindings.findChildViewById(rootView, id);
      if (responderRv == null) {
        break missingId;
      }

      id = R.id.responders_load_pb;
      ProgressBar respondersLoadPb = ViewBindings.findChildViewById(rootView, id);
      if (respondersLoadPb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven lookups have passed by this point. The only remaining failure is a root that is
      // not a ConstraintLayout, which throws ClassCastException.
      return new FragmentResponderGlanceBinding((ConstraintLayout) rootView, addResponderLayout,
          addResponderTv, provisionStateIv, provisionStateTv, responderRv, respondersLoadPb,
          toolbar);
    }
    // Checks run in field order, so the first absent id wins. For example, if only
    // responders_load_pb is missing, every earlier lookup succeeds and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
