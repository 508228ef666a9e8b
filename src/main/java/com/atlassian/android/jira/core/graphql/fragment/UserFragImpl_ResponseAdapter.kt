/*
 * Reads and writes UserFrag as JSON, with a second adapter for the avatar entries nested inside
 * it. UserFrag's fromJson collects the four string fields by key and passes the avatarUrls array
 * through a chain of wrappers that ends in the AvatarUrl adapter. toJson mirrors this and writes
 * the keys in a fixed order. Both adapters handle only the fields of an object their caller has
 * already opened, and for each avatar entry that caller is the obj() wrapper.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserFragImpl_ResponseAdapter {
  object UserFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.UserFrag> {
    /**
     * Indexes in this list must line up with the when branches in fromJson, where 4 selects
     * avatarUrls.
     */
    val RESPONSE_NAMES: List<String> = listOf(
       "self",
       "accountId",
       "emailAddress",
       "displayName",
       "avatarUrls"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.UserFrag {
      var self: String? = null
      var accountId: String? = null
      var emailAddress: String? = null
      var displayName: String? = null
      // Fields absent from the response stay null, and a repeated key keeps the last value read.
      var avatarUrls: List<com.atlassian.android.jira.core.graphql.fragment.UserFrag.AvatarUrl?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers apply outermost last. The outer nullable() accepts a null array, list()
          // reads each element, the inner nullable() accepts null elements, and obj() opens and
          // closes each element's object around AvatarUrl.fromJson. For example,
          // [{"key":"48x48","value":"u"},null] gives a two-entry list holding
          // AvatarUrl("48x48","u") and null.
          4 -> avatarUrls = AvatarUrl.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.UserFrag(
        self = self,
        accountId = accountId,
        emailAddress = emailAddress,
        displayName = displayName,
        avatarUrls = avatarUrls
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.UserFrag
    ) {
      writer.name("self")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("accountId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("emailAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("avatarUrls")
      // The same chain writes the list, so a null entry is written as JSON null and each avatar is
      // wrapped in its own object.
      AvatarUrl.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.avatarUrls)
    }
  }

  /**
   * Reads and writes the key and value of one avatar entry. It relies on obj() in the chain above
   * to open and close the entry's object.
   */
  object AvatarUrl : Adapter<com.atlassian.android.jira.core.graphql.fragment.UserFrag.AvatarUrl> {
    val RESPONSE_NAMES: List<String> = listOf(
       "key",
       "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.UserFrag.AvatarUrl {
      var key: String? = null
      var value: String? = null
      // The loop stops when selectName gives no index in RESPONSE_NAMES, leaving any unseen key or
      // value null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.UserFrag.AvatarUrl(
        key = key,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.UserFrag.AvatarUrl
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
