/*
 * Holds the three arguments of the issue panel destination and converts them to and from a Bundle
 * or a SavedStateHandle under the keys viewIssueParams, homeAs and requestKey. For both object
 * arguments, the writers choose Parcelable or Serializable storage by checking the declared class,
 * so the branch is the same on every call. They throw UnsupportedOperationException if the class
 * is neither. The readers require every key to be present and non-null, throwing
 * IllegalArgumentException otherwise, and a bundle from toBundle carries every key fromBundle
 * requires.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.infrastructure.ui.HomeAs
import java.io.Serializable

/**
 * All three fields are non-null, and both readers below enforce this on input too.
 */
data class IssuePanelFragmentArgs(
    val viewIssueParams: ViewIssueParams,
    val homeAs: HomeAs,
    val requestKey: String
) : NavArgs {
    /**
     * Builds a fresh Bundle whose keys must match the ones fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so it takes the same branch each time;
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
            result.putParcelable("viewIssueParams", this.viewIssueParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
            result.putSerializable("viewIssueParams", this.viewIssueParams as Serializable)
        } else {
            // Reached only if ViewIssueParams implements neither interface; the same rule applies
            // to HomeAs below.
            throw UnsupportedOperationException(ViewIssueParams::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java)) {
            result.putParcelable("homeAs", this.homeAs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
            result.putSerializable("homeAs", this.homeAs as Serializable)
        } else {
            throw UnsupportedOperationException(HomeAs::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A String needs no type check and is stored directly.
        result.putString("requestKey", this.requestKey)
        return result
    }

    /**
     * Uses the same keys and type rules as toBundle, but writes into a SavedStateHandle through
     * its generic set.
     */
    @SuppressLint("UnsafeNewApiCall")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
            result.set("viewIssueParams", this.viewIssueParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
            result.set("viewIssueParams", this.viewIssueParams as Serializable)
        } else {
            throw UnsupportedOperationException(ViewIssueParams::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java)) {
            result.set("homeAs", this.homeAs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
            result.set("homeAs", this.homeAs as Serializable)
        } else {
            throw UnsupportedOperationException(HomeAs::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("requestKey", this.requestKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IssuePanelFragmentArgs {
            // Sets the class loader so Parcelable and Serializable values of app classes can be
            // unmarshalled when the bundle came through a parcel.
            bundle.classLoader = IssuePanelFragmentArgs::class.java.classLoader
            val __viewIssueParams : ViewIssueParams?
            if (bundle.containsKey("viewIssueParams")) {
                // Either interface allows the generic get plus a cast; a stored value of another
                // type fails the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
                    __viewIssueParams = bundle.get("viewIssueParams") as ViewIssueParams?
                } else {
                    throw UnsupportedOperationException(ViewIssueParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, but with
                // its own message.
                if (__viewIssueParams == null) {
                    throw IllegalArgumentException("""Argument "viewIssueParams" is marked as non-null but was passed a null value.""")
                }
            } else {
                // There is no default value, so a missing key always throws.
                throw IllegalArgumentException("Required argument \"viewIssueParams\" is missing and does not have an android:defaultValue")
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
                if (__homeAs == null) {
                    throw IllegalArgumentException("""Argument "homeAs" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"homeAs\" is missing and does not have an android:defaultValue")
            }
            val __requestKey : String?
            if (bundle.containsKey("requestKey")) {
                // getString returns null for a stored null, and Bundle also returns null when the
                // value under the key is not a String; both cases throw below.
                __requestKey = bundle.getString("requestKey")
                if (__requestKey == null) {
                    throw IllegalArgumentException("""Argument "requestKey" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all three values have passed their presence and null checks.
            return IssuePanelFragmentArgs(__viewIssueParams, __homeAs, __requestKey)
        }

        /**
         * Mirrors fromBundle with the same keys, checks and exceptions, reading from a
         * SavedStateHandle, where the typed get takes the place of the cast.
         */
        @JvmStatic
        @SuppressLint("UnsafeNewApiCall")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IssuePanelFragmentArgs {
            val __viewIssueParams : ViewIssueParams?
            if (savedStateHandle.contains("viewIssueParams")) {
                if (Parcelable::class.java.isAssignableFrom(ViewIssueParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ViewIssueParams::class.java)) {
                    __viewIssueParams = savedStateHandle.get("viewIssueParams")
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
            val __homeAs : HomeAs?
            if (savedStateHandle.contains("homeAs")) {
                if (Parcelable::class.java.isAssignableFrom(HomeAs::class.java) ||
                        Serializable::class.java.isAssignableFrom(HomeAs::class.java)) {
                    __homeAs = savedStateHandle.get("homeAs")
                } else {
                    throw UnsupportedOperationException(HomeAs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__homeAs == null) {
                    throw IllegalArgumentException("Argument \"homeAs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"homeAs\" is missing and does not have an android:defaultValue")
            }
            val __requestKey : String?
            if (savedStateHandle.contains("requestKey")) {
                // The index operator is the same typed get used for the other two keys.
                __requestKey = savedStateHandle["requestKey"]
                if (__requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            return IssuePanelFragmentArgs(__viewIssueParams, __homeAs, __requestKey)
        }
    }
}
