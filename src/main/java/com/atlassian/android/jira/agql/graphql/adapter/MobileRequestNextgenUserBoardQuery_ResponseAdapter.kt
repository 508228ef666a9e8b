/*
 * Converts the JSON response of MobileRequestNextgenUserBoardQuery to and from its Kotlin model,
 * with one adapter object per nested selection. Reading starts at Data, which reads boardScope.
 * The BoardScope adapter reads the project, features, sprints, current user and board, and Board
 * in turn reads card types, columns and swimlanes through the other adapters here. Objects that
 * carry a fragment read __typename, rewind the reader and pass the same JSON object to a fragment
 * adapter; every caller in this file wraps those adapters with obj(true) so the object is buffered
 * and the rewind can work. Each fromJson gathers fields in local variables and applies !! to
 * required fields only when it builds the result, while each toJson writes its keys in
 * RESPONSE_NAMES order.
 */
@file:Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")

package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileRequestNextgenUserBoardQuery
import com.atlassian.android.jira.agql.graphql.fragment.BoardFeatureFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.CardParentFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.ColumnFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.SoftwareProjectFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.SprintFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.UserFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.SwimlaneStrategy
import com.atlassian.android.jira.agql.graphql.type.adapter.SwimlaneStrategy_ResponseAdapter

/**
 * Holds one adapter per selection of the query; apart from its RESPONSE_NAMES list each adapter
 * keeps no state, so one instance serves every read and write.
 */
object MobileRequestNextgenUserBoardQuery_ResponseAdapter {
  /**
   * Reads one entry of Board.assignees as its __typename plus the user fragment fields, all taken
   * from the same JSON object.
   */
  object Assignee : Adapter<MobileRequestNextgenUserBoardQuery.Assignee> {
    /**
     * Only __typename is matched here, because the fragment's own fields are read later by
     * UserFragment from the rewound reader.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): MobileRequestNextgenUserBoardQuery.Assignee {
      var __typename:String? = null
      // Keeps reading until selectName returns anything other than index 0, which includes
      // reaching the end of the object; a repeated __typename key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the first field of the object so the fragment adapter sees the
      // whole object, including keys this loop already passed; this depends on the buffering that
      // Board's Assignee.obj(true) wrapper supplies.
      reader.rewind()
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader,
          customScalarAdapters)
      // The model requires __typename, so __typename!! throws NullPointerException when the object
      // had no such key.
      return MobileRequestNextgenUserBoardQuery.Assignee(
        __typename = __typename!!,
        userFragment = userFragment
      )
    }

    /**
     * Writes __typename and then the fragment's fields into one JSON object; no beginObject or
     * endObject is called here because the obj wrapper around this adapter opens and closes the
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileRequestNextgenUserBoardQuery.Assignee) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters,
          value.userFragment)
    }
  }

  /**
   * Reads the board's fields directly, with no fragment and no rewind, which is why BoardScope
   * wraps it with plain obj() instead of obj(true).
   */
  object Board : Adapter<MobileRequestNextgenUserBoardQuery.Board> {
    /**
     * The position of each name is the index that the when branches below match, so inserting or
     * reordering a name means renumbering those branches.
     */
    val RESPONSE_NAMES = listOf("id", "hasClearedCards", "assignees", "labels", "name",
        "rankCustomFieldId", "swimlaneStrategy", "cardTypes", "editConfig", "columns", "swimlanes",
        "userSwimlanes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileRequestNextgenUserBoardQuery.Board {
      // Each local starts null and stays null when its key is absent; only cardTypes, swimlanes
      // and userSwimlanes are forced non-null when the Board is built.
      var id:String? = null
      var hasClearedCards:Boolean? = null
      var assignees:List<MobileRequestNextgenUserBoardQuery.Assignee?>? = null
      var labels:List<String?>? = null
      var name:String? = null
      var rankCustomFieldId:String? = null
      var swimlaneStrategy:SwimlaneStrategy? = null
      var cardTypes:List<MobileRequestNextgenUserBoardQuery.CardType?>? = null
      var editConfig:MobileRequestNextgenUserBoardQuery.EditConfig? = null
      var columns:List<MobileRequestNextgenUserBoardQuery.Column?>? = null
      var swimlanes:List<MobileRequestNextgenUserBoardQuery.Swimlane?>? = null
      var userSwimlanes:List<MobileRequestNextgenUserBoardQuery.UserSwimlane?>? = null
      // Exits on any selectName result outside 0 to 11, including the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasClearedCards = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // Both the assignees list and each entry in it may be null; non-null entries are
          // buffered objects so that Assignee can rewind over them.
          2 -> assignees = Assignee.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Labels may be a null list or contain null strings; both cases are kept as they are.
          3 -> labels = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> rankCustomFieldId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Maps the swimlaneStrategy value to the SwimlaneStrategy type through its generated
          // adapter, with JSON null kept as null.
          6 -> swimlaneStrategy = SwimlaneStrategy_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // cardTypes has no outer nullable(), so the list itself must be present and non-null,
          // although single entries may be null; CardType reads its fields directly, so plain
          // obj() is enough.
          7 -> cardTypes = CardType.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          // A null editConfig stays null; otherwise EditConfig reads its one nested field.
          8 -> editConfig = EditConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          // columns follows the same pattern as assignees: the list and its entries are both
          // optional, and entries are buffered for the rewind in Column.
          9 -> columns = Column.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // swimlanes and userSwimlanes are required lists with optional entries, buffered because
          // their adapters rewind to read a fragment.
          10 -> swimlanes = Swimlane.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          11 -> userSwimlanes = UserSwimlane.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For example {"cardTypes":[],"swimlanes":[],"userSwimlanes":[]} yields a Board whose other
      // nine fields are null, while leaving out "swimlanes" makes swimlanes!! throw.
      return MobileRequestNextgenUserBoardQuery.Board(
        id = id,
        hasClearedCards = hasClearedCards,
        assignees = assignees,
        labels = labels,
        name = name,
        rankCustomFieldId = rankCustomFieldId,
        swimlaneStrategy = swimlaneStrategy,
        cardTypes = cardTypes!!,
        editConfig = editConfig,
        columns = columns,
        swimlanes = swimlanes!!,
        userSwimlanes = userSwimlanes!!
      )
    }

