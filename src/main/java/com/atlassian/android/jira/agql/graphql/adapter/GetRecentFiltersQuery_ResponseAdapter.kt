/*
 * Converts the JSON response of the recent-filters query into GetRecentFiltersQuery model objects,
 * and converts those objects back to JSON. Parsing goes from Data ("jira") to Jira ("recentItems")
 * to RecentItems, which holds a nullable list of nullable Edge values. Each Edge holds a nullable
 * Node, and Node picks the system-filter or custom-filter fragment adapter by reading __typename;
 * Owner is nested under the custom filter. Each fromJson loops over selectName against its
 * RESPONSE_NAMES, fills local variables and builds the model after the loop ends, while each
 * toJson writes its fields in a fixed order. Node needs a reader it can rewind, so Edge wraps the
 * Node adapter with obj(true).
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.agql.graphql.GetRecentFiltersQuery

object GetRecentFiltersQuery_ResponseAdapter {
  object Data : Adapter<GetRecentFiltersQuery.Data> {
    /**
     * The position of each key in this list is the index that selectName returns for it, so the
     * numbered when branches below depend on this order; every RESPONSE_NAMES list in this object
     * works the same way.
     */
    val RESPONSE_NAMES = listOf("jira")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecentFiltersQuery.Data {
      var jira: GetRecentFiltersQuery.Jira? = null
      while (true) {
        // The else branch ends the loop once selectName reports no further listed key, so a key
        // missing from the response leaves its variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object around the Jira adapter, and nullable() lets an
          // explicit JSON null become a null jira instead of failing.
          0 -> jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecentFiltersQuery.Data(
        jira = jira
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecentFiltersQuery.Data
    ) {
      writer.name("jira")
      // The "jira" key is written even when value.jira is null; the nullable wrapper then emits a
      // JSON null.
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  object Edge : Adapter<GetRecentFiltersQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecentFiltersQuery.Edge {
      var node: GetRecentFiltersQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so that Node.fromJson can call reader.rewind() and
          // read the same object again for each fragment.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecentFiltersQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecentFiltersQuery.Edge
    ) {
      writer.name("node")
      // The same buffered wrapper is used when writing, which keeps both directions consistent.
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Jira : Adapter<GetRecentFiltersQuery.Jira> {
    val RESPONSE_NAMES = listOf("recentItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecentFiltersQuery.Jira {
      var recentItems: GetRecentFiltersQuery.RecentItems? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> recentItems = RecentItems.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecentFiltersQuery.Jira(
        recentItems = recentItems
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecentFiltersQuery.Jira
    ) {
      writer.name("recentItems")
      RecentItems.obj().nullable().toJson(writer, customScalarAdapters, value.recentItems)
    }
  }

  object Node : Adapter<GetRecentFiltersQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecentFiltersQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is taken in this pass; the fragment adapters below read the filter
          // fields on their own passes.
          0 ->
              __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val typename = __typename
      // Fragment selection depends on the type name, so a node without __typename fails here with
      // an IllegalStateException instead of producing an empty Node.
      checkNotNull(typename) { "__typename was not found" }
      // Each matching fragment re-reads the same object from the start
      var onJiraSystemFilter: GetRecentFiltersQuery.OnJiraSystemFilter? = null
      // This is true only when typename matches JiraSystemFilter under the current adapter
      // context; for example, "JiraCustomFilter" makes this check false and the next one true,
      // which leaves onJiraSystemFilter null.
      if (possibleTypes("JiraSystemFilter").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved the reader to the end of the object, so the reader has
        // to return to the start before the fragment adapter can see fields such as name and jql.
        reader.rewind()
        onJiraSystemFilter = OnJiraSystemFilter.fromJson(reader, customScalarAdapters)
      }
      var onJiraCustomFilter: GetRecentFiltersQuery.OnJiraCustomFilter? = null
      if (possibleTypes("JiraCustomFilter").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraCustomFilter = OnJiraCustomFilter.fromJson(reader, customScalarAdapters)
      }
      // If typename matches neither filter type, both fragment fields stay null and only
      // __typename is kept.
      return GetRecentFiltersQuery.Node(
        __typename = typename,
        onJiraSystemFilter = onJiraSystemFilter,
        onJiraCustomFilter = onJiraCustomFilter
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecentFiltersQuery.Node
    ) {
      writer.name("__typename")
      // __typename is written first as a non-null string, because the fragment fields that follow
      // go into the same JSON object.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A fragment writes its fields straight into the node object, without a key of its own, and
      // only when that fragment is present.
      if (value.onJiraSystemFilter != null) {
        OnJiraSystemFilter.toJson(writer, customScalarAdapters, value.onJiraSystemFilter)
      }
      if (value.onJiraCustomFilter != null) {
        OnJiraCustomFilter.toJson(writer, customScalarAdapters, value.onJiraCustomFilter)
      }
    }
  }

  object RecentItems : Adapter<GetRecentFiltersQuery.RecentItems> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecentFiltersQuery.RecentItems {
      var edges: List<GetRecentFiltersQuery.Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Two levels of nullability: edges itself may be JSON null, and so may any single
          // element; for example, [null, {...}] yields a two-element list whose first entry is
          // null.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecentFiltersQuery.RecentItems(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecentFiltersQuery.RecentItems
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object OnJiraCustomFilter : Adapter<GetRecentFiltersQuery.OnJiraCustomFilter> {
    /**
     * The indexes 0 to 8 in the when below follow this order, which differs from the order of the
     * constructor arguments and of toJson.
     */
    val RESPONSE_NAMES = listOf("id", "filterId", "jql", "owner", "name", "description", "isFavourite", "filterUrl", "isEditable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecentFiltersQuery.OnJiraCustomFilter {
      var id: String? = null
      var filterId: String? = null
      var jql: String? = null
      var owner: GetRecentFiltersQuery.Owner? = null
      var name: String? = null
      var description: String? = null
      var isFavourite: Boolean? = null
      var filterUrl: String? = null
      var isEditable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> filterId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> jql = StringAdapter.fromJson(reader, customScalarAdapters)
          // Owner is optional here, even though every field inside a present Owner is required.
          3 -> owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> isFavourite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() accepts JSON null, so filterUrl may be absent or null without
          // failing.
          7 -> filterUrl = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> isEditable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make id, filterId, jql and name required: if any of them is missing, parsing
      // throws a NullPointerException. owner, description, isFavourite, filterUrl and isEditable
      // may stay null.
      return GetRecentFiltersQuery.OnJiraCustomFilter(
        id = id!!,
        filterId = filterId!!,
        jql = jql!!,
        owner = owner,
        name = name!!,
        description = description,
        isFavourite = isFavourite,
        filterUrl = filterUrl,
        isEditable = isEditable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecentFiltersQuery.OnJiraCustomFilter
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("filterId")
      StringAdapter.toJson(writer, customScalarAdapters, value.filterId)

      writer.name("jql")
      StringAdapter.toJson(writer, customScalarAdapters, value.jql)

      writer.name("owner")
      // Writes JSON null for "owner" when no owner is set, which matches the nullable read path.
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("isFavourite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)

      writer.name("filterUrl")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.filterUrl)

      writer.name("isEditable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditable)
    }
  }

  object Owner : Adapter<GetRecentFiltersQuery.Owner> {
    /**
     * These fields are read only for the owner nested in a custom filter.
     */
    val RESPONSE_NAMES = listOf("name", "accountId", "picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecentFiltersQuery.Owner {
      var name: String? = null
      var accountId: String? = null
      var picture: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          // picture is read with the non-null StringAdapter, so an explicit JSON null here fails
          // rather than being stored.
          2 -> picture = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three owner fields are required; if any is missing, the !! below throws a
      // NullPointerException, which aborts parsing of the whole response.
      return GetRecentFiltersQuery.Owner(
        name = name!!,
        accountId = accountId!!,
        picture = picture!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecentFiltersQuery.Owner
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)

      writer.name("picture")
      StringAdapter.toJson(writer, customScalarAdapters, value.picture)
    }
  }

  object OnJiraSystemFilter : Adapter<GetRecentFiltersQuery.OnJiraSystemFilter> {
    /**
     * A system filter carries a smaller field set than a custom filter: it has no owner,
     * description, filterUrl or isEditable.
     */
    val RESPONSE_NAMES = listOf("name", "id", "filterId", "jql", "isFavourite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecentFiltersQuery.OnJiraSystemFilter {
      var name: String? = null
      var id: String? = null
      var filterId: String? = null
      var jql: String? = null
      var isFavourite: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> filterId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> jql = StringAdapter.fromJson(reader, customScalarAdapters)
          // isFavourite is the only optional field here; it accepts a JSON null as well as a
          // missing key.
          4 -> isFavourite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name, id, filterId and jql are required, and a missing one throws a NullPointerException
      // at the matching !!.
      return GetRecentFiltersQuery.OnJiraSystemFilter(
        name = name!!,
        id = id!!,
        filterId = filterId!!,
        jql = jql!!,
        isFavourite = isFavourite
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecentFiltersQuery.OnJiraSystemFilter
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("filterId")
      StringAdapter.toJson(writer, customScalarAdapters, value.filterId)

      writer.name("jql")
      StringAdapter.toJson(writer, customScalarAdapters, value.jql)

      writer.name("isFavourite")
      // isFavourite is written as JSON null when unset, so the key is always present in the
      // output.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavourite)
    }
  }
}
