/*
 * Holds the three arguments of the create-issue screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "srcScreen", "createIssueParameters" and "requestKey". toBundle
 * pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle, so key strings changed
 * in a writer must change in its reader too. Every reader throws IllegalArgumentException when a
 * key is absent or holds null, since all three fields are non-null and have no default. The
 * parameters object is stored as Parcelable if its class implements it, otherwise as Serializable,
 * and otherwise conversion throws UnsupportedOperationException.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import java.io.Serializable

data class CreateIssueFragmentArgs(
    val srcScreen: String,
    val createIssueParameters: CreateIssueParameters,
    val requestKey: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("srcScreen", this.srcScreen)
        // The check looks at the class, not the instance, so every call takes the same branch;
        // Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(CreateIssueParameters::class.java)) {
            result.putParcelable("createIssueParameters", this.createIssueParameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreateIssueParameters::class.java)) {
            result.putSerializable("createIssueParameters", this.createIssueParameters as Serializable)
        } else {
            // Reached only if CreateIssueParameters implements neither interface, in which case
            // every call throws before the bundle is returned.
            throw UnsupportedOperationException(CreateIssueParameters::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("requestKey", this.requestKey)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("srcScreen", this.srcScreen)
        if (Parcelable::class.java.isAssignableFrom(CreateIssueParameters::class.java)) {
            // SavedStateHandle accepts a Parcelable value as it is, so only the Serializable
            // branch needs a cast.
            result.set("createIssueParameters", this.createIssueParameters)
        } else if (Serializable::class.java.isAssignableFrom(CreateIssueParameters::class.java)) {
            result.set("createIssueParameters", this.createIssueParameters as Serializable)
        } else {
            throw UnsupportedOperationException(CreateIssueParameters::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("requestKey", this.requestKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateIssueFragmentArgs {
            // The class loader must be set before the first read, so that unparcelling the stored
            // parameters can resolve CreateIssueParameters.
            bundle.classLoader = CreateIssueFragmentArgs::class.java.classLoader
            val `__srcScreen`: String
            if (bundle.containsKey("srcScreen")) {
                // containsKey separates a missing key from a key stored with a null value, so each
                // case throws with its own message.
                `__srcScreen` = bundle.getString("srcScreen") ?:
                        throw IllegalArgumentException("Argument \"srcScreen\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"srcScreen\" is missing and does not have an android:defaultValue")
            }
            val `__createIssueParameters`: CreateIssueParameters?
            if (bundle.containsKey("createIssueParameters")) {
                if (Parcelable::class.java.isAssignableFrom(CreateIssueParameters::class.java)
                        || Serializable::class.java.isAssignableFrom(CreateIssueParameters::class.java)) {
                    // The cast is to the nullable type, so a stored null passes the cast and is
                    // rejected by the explicit null check below with the non-null message.
                    `__createIssueParameters` = bundle.get("createIssueParameters") as CreateIssueParameters?
                } else {
                    throw UnsupportedOperationException(CreateIssueParameters::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (`__createIssueParameters` == null) {
                    throw IllegalArgumentException("Argument \"createIssueParameters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createIssueParameters\" is missing and does not have an android:defaultValue")
            }
            val `__requestKey`: String
            if (bundle.containsKey("requestKey")) {
                `__requestKey` = bundle.getString("requestKey") ?:
                        throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            // All three values are non-null here, because each null or missing case above threw.
            return CreateIssueFragmentArgs(`__srcScreen`, `__createIssueParameters`, `__requestKey`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateIssueFragmentArgs {
            val `__srcScreen`: String
            if (!savedStateHandle.contains("srcScreen")) {
                throw IllegalArgumentException("Required argument \"srcScreen\" is missing and does not have an android:defaultValue")
            } else {
                `__srcScreen` = savedStateHandle.get<String>("srcScreen") ?:
                        throw IllegalArgumentException("Argument \"srcScreen\" is marked as non-null but was passed a null value")
            }
            val `__createIssueParameters`: CreateIssueParameters?
            if (!savedStateHandle.contains("createIssueParameters")) {
                throw IllegalArgumentException("Required argument \"createIssueParameters\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(CreateIssueParameters::class.java)
                        || Serializable::class.java.isAssignableFrom(CreateIssueParameters::class.java)) {
                    // The value comes back as it was set, so a handle filled by toSavedStateHandle
                    // yields the same parameters object type.
                    `__createIssueParameters` = savedStateHandle.get<CreateIssueParameters?>("createIssueParameters")
                } else {
                    throw UnsupportedOperationException(CreateIssueParameters::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (`__createIssueParameters` == null) {
                    throw IllegalArgumentException("Argument \"createIssueParameters\" is marked as non-null but was passed a null value")
                }
            }
            val `__requestKey`: String
            if (!savedStateHandle.contains("requestKey")) {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            } else {
                `__requestKey` = savedStateHandle.get<String>("requestKey") ?:
                        throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
            }
            return CreateIssueFragmentArgs(`__srcScreen`, `__createIssueParameters`, `__requestKey`)
        }
    }
}