    /**
     * Writes all twelve keys in RESPONSE_NAMES order, using the same adapter chain for each field
     * as fromJson; a null value is written as an explicit JSON null by the nullable wrappers
     * instead of being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileRequestNextgenUserBoardQuery.Board) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("hasClearedCards")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasClearedCards)
      writer.name("assignees")
      Assignee.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.assignees)
      writer.name("labels")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.labels)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("rankCustomFieldId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rankCustomFieldId)
      writer.name("swimlaneStrategy")
      SwimlaneStrategy_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.swimlaneStrategy)
      writer.name("cardTypes")
      CardType.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.cardTypes)
      writer.name("editConfig")
      EditConfig.obj().nullable().toJson(writer, customScalarAdapters,
          value.editConfig)
      writer.name("columns")
      Column.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.columns)
      writer.name("swimlanes")
      Swimlane.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.swimlanes)
      writer.name("userSwimlanes")
      UserSwimlane.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.userSwimlanes)
    }
  }

  /**
   * Reads the scope object under Data, which holds the project location, board features,
   * estimation config, sprints, current user, card parents, user swimlane strategy and board.
   */
  object BoardScope : Adapter<MobileRequestNextgenUserBoardQuery.BoardScope> {
    /**
     * Index order here must match the numbered when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("projectLocation", "features", "estimation", "sprints",
        "currentUser", "cardParents", "userSwimlaneStrategy", "board")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileRequestNextgenUserBoardQuery.BoardScope {
      // projectLocation, features, currentUser and cardParents are required and checked with !! at
      // the end; the other four may be absent or null.
      var projectLocation:MobileRequestNextgenUserBoardQuery.ProjectLocation? = null
      var features:List<MobileRequestNextgenUserBoardQuery.Feature?>? = null
      var estimation:MobileRequestNextgenUserBoardQuery.Estimation? = null
      var sprints:List<MobileRequestNextgenUserBoardQuery.Sprint?>? = null
      var currentUser:MobileRequestNextgenUserBoardQuery.CurrentUser? = null
      var cardParents:List<MobileRequestNextgenUserBoardQuery.CardParent?>? = null
      var userSwimlaneStrategy:SwimlaneStrategy? = null
      var board:MobileRequestNextgenUserBoardQuery.Board? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // projectLocation has no nullable() wrapper, so it must be a JSON object; obj(true)
          // buffers it because ProjectLocation rewinds to read its fragment.
          0 -> projectLocation = ProjectLocation.obj(true).fromJson(reader, customScalarAdapters)
          1 -> features = Feature.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          2 -> estimation = Estimation.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> sprints = Sprint.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // currentUser uses plain obj() since CurrentUser reads its one field directly and never
          // rewinds.
          4 -> currentUser = CurrentUser.obj().fromJson(reader, customScalarAdapters)
          5 -> cardParents = CardParent.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          // userSwimlaneStrategy uses the same enum adapter as Board.swimlaneStrategy, and a null
          // value stays null.
          6 -> userSwimlaneStrategy = SwimlaneStrategy_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> board = Board.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the four required keys is missing, its !! throws NullPointerException and no
      // BoardScope is returned.
      return MobileRequestNextgenUserBoardQuery.BoardScope(
        projectLocation = projectLocation!!,
        features = features!!,
        estimation = estimation,
        sprints = sprints,
        currentUser = currentUser!!,
        cardParents = cardParents!!,
        userSwimlaneStrategy = userSwimlaneStrategy,
        board = board
      )
    }

    /**
     * Writes the eight keys in RESPONSE_NAMES order, through the same adapter chains as fromJson,
     * so a written scope can be read back by this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.BoardScope) {
      writer.name("projectLocation")
      ProjectLocation.obj(true).toJson(writer, customScalarAdapters, value.projectLocation)
      writer.name("features")
      Feature.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.features)
      writer.name("estimation")
      Estimation.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.estimation)
      writer.name("sprints")
      Sprint.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.sprints)
      writer.name("currentUser")
      CurrentUser.obj().toJson(writer, customScalarAdapters, value.currentUser)
      writer.name("cardParents")
      CardParent.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.cardParents)
      writer.name("userSwimlaneStrategy")
      SwimlaneStrategy_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.userSwimlaneStrategy)
      writer.name("board")
      Board.obj().nullable().toJson(writer, customScalarAdapters, value.board)
    }
  }

  /**
   * Reads one entry of BoardScope.cardParents as __typename plus the card parent fragment from the
   * same object.
   */
  object CardParent : Adapter<MobileRequestNextgenUserBoardQuery.CardParent> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileRequestNextgenUserBoardQuery.CardParent {
      var __typename:String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind gives CardParentFragment the object from its first key; the caller's obj(true)
      // buffering is what makes it possible.
      reader.rewind()
      val cardParentFragment =
          CardParentFragmentImpl_ResponseAdapter.CardParentFragment.fromJson(reader,
          customScalarAdapters)
      // A card parent without __typename fails here with NullPointerException.
      return MobileRequestNextgenUserBoardQuery.CardParent(
        __typename = __typename!!,
        cardParentFragment = cardParentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.CardParent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CardParentFragmentImpl_ResponseAdapter.CardParentFragment.toJson(writer,
          customScalarAdapters, value.cardParentFragment)
    }
  }

