/*
 * Holds typed references to the four text views of the activity_debug layout and to its
 * LinearLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each view by ID in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find. The views are final and set once by the private constructor, so instances come
 * only from bind.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureTextView featureFlags;

  @NonNull
  public final SecureTextView featureFlagsFx3AnonymousAccount;

  @NonNull
  public final SecureTextView featureFlagsFx3CurrentAccount;

  @NonNull
  public final SecureTextView logoutExcept;

  private ActivityDebugBinding(@NonNull LinearLayout rootView,
      @NonNull SecureTextView featureFlags, @NonNull SecureTextView featureFlagsFx3AnonymousAccount,
      @NonNull SecureTextView featureFlagsFx3CurrentAccount,
      @NonNull SecureTextView logoutExcept) {
    this.rootView = rootView;
    this.featureFlags = featureFlags;
    this.featureFlagsFx3AnonymousAccount = featureFlagsFx3AnonymousAccount;
    this.featureFlagsFx3CurrentAccount = featureFlagsFx3CurrentAccount;
    this.logoutExcept = logoutExcept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and its XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so attaching is done by addView below and inflate returns the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.featureFlags;
      SecureTextView featureFlags = ViewBindings.findChildViewById(rootView, id);
      if (featureFlags == null) {
        break missingId;
      }

      id = R.id.featureFlagsFx3AnonymousAccount;
      SecureTextView featureFlagsFx3AnonymousAccount = ViewBindings.findChildViewById(rootView, id);
      if (featureFlagsFx3AnonymousAccount == null) {
        break missingId;
      }

      id = R.id.featureFlagsFx3CurrentAccount;
      SecureTextView featureFlagsFx3CurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (featureFlagsFx3CurrentAccount == null) {
        break missingId;
      }

      id = R.id.logoutExcept;
      SecureTextView logoutExcept = ViewBindings.findChildViewById(rootView, id);
      if (logoutExcept == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityDebugBinding((LinearLayout) rootView, featureFlags,
          featureFlagsFx3AnonymousAccount, featureFlagsFx3CurrentAccount, logoutExcept);
    }
    // Converts the numeric ID to its resource name, for example package:id/logoutExcept, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
