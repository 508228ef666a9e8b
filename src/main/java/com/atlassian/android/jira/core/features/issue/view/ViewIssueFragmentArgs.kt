/*
 * Holds the three arguments for the view-issue screen and moves them in and out of a Bundle or a
 * SavedStateHandle under the fixed keys "viewIssueParams", "requestKey" and "homeAs". Both writers
 * and both readers must use these same keys, so a value written by toBundle can be read back by
 * fromBundle. For the two typed values, the storage form is chosen at run time by checking whether
 * the class is Parcelable or Serializable. On read, viewIssueParams and requestKey are required
 * and throw IllegalArgumentException when absent or null, while homeAs falls back to null.
 */
package com.atlassian.android.jira.core.features.issue.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.ui.HomeAs
import java.io.Serializable

/**
 * homeAs is the only optional argument; both readers also yield null for it when its key is
 * missing.
 */
public data class ViewIssueFragmentArgs(
  public val viewIssueParams: ViewIssueParams,
  public val requestKey: String,
  public val homeAs: HomeAs? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable; if it implements neither, the exception is thrown before requestKey or homeAs
    // are written.
    if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
      result.putParcelable("viewIssueParams", this.viewIssueParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
      result.putSerializable("viewIssueParams", this.viewIssueParams as Serializable)
    } else {
      throw UnsupportedOperationException(ViewIssueParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("requestKey", this.requestKey)
    // With no else branch, a HomeAs that is neither Parcelable nor Serializable is left out of the
    // bundle without error, and fromBundle then returns null for it.
    if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java)) {
      // A null homeAs is still written under its key, so on read containsKey is true and the
      // stored null becomes the value.
      result.putParcelable("homeAs", this.homeAs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
      result.putSerializable("homeAs", this.homeAs as Serializable?)
    }
    return result
  }

  /**
   * Follows the same order and key names as toBundle, so fromSavedStateHandle can read what this
   * writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
      result.set("viewIssueParams", this.viewIssueParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
      result.set("viewIssueParams", this.viewIssueParams as Serializable)
    } else {
      throw UnsupportedOperationException(ViewIssueParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("requestKey", this.requestKey)
    if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java)) {
      result.set("homeAs", this.homeAs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
      result.set("homeAs", this.homeAs as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ViewIssueFragmentArgs {
      // Set before any get so that Parcelable values stored in the bundle are rebuilt with this
      // class's loader and can resolve app classes such as ViewIssueParams.
      bundle.classLoader = ViewIssueFragmentArgs::class.java.classLoader
      val __viewIssueParams : ViewIssueParams?
      if (bundle.containsKey("viewIssueParams")) {
        if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
          // The untyped get is cast to ViewIssueParams, so a value of a different type stored
          // under this key throws ClassCastException instead of IllegalArgumentException.
          __viewIssueParams = bundle.get("viewIssueParams") as ViewIssueParams?
        } else {
          throw UnsupportedOperationException(ViewIssueParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected separately from a missing key, giving
        // a distinct message for each case.
        if (__viewIssueParams == null) {
          throw IllegalArgumentException("Argument \"viewIssueParams\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewIssueParams\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __homeAs : HomeAs?
      if (bundle.containsKey("homeAs")) {
        if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java) ||
            Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
          __homeAs = bundle.get("homeAs") as HomeAs?
        } else {
          throw UnsupportedOperationException(HomeAs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __homeAs = null
      }
      return ViewIssueFragmentArgs(__viewIssueParams, __requestKey, __homeAs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewIssueFragmentArgs {
      // Same checks and order as fromBundle; no class loader is set here because the handle
      // already holds the objects themselves.
      val __viewIssueParams : ViewIssueParams?
      if (savedStateHandle.contains("viewIssueParams")) {
        if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
          __viewIssueParams = savedStateHandle.get<ViewIssueParams?>("viewIssueParams")
        } else {
          throw UnsupportedOperationException(ViewIssueParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__viewIssueParams == null) {
          throw IllegalArgumentException("Argument \"viewIssueParams\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewIssueParams\" is missing and does not have an android:defaultValue")
      }
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle.get<String?>("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __homeAs : HomeAs?
      if (savedStateHandle.contains("homeAs")) {
        if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java) ||
            Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
          // The typed get is not checked against the stored value, so a mismatched type surfaces
          // only when the result is used as HomeAs.
          __homeAs = savedStateHandle.get<HomeAs?>("homeAs")
        } else {
          throw UnsupportedOperationException(HomeAs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __homeAs = null
      }
      return ViewIssueFragmentArgs(__viewIssueParams, __requestKey, __homeAs)
    }
  }
}
