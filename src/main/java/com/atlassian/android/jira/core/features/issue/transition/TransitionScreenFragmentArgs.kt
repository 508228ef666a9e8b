/*
 * Converts the transition screen's navigation arguments between a typed data class and two Android
 * containers, Bundle and SavedStateHandle. It uses the string keys issueId, transitionId,
 * requestKey and rank. The companion's readers check each required key and throw
 * IllegalArgumentException when one is missing or holds null. Rank is optional and falls back to
 * null. Each to-method writes the same keys, so toBundle pairs with fromBundle and
 * toSavedStateHandle pairs with fromSavedStateHandle.
 */
package com.atlassian.android.jira.core.features.issue.transition

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import java.io.Serializable

/** A class for saving and loading transition screen arguments. */
data class TransitionScreenFragmentArgs(
  val issueId: Long,
  val transitionId: Long,
  val requestKey: String,
  val rank: Rank? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransitionScreenFragmentArgs {
      // contains is checked before get, so a missing key and a stored null fail with different
      // messages.
      if (!savedStateHandle.contains("issueId")) {
        throw IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue")
      }
      val issueId = savedStateHandle.get<Long>("issueId") ?: throw IllegalArgumentException("Argument \"issueId\" of type long does not support null values")
      if (!savedStateHandle.contains("transitionId")) {
        throw IllegalArgumentException("Required argument \"transitionId\" is missing and does not have an android:defaultValue")
      }
      val transitionId = savedStateHandle.get<Long>("transitionId") ?: throw IllegalArgumentException("Argument \"transitionId\" of type long does not support null values")
      val rank : Rank?
      if (savedStateHandle.contains("rank")) {
        // The Rank type check runs only when a rank entry exists, so a missing rank becomes null
        // without any check.
        if (Parcelable::class.java.isAssignableFrom(Rank::class.java) ||
          Serializable::class.java.isAssignableFrom(Rank::class.java)) {
          rank = savedStateHandle["rank"]
        } else {
          throw UnsupportedOperationException(Rank::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        rank = null
      }
      if (!savedStateHandle.contains("requestKey")) {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val requestKey = savedStateHandle.get<String>("requestKey") ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
      // The values are read in the order issueId, transitionId, rank, requestKey, but the
      // constructor takes requestKey third and rank last.
      return TransitionScreenFragmentArgs(issueId, transitionId, requestKey, rank)
    }

    @JvmStatic
    fun fromBundle(bundle: Bundle): TransitionScreenFragmentArgs {
      // The class loader is set before any get, so Parcelable or Serializable values such as rank
      // are unmarshalled with the loader that can see this module's classes.
      bundle.classLoader = TransitionScreenFragmentArgs::class.java.classLoader
      val __issueId : Long
      if (bundle.containsKey("issueId")) {
        // getLong returns 0 for an absent key, which is why containsKey comes first: a missing id
        // fails instead of silently becoming 0.
        __issueId = bundle.getLong("issueId")
      } else {
        throw IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue")
      }
      val __transitionId : Long
      if (bundle.containsKey("transitionId")) {
        __transitionId = bundle.getLong("transitionId")
      } else {
        throw IllegalArgumentException("Required argument \"transitionId\" is missing and does not have an android:defaultValue")
      }
      val __rank : Rank?
      if (bundle.containsKey("rank")) {
        if (Parcelable::class.java.isAssignableFrom(Rank::class.java) ||
          Serializable::class.java.isAssignableFrom(Rank::class.java)) {
          __rank = bundle.get("rank") as Rank?
        } else {
          throw UnsupportedOperationException(Rank::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __rank = null
      }
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        // getString gives null both for an explicit null and for a value of another type, so
        // either case is rejected just below.
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      // For a bundle holding issueId 10, transitionId 31 and requestKey "k" but no rank, this
      // returns args(10, 31, "k", null).
      return TransitionScreenFragmentArgs(__issueId, __transitionId, __requestKey, __rank)
    }
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["issueId"] = this.issueId
    result["transitionId"] = this.transitionId
    // Parcelable is chosen over Serializable when Rank implements both. If it implements neither,
    // no rank key is written, and fromSavedStateHandle then yields a null rank.
    if (Parcelable::class.java.isAssignableFrom(Rank::class.java)) {
      result["rank"] = this.rank as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(Rank::class.java)) {
      result["rank"] = this.rank as Serializable?
    }
    result["requestKey"] = this.requestKey
    return result
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("issueId", this.issueId)
    result.putLong("transitionId", this.transitionId)
    // This is the same choice as in toSavedStateHandle. A null rank is still stored under its key,
    // so fromBundle finds the key and reads null.
    if (Parcelable::class.java.isAssignableFrom(Rank::class.java)) {
      result.putParcelable("rank", this.rank as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Rank::class.java)) {
      result.putSerializable("rank", this.rank as Serializable?)
    }
    result.putString("requestKey", this.requestKey)
    return result
  }
}
