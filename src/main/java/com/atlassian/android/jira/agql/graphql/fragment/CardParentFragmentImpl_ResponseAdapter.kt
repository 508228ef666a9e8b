/*
 * Converts the JSON for a card's parent to and from CardParentFragment.
 * CardParentFragment.fromJson reads id, key, summary and color itself and passes the cardType
 * object to the CardType adapter, which returns a result nested in the parent. CardType reads
 * __typename, then rewinds so that CardTypeFragmentImpl_ResponseAdapter can read the same object;
 * the two results end up in one nested value. toJson works the other way, writing the names in a
 * fixed order, with the card type fields inside the cardType object.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CardParentFragmentImpl_ResponseAdapter {
    object CardParentFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment> {
        /**
         * The position of each name here is the index that fromJson matches: "id" is 0 and
         * "cardType" is 4. If this list is reordered, the when branches must change to match.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "key",
            "summary",
            "color",
            "cardType"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment {
            var _id: String? = null
            var _key: String? = null
            var _summary: String? = null
            var _color: String? = null
            var _cardType: com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment.CardType? = null
            // Each pass asks selectName for the index of the next field in RESPONSE_NAMES, and any
            // other result ends the loop. Fields may therefore arrive in any order, and any that
            // never arrive stay null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _summary = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _color = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) reads the nested object in buffered form. The CardType adapter
                    // needs this because it rewinds and reads the object twice. nullable() lets a
                    // JSON null produce a null cardType.
                    4 -> _cardType = CardType.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The !! on id, key and summary throws a NullPointerException if any of them was
            // missing from the object. color and cardType may stay null.
            return com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment(
                id = _id!!,
                key = _key!!,
                summary = _summary!!,
                color = _color,
                cardType = _cardType
            )
        }

        /**
         * The names are written in the same order as RESPONSE_NAMES. cardType goes through the
         * same buffered, nullable wrapper as in fromJson, so a null cardType is written as JSON
         * null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("summary")
            StringAdapter.toJson(writer, customScalarAdapters, value.summary)
            writer.name("color")
            StringAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.color)
            writer.name("cardType")
            CardType.obj(true).nullable().toJson(writer, customScalarAdapters,
                    value.cardType)
        }
    }

    object CardType : Adapter<com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment.CardType> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment.CardType {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Once __typename is read, the reader returns to the start of this object so the
            // CardTypeFragment adapter can read its own fields from it. The buffered obj(true)
            // wrapper in CardParentFragment is what makes this rewind possible.
            reader.rewind()
            val cardTypeFragment = CardTypeFragmentImpl_ResponseAdapter.CardTypeFragment.fromJson(reader, customScalarAdapters)
            // __typename is required: if the object had no __typename, the !! throws.
            return com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment.CardType(
                __typename = __typename!!,
                cardTypeFragment = cardTypeFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.CardParentFragment.CardType
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written after __typename into the same JSON object, not a
            // nested one. This matches fromJson, which reads both from one object.
            CardTypeFragmentImpl_ResponseAdapter.CardTypeFragment.toJson(writer, customScalarAdapters, value.cardTypeFragment)
        }
    }
}