  /**
   * Reads a card type whose four string fields are all optional, so an empty JSON object yields a
   * CardType with every field null.
   */
  object CardType : Adapter<MobileRequestNextgenUserBoardQuery.CardType> {
    val RESPONSE_NAMES = listOf("id", "name", "iconUrl", "hierarchyLevelType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileRequestNextgenUserBoardQuery.CardType {
      var id:String? = null
      var name:String? = null
      var iconUrl:String? = null
      var hierarchyLevelType:String? = null
      while (true) {
        // Any key outside the four listed ends the loop through the else branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() accepts a JSON null just as NullableStringAdapter does for
          // the other three fields.
          3 -> hierarchyLevelType = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return MobileRequestNextgenUserBoardQuery.CardType(
        id = id,
        name = name,
        iconUrl = iconUrl,
        hierarchyLevelType = hierarchyLevelType
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.CardType) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("hierarchyLevelType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.hierarchyLevelType)
    }
  }

  /**
   * Reads one board column as __typename plus the column fragment, rewinding so the fragment
   * adapter reads the whole buffered object.
   */
  object Column : Adapter<MobileRequestNextgenUserBoardQuery.Column> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileRequestNextgenUserBoardQuery.Column {
      var __typename:String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val columnFragment = ColumnFragmentImpl_ResponseAdapter.ColumnFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws when the column object had no __typename key.
      return MobileRequestNextgenUserBoardQuery.Column(
        __typename = __typename!!,
        columnFragment = columnFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.Column) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ColumnFragmentImpl_ResponseAdapter.ColumnFragment.toJson(writer, customScalarAdapters,
          value.columnFragment)
    }
  }

