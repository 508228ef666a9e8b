/*
 * Converts the approval-user fragment between Apollo JSON streams and its Kotlin data class. Each
 * of its three fields is read and written as a nullable string. fromJson matches incoming keys
 * against RESPONSE_NAMES, and toJson writes the same three names in a fixed order.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AllActivityApprovalUserFragmentImpl_ResponseAdapter {
    object AllActivityApprovalUserFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalUserFragment> {
        /**
         * Order matters because selectName returns an index into this list, and the when branches
         * in fromJson map index 0, 1 and 2 to accountId, avatarUrl and displayName.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "accountId",
                "avatarUrl",
                "displayName"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalUserFragment {
            var _accountId: kotlin.String? = null
            var _avatarUrl: kotlin.String? = null
            var _displayName: kotlin.String? = null
            // Any selectName result other than 0, 1 or 2 ends the loop, so a key that never
            // appears leaves its field null instead of raising an error.
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The nullable adapter accepts a JSON null here as well as a string.
                    0 -> _accountId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _avatarUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalUserFragment(
                    accountId = _accountId,
                    avatarUrl = _avatarUrl,
                    displayName = _displayName
            )
        }

        /**
         * Only name/value pairs are written here, so the caller must already have opened the
         * enclosing JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalUserFragment) {
            writer.name("accountId")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
            writer.name("avatarUrl")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
            writer.name("displayName")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        }
    }
}