  /**
   * Reads the current user's permission list, the only field selected for the user.
   */
  object CurrentUser : Adapter<MobileRequestNextgenUserBoardQuery.CurrentUser> {
    val RESPONSE_NAMES = listOf("permissions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileRequestNextgenUserBoardQuery.CurrentUser {
      var permissions:List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may hold null entries but must itself be present, or permissions!! below
          // throws.
          0 -> permissions = StringAdapter.nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return MobileRequestNextgenUserBoardQuery.CurrentUser(
        permissions = permissions!!
      )
    }

    /**
     * Writes the list back with the same element adapter, so null entries appear as JSON null
     * inside the array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.CurrentUser) {
      writer.name("permissions")
      StringAdapter.nullable().list().toJson(writer,
          customScalarAdapters, value.permissions)
    }
  }

  /**
   * Root adapter for the response data; boardScope is optional, so a null or missing boardScope
   * gives Data with boardScope set to null instead of a failure.
   */
  object Data : Adapter<MobileRequestNextgenUserBoardQuery.Data> {
    val RESPONSE_NAMES = listOf("boardScope")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileRequestNextgenUserBoardQuery.Data {
      var boardScope:MobileRequestNextgenUserBoardQuery.BoardScope? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BoardScope reads its fields directly, so plain obj() without buffering is enough here.
          0 -> boardScope = BoardScope.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return MobileRequestNextgenUserBoardQuery.Data(
        boardScope = boardScope
      )
    }

    /**
     * Writes only the boardScope key; framing the data object is left to whoever calls this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileRequestNextgenUserBoardQuery.Data) {
      writer.name("boardScope")
      BoardScope.obj().nullable().toJson(writer, customScalarAdapters,
          value.boardScope)
    }
  }

  /**
   * Reads the board edit settings, which hold one optional inlineColumnEdit object.
   */
  object EditConfig : Adapter<MobileRequestNextgenUserBoardQuery.EditConfig> {
    val RESPONSE_NAMES = listOf("inlineColumnEdit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileRequestNextgenUserBoardQuery.EditConfig {
      var inlineColumnEdit:MobileRequestNextgenUserBoardQuery.InlineColumnEdit? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent inlineColumnEdit leaves the field null, and no check follows.
          0 -> inlineColumnEdit = InlineColumnEdit.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileRequestNextgenUserBoardQuery.EditConfig(
        inlineColumnEdit = inlineColumnEdit
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.EditConfig) {
      writer.name("inlineColumnEdit")
      InlineColumnEdit.obj().nullable().toJson(writer, customScalarAdapters,
          value.inlineColumnEdit)
    }
  }

  /**
   * Reads the board's estimation setting as __typename plus the estimation config fragment, using
   * the same rewind step as the other fragment adapters.
   */
  object Estimation : Adapter<MobileRequestNextgenUserBoardQuery.Estimation> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileRequestNextgenUserBoardQuery.Estimation {
      var __typename:String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val estimationConfigFragment =
          EstimationConfigFragmentImpl_ResponseAdapter.EstimationConfigFragment.fromJson(reader,
          customScalarAdapters)
      // Fails with NullPointerException when __typename was not present in the object.
      return MobileRequestNextgenUserBoardQuery.Estimation(
        __typename = __typename!!,
        estimationConfigFragment = estimationConfigFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.Estimation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EstimationConfigFragmentImpl_ResponseAdapter.EstimationConfigFragment.toJson(writer,
          customScalarAdapters, value.estimationConfigFragment)
    }
  }

  /**
   * Reads one entry of BoardScope.features as __typename plus the board feature fragment, read
   * again from the rewound object.
   */
  object Feature : Adapter<MobileRequestNextgenUserBoardQuery.Feature> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileRequestNextgenUserBoardQuery.Feature {
      var __typename:String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val boardFeatureFragment =
          BoardFeatureFragmentImpl_ResponseAdapter.BoardFeatureFragment.fromJson(reader,
          customScalarAdapters)
      // The feature model requires __typename, so a missing key throws here.
      return MobileRequestNextgenUserBoardQuery.Feature(
        __typename = __typename!!,
        boardFeatureFragment = boardFeatureFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileRequestNextgenUserBoardQuery.Feature) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BoardFeatureFragmentImpl_ResponseAdapter.BoardFeatureFragment.toJson(writer,
          customScalarAdapters, value.boardFeatureFragment)
    }
  }

  /**
   * Reads whether inline column editing is enabled; the flag is the object's only field and it is
   * required.
   */
  object InlineColumnEdit : Adapter<MobileRequestNextgenUserBoardQuery.InlineColumnEdit> {
    val RESPONSE_NAMES = listOf("enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileRequestNextgenUserBoardQuery.InlineColumnEdit {
      var enabled:Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-nullable BooleanAdapter, so unlike Board.hasClearedCards this flag has no
          // null state in the model.
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "enabled" is absent, enabled!! throws, so an empty inlineColumnEdit object cannot be
      // parsed.
      return MobileRequestNextgenUserBoardQuery.InlineColumnEdit(
        enabled = enabled!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.InlineColumnEdit) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Reads the project location as __typename plus the software project fragment, rewinding so the
   * fragment reads the whole object.
   */
  object ProjectLocation : Adapter<MobileRequestNextgenUserBoardQuery.ProjectLocation> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileRequestNextgenUserBoardQuery.ProjectLocation {
      var __typename:String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val softwareProjectFragment =
          SoftwareProjectFragmentImpl_ResponseAdapter.SoftwareProjectFragment.fromJson(reader,
          customScalarAdapters)
      // projectLocation must carry __typename, or this constructor call is never reached.
      return MobileRequestNextgenUserBoardQuery.ProjectLocation(
        __typename = __typename!!,
        softwareProjectFragment = softwareProjectFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.ProjectLocation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SoftwareProjectFragmentImpl_ResponseAdapter.SoftwareProjectFragment.toJson(writer,
          customScalarAdapters, value.softwareProjectFragment)
    }
  }

  /**
   * Reads one sprint entry as __typename plus the sprint fragment; BoardScope allows both the
   * sprint list and its entries to be null.
   */
  object Sprint : Adapter<MobileRequestNextgenUserBoardQuery.Sprint> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileRequestNextgenUserBoardQuery.Sprint {
      var __typename:String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds over the buffered sprint object so SprintFragment reads it from its first key.
      reader.rewind()
      val sprintFragment = SprintFragmentImpl_ResponseAdapter.SprintFragment.fromJson(reader,
          customScalarAdapters)
      return MobileRequestNextgenUserBoardQuery.Sprint(
        __typename = __typename!!,
        sprintFragment = sprintFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileRequestNextgenUserBoardQuery.Sprint) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SprintFragmentImpl_ResponseAdapter.SprintFragment.toJson(writer, customScalarAdapters,
          value.sprintFragment)
    }
  }

  /**
   * Reads one entry of Board.swimlanes as __typename plus the swimlanes fragment.
   */
  object Swimlane : Adapter<MobileRequestNextgenUserBoardQuery.Swimlane> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileRequestNextgenUserBoardQuery.Swimlane {
      var __typename:String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the obj(true) buffering applied by Board before it can rewind.
      reader.rewind()
      val swimlanesFragment =
          SwimlanesFragmentImpl_ResponseAdapter.SwimlanesFragment.fromJson(reader,
          customScalarAdapters)
      return MobileRequestNextgenUserBoardQuery.Swimlane(
        __typename = __typename!!,
        swimlanesFragment = swimlanesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.Swimlane) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SwimlanesFragmentImpl_ResponseAdapter.SwimlanesFragment.toJson(writer, customScalarAdapters,
          value.swimlanesFragment)
    }
  }

  /**
   * Reads one entry of Board.userSwimlanes with the same SwimlanesFragment adapter as Swimlane, so
   * both lists carry the same fragment fields and differ only in their model type.
   */
  object UserSwimlane : Adapter<MobileRequestNextgenUserBoardQuery.UserSwimlane> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MobileRequestNextgenUserBoardQuery.UserSwimlane {
      var __typename:String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Parses the same fragment as Swimlane, so a change to SwimlanesFragment affects both lists
      // at once.
      val swimlanesFragment =
          SwimlanesFragmentImpl_ResponseAdapter.SwimlanesFragment.fromJson(reader,
          customScalarAdapters)
      return MobileRequestNextgenUserBoardQuery.UserSwimlane(
        __typename = __typename!!,
        swimlanesFragment = swimlanesFragment
      )
    }

    /**
     * Writes __typename and then the fragment fields, with the object opened and closed by the obj
     * wrapper that Board applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MobileRequestNextgenUserBoardQuery.UserSwimlane) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SwimlanesFragmentImpl_ResponseAdapter.SwimlanesFragment.toJson(writer, customScalarAdapters,
          value.swimlanesFragment)
    }
  }
}
