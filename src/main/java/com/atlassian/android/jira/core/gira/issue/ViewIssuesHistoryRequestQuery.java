/*
 * Builds and decodes the ViewIssuesHistoryRequest GraphQL query, which fetches one issue's
 * creation details and a page of its change history ordered by "-created". Callers set the three
 * optional variables through Builder or the constructor, and Variables keeps them both as a
 * name-to-value map and as a marshaller that writes only defined inputs into the request body. A
 * response is read top-down: Data.Mapper hands the reader to ViewIssue.Mapper, which delegates to
 * the CreationInfo, Creator, History, Node, Actor, From and To mappers in turn, each reading
 * fields in the order of its own $responseFields array. Each response class can be written back
 * through its marshaller in that same order, and each caches its toString and hashCode after the
 * first call.
 */
package com.atlassian.android.jira.core.gira.issue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment;
import com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment;
import com.atlassian.android.jira.core.gira.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ViewIssuesHistoryRequestQuery implements Query<ViewIssuesHistoryRequestQuery.Data, ViewIssuesHistoryRequestQuery.Data, ViewIssuesHistoryRequestQuery.Variables> {
  /**
   * Returned by operationId(). Nothing in this class computes it from QUERY_DOCUMENT, so editing
   * the document text does not change this value.
   */
  public static final String OPERATION_ID = "bd0028433ac6aea850fff4d701d8aa662b7f8a9dd78c70049a616be31680bc9e";

  /**
   * Minified once when the class loads. The operation uses both fragments by spread, so their
   * definitions must stay in this same string for ...HistoryUserFragment and
   * ...HistoryValueFragment to resolve. The history field's orderBy literal and its two variable
   * arguments are repeated in ViewIssue.$responseFields, and the two places must agree.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ViewIssuesHistoryRequest($issueID: Long, $startAt: Long, $maxResults: Int) {\n"
        + "  viewIssue(issueId: $issueID) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    issueId\n"
        + "    creationInfo {\n"
        + "      __typename\n"
        + "      creator {\n"
        + "        __typename\n"
        + "        accountId\n"
        + "        displayName\n"
        + "        avatarUrl\n"
        + "      }\n"
        + "      i18nDescription\n"
        + "      timestamp\n"
        + "    }\n"
        + "    history(startAt: $startAt, maxResults: $maxResults, orderBy: \"-created\") {\n"
        + "      __typename\n"
        + "      isLast\n"
        + "      nodes {\n"
        + "        __typename\n"
        + "        id\n"
        + "        actor {\n"
        + "          __typename\n"
        + "          ...HistoryUserFragment\n"
        + "        }\n"
        + "        from {\n"
        + "          __typename\n"
        + "          ...HistoryValueFragment\n"
        + "        }\n"
        + "        to {\n"
        + "          __typename\n"
        + "          ...HistoryValueFragment\n"
        + "        }\n"
        + "        timestamp\n"
        + "        i18nDescription\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment HistoryUserFragment on JiraUser {\n"
        + "  __typename\n"
        + "  accountId\n"
        + "  displayName\n"
        + "  avatarUrl\n"
        + "}\n"
        + "fragment HistoryValueFragment on HistoryValue {\n"
        + "  __typename\n"
        + "  ... on WorkLogFieldValue {\n"
        + "    worklog {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "  ... on PriorityFieldValue {\n"
        + "    absoluteIconUrl\n"
        + "    formattedValue\n"
        + "    value\n"
        + "  }\n"
        + "  ... on StatusFieldValue {\n"
        + "    categoryId\n"
        + "    formattedValue\n"
        + "    value\n"
        + "  }\n"
        + "  ... on AssigneeFieldValue {\n"
        + "    value\n"
        + "    formattedValue\n"
        + "    avatarUrl\n"
        + "  }\n"
        + "  ... on GenericFieldValue {\n"
        + "    formattedValue\n"
        + "    value\n"
        + "  }\n"
        + "  ... on RespondersFieldValue {\n"
        + "    formattedValue\n"
        + "    displayValue\n"
        + "    value\n"
        + "    responders {\n"
        + "      __typename\n"
        + "      ari\n"
        + "      name\n"
        + "      type\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name matches the operation name declared in QUERY_DOCUMENT. The
   * single static instance is shared by every query object through name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ViewIssuesHistoryRequest";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query object's variables stay fixed after
   * it is built.
   */
  private final ViewIssuesHistoryRequestQuery.Variables variables;

  /**
   * Each argument must be a non-null Input wrapper. Pass Input.absent() to leave a variable out of
   * the request. A bare null is rejected by checkNotNull, which throws with the message shown.
   */
  public ViewIssuesHistoryRequestQuery(Input<Long> issueID, Input<Long> startAt,
      Input<Integer> maxResults) {
    Utils.checkNotNull(issueID, "issueID == null");
    Utils.checkNotNull(startAt, "startAt == null");
    Utils.checkNotNull(maxResults, "maxResults == null");
    variables = new ViewIssuesHistoryRequestQuery.Variables(issueID, startAt, maxResults);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ViewIssuesHistoryRequestQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. That mapper creates its child mappers in field
   * initialisers, so the whole mapper tree for this response shape is built here.
   */
  @Override
  public ResponseFieldMapper<ViewIssuesHistoryRequestQuery.Data> responseFieldMapper() {
    return new ViewIssuesHistoryRequestQuery.Data.Mapper();
  }

  /**
   * The returned Builder starts with all three variables absent. See Builder for how nullable
   * values become inputs.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads a whole JSON response from source. This query's responseFieldMapper builds Data, and
   * scalarTypeAdapters turns the custom scalars (the LONG and ID fields) into Java values.
   */
  public Response<ViewIssuesHistoryRequestQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload can do the parsing.
   */
  public Response<ViewIssuesHistoryRequestQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<ViewIssuesHistoryRequestQuery.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT. The chain is
   * ByteString, then Buffer, then BufferedSource, then SimpleOperationResponseParser, so all four
   * entry points share one parsing path.
   */
  public Response<ViewIssuesHistoryRequestQuery.Data> parse(ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Composes a body with automatic persisting off and the full query document included. The
   * variable values come from Variables.marshaller().
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags. The composer is given this object, so it can take
   * OPERATION_ID from operationId() and QUERY_DOCUMENT from queryDocument() as the flags require.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw and the wrapped result type of this Query, so it is returned unchanged.
   */
  @Override
  public ViewIssuesHistoryRequestQuery.Data wrapData(ViewIssuesHistoryRequestQuery.Data data) {
    return data;
  }

  /**
   * Holds the three optional inputs in two forms that are kept in step: valueMap for code that
   * inspects variables, and marshaller() for writing them into the request. Both skip any input
   * that is not defined.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * The LinkedHashMap keeps insertion order: issueID, then startAt, then maxResults. It is
     * transient and filled only in the constructor, and valueMap() hands out a read-only view of
     * it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Long> issueID;

    private final Input<Long> startAt;

    private final Input<Integer> maxResults;

    Variables(Input<Long> issueID, Input<Long> startAt,
        Input<Integer> maxResults) {
      this.issueID = issueID;
      this.startAt = startAt;
      this.maxResults = maxResults;
      // Only defined inputs enter the map. An input that is defined with a null value is still
      // put, so its key maps to null. For example, Builder.startAt(null) yields startAt mapped to
      // null, while a startAt that was never set leaves no key at all.
      if (issueID.defined) {
        this.valueMap.put("issueID", issueID.value);
      }
      if (startAt.defined) {
        this.valueMap.put("startAt", startAt.value);
      }
      if (maxResults.defined) {
        this.valueMap.put("maxResults", maxResults.value);
      }
    }

    public Input<Long> issueID() {
      return issueID;
    }

    public Input<Long> startAt() {
      return startAt;
    }

    public Input<Integer> maxResults() {
      return maxResults;
    }

    /**
     * The unmodifiable wrapper is a view over the same map, so no copy is made on each call, and
     * callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same defined inputs as valueMap, in the same order. issueID and startAt go
      // through writeCustom with CustomType.LONG, so the adapter for that scalar in the
      // ScalarTypeAdapters in use decides their JSON form. maxResults is a plain GraphQL Int and
      // uses writeInt.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (issueID.defined) {
            // A defined null is passed through as null, so the variable is written as present with
            // no value. An absent input skips this branch and is not written at all.
            writer.writeCustom("issueID", CustomType.LONG, issueID.value != null ? (Long) issueID.value : null);
          }
          if (startAt.defined) {
            writer.writeCustom("startAt", CustomType.LONG, startAt.value != null ? (Long) startAt.value : null);
          }
          if (maxResults.defined) {
            // writeInt receives maxResults.value directly, so a defined null reaches the writer as
            // a null Integer.
            writer.writeInt("maxResults", maxResults.value);
          }
        }
      };
    }
  }

  /**
   *  Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one entry, viewIssue. Its issueId argument is bound to the issueID variable, and the
     * true flag marks the field optional, so a null viewIssue in the response yields Data with a
     * null getViewIssue().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("viewIssue", "viewIssue", new UnmodifiableMapBuilder<String, Object>(1)
        .put("issueId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "issueID")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null. The marshaller, equals and hashCode each check for that case.
     */
    final ViewIssue viewIssue;

    /**
     * Cached text for toString(). The cache cannot go out of date because every field it prints is
     * final.
     */
    private transient volatile String $toString;

    /**
     * $hashCode is meaningful only once $hashCodeMemoized is true. Both fields are volatile and
     * the computation is repeatable, so two threads that race here compute and store the same
     * value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ViewIssue viewIssue) {
      this.viewIssue = viewIssue;
    }

    public ViewIssue getViewIssue() {
      return this.viewIssue;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        /** {@inheritDoc} */
        @Override
        public void marshal(ResponseWriter writer) {
          // A null viewIssue is written as a null object instead of calling its marshaller.
          writer.writeObject($responseFields[0], viewIssue != null ? viewIssue.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "viewIssue=" + viewIssue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares only viewIssue, with two nulls counting as equal. The cached $toString and hash
        // fields play no part.
        return ((this.viewIssue == null) ? (that.viewIssue == null) : this.viewIssue.equals(that.viewIssue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked value: h$ starts at 1 and becomes 1000003 after the multiply. XOR with 0 for a null
      // viewIssue leaves 1000003. A non-null viewIssue XORs in its own memoized hash instead.
      // Every class below repeats the same multiply-then-XOR step once per field, in declaration
      // order.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (viewIssue == null) ? 0 : viewIssue.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created with this Mapper and reused on every map call. ViewIssue.Mapper keeps no
       * per-response state, only its own child mappers.
       */
      final ViewIssue.Mapper viewIssueFieldMapper = new ViewIssue.Mapper();

      public Mapper() {
      }

      /** {@inheritDoc} */
      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when viewIssue has a value. For a JSON null it
        // returns null without invoking viewIssueFieldMapper.
        final ViewIssue viewIssue = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ViewIssue>() {
          @Override
          public ViewIssue read(ResponseReader reader) {
            return viewIssueFieldMapper.map(reader);
          }
        });
        return new Data(viewIssue);
      }
    }
  }

  /**
   * Holds the issue fields that the query selects. __typename and id are required and checked in
   * the constructor. issueId, creationInfo and history may be null, matching the optional flags in
   * $responseFields.
   */
  public static class ViewIssue {
    /**
     * Order matters here. Mapper.map reads and marshaller() writes by index, from 0 (__typename)
     * to 4 (history). The history entry's arguments repeat the document: startAt and maxResults
     * come from the variables of the same names, and orderBy is the literal "-created". id uses
     * CustomType.ID and issueId uses CustomType.LONG, so their Java values pass through the scalar
     * adapters.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forCustomType("issueId", "issueId", null, true, CustomType.LONG, Collections.emptyList()),
            ResponseField.forObject("creationInfo", "creationInfo", null, true, Collections.emptyList()),
            ResponseField.forObject("history", "history", new UnmodifiableMapBuilder<String, Object>(3).put("startAt", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
                    .put("variableName", "startAt").build()).put("maxResults", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
                    .put("variableName", "maxResults").build()).put("orderBy", "-created").build(), true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final Long issueId;

    final CreationInfo creationInfo;

    final History history;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws NullPointerException with the given message when __typename or id is null. The other
     * three values are stored as given.
     */
    public ViewIssue(String __typename, String id, Long issueId,
                     CreationInfo creationInfo, History history) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.issueId = issueId;
      this.creationInfo = creationInfo;
      this.history = history;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public Long getIssueId() {
      return this.issueId;
    }

    public CreationInfo getCreationInfo() {
      return this.creationInfo;
    }

    public History getHistory() {
      return this.history;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Indexes 1 and 2 are cast to CustomTypeField because they were built with
          // forCustomType. Building either entry with a different factory would make these casts,
          // and the matching ones in Mapper.map, fail at run time.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], issueId);
          writer.writeObject($responseFields[3], creationInfo != null ? creationInfo.marshaller() : null);
          writer.writeObject($responseFields[4], history != null ? history.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ViewIssue{"
                + "__typename=" + __typename + ", "
                + "id=" + id + ", "
                + "issueId=" + issueId + ", "
                + "creationInfo=" + creationInfo + ", "
                + "history=" + history
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ViewIssue) {
        ViewIssue that = (ViewIssue) o;
        // Required fields are compared with equals directly, and nullable ones through the
        // null-safe ternary. History equality in turn compares the whole node list, element by
        // element.
        return this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.issueId == null) ? (that.issueId == null) : this.issueId.equals(that.issueId)) && ((this.creationInfo == null) ? (that.creationInfo == null) : this.creationInfo.equals(that.creationInfo)) && ((this.history == null) ? (that.history == null) : this.history.equals(that.history));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (issueId == null) ? 0 : issueId.hashCode();
        h$ *= 1000003;
        h$ ^= (creationInfo == null) ? 0 : creationInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (history == null) ? 0 : history.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ViewIssue> {
      /**
       * Both child mappers are created once per ViewIssue.Mapper and reused for every object it
       * maps.
       */
      final CreationInfo.Mapper creationInfoFieldMapper = new CreationInfo.Mapper();

      final History.Mapper historyFieldMapper = new History.Mapper();

      public Mapper() {
      }

      /** {@inheritDoc} */
      @Override
      public ViewIssue map(ResponseReader reader) {
        // Fields are read in $responseFields order. A missing __typename or id is not rejected by
        // these reads; the constructor's checks on the last line reject it.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Long issueId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final CreationInfo creationInfo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CreationInfo>() {
          @Override
          public CreationInfo read(ResponseReader reader) {
            return creationInfoFieldMapper.map(reader);
          }
        });
        final History history = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<History>() {
          @Override
          public History read(ResponseReader reader) {
            return historyFieldMapper.map(reader);
          }
        });
        return new ViewIssue(__typename, id, issueId, creationInfo, history);
      }
    }
  }

  /**
   * Records who created the issue and when, as selected under creationInfo. Only __typename is
   * required; creator, i18nDescription and timestamp may each be null.
   */
  public static class CreationInfo {
    /**
     * timestamp is a LONG custom scalar, so both the reader and the writer go through the scalar
     * adapters, and the Java value is a Long. Index 3 is cast to CustomTypeField wherever it is
     * used.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("creator", "creator", null, true, Collections.emptyList()),
            ResponseField.forString("i18nDescription", "i18nDescription", null, true, Collections.emptyList()),
            ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.LONG, Collections.emptyList())
    };

    final String __typename;

    final Creator creator;

    final String i18nDescription;

    final Long timestamp;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreationInfo(String __typename, Creator creator, String i18nDescription,
                        Long timestamp) {
      // Only __typename is checked, so a CreationInfo with every other field null is accepted.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.creator = creator;
      this.i18nDescription = i18nDescription;
      this.timestamp = timestamp;
    }

    public String get__typename() {
      return this.__typename;
    }

    public Creator getCreator() {
      return this.creator;
    }

    public String getI18nDescription() {
      return this.i18nDescription;
    }

    public Long getTimestamp() {
      return this.timestamp;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing creator is written as a null object rather than calling its marshaller.
          writer.writeObject($responseFields[1], creator != null ? creator.marshaller() : null);
          writer.writeString($responseFields[2], i18nDescription);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], timestamp);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreationInfo{"
                + "__typename=" + __typename + ", "
                + "creator=" + creator + ", "
                + "i18nDescription=" + i18nDescription + ", "
                + "timestamp=" + timestamp
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreationInfo) {
        CreationInfo that = (CreationInfo) o;
        // Compares __typename directly and the three nullable fields with null-safe checks.
        // Creator equality compares all four of its strings.
        return this.__typename.equals(that.__typename) && ((this.creator == null) ? (that.creator == null) : this.creator.equals(that.creator)) && ((this.i18nDescription == null) ? (that.i18nDescription == null) : this.i18nDescription.equals(that.i18nDescription)) && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (creator == null) ? 0 : creator.hashCode();
        h$ *= 1000003;
        h$ ^= (i18nDescription == null) ? 0 : i18nDescription.hashCode();
        h$ *= 1000003;
        h$ ^= (timestamp == null) ? 0 : timestamp.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creator has only scalar fields, so this single child mapper is enough for CreationInfo.
     */
    public static final class Mapper implements ResponseFieldMapper<CreationInfo> {
      final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

      public Mapper() {
      }

      /** {@inheritDoc} */
      @Override
      public CreationInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Creator creator = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Creator>() {
          @Override
          public Creator read(ResponseReader reader) {
            return creatorFieldMapper.map(reader);
          }
        });
        final String i18nDescription = reader.readString($responseFields[2]);
        // readCustomType with a CustomTypeField converts the raw timestamp through the adapter
        // registered for CustomType.LONG.
        final Long timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new CreationInfo(__typename, creator, i18nDescription, timestamp);
      }
    }
  }

  /**
   * Holds the creating user's account id, display name and avatar URL; all are nullable strings
   * apart from __typename. The query selects these fields directly instead of through
   * HistoryUserFragment, so Creator and Actor carry the same data in different shapes.
   */
  public static class Creator {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("accountId", "accountId", null, true, Collections.emptyList()),
            ResponseField.forString("displayName", "displayName", null, true, Collections.emptyList()),
            ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.emptyList())
    };

    final String __typename;

    final String accountId;

    final String displayName;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Creator(String __typename, String accountId, String displayName,
                   String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.accountId = accountId;
      this.displayName = displayName;
      this.avatarUrl = avatarUrl;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getAccountId() {
      return this.accountId;
    }

    public String getDisplayName() {
      return this.displayName;
    }

    public String getAvatarUrl() {
      return this.avatarUrl;
    }

    /**
     * Writes all four strings in array order. The nullable ones may be written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], accountId);
          writer.writeString($responseFields[2], displayName);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
                + "__typename=" + __typename + ", "
                + "accountId=" + accountId + ", "
                + "displayName=" + displayName + ", "
                + "avatarUrl=" + avatarUrl
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        return this.__typename.equals(that.__typename) && ((this.accountId == null) ? (that.accountId == null) : this.accountId.equals(that.accountId)) && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName)) && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (accountId == null) ? 0 : accountId.hashCode();
        h$ *= 1000003;
        h$ ^= (displayName == null) ? 0 : displayName.hashCode();
        h$ *= 1000003;
        h$ ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no child mappers because every field is a scalar string.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator> {
      public Mapper() {
      }

      /** {@inheritDoc} */
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String accountId = reader.readString($responseFields[1]);
        final String displayName = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new Creator(__typename, accountId, displayName, avatarUrl);
      }
    }
  }

  /**
   * Holds one page of change history. isLast may be null. nodes is required and checked non-null,
   * but it may be empty when the page holds no changes.
   */
  public static class History {
    /**
     * nodes is a non-optional list, so the reader expects a value for it. History.Mapper reads its
     * items one by one as Node objects.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forBoolean("isLast", "isLast", null, true, Collections.emptyList()),
            ResponseField.forList("nodes", "nodes", null, false, Collections.emptyList())
    };

    final String __typename;

    final Boolean isLast;

    final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public History(String __typename, Boolean isLast, List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLast = isLast;
      // Stores the list it is given without copying it, so the caller should not change that list
      // afterwards, or equals and the memoized hash could disagree.
      this.nodes = Utils.checkNotNull(nodes, "nodes == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public Boolean getIsLast() {
      return this.isLast;
    }

    public List<Node> getNodes() {
      return this.nodes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isLast);
          // The ListWriter ignores its items argument and loops over this object's nodes field,
          // which is the same list passed to writeList. Each element must be non-null, because
          // node.marshaller() is called on it directly.
          writer.writeList($responseFields[2], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Node node : nodes) {
                listItemWriter.writeObject(node.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "History{"
          + "__typename=" + __typename + ", "
                + "isLast=" + isLast + ", "
          + "nodes=" + nodes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof History) {
        History that = (History) o;
        // nodes is compared with List.equals, so order counts: the same changes in a different
        // order make unequal History objects.
        return this.__typename.equals(that.__typename)
                && ((this.isLast == null) ? (that.isLast == null) : this.isLast.equals(that.isLast))
                && this.nodes.equals(that.nodes);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (isLast == null) ? 0 : isLast.hashCode();
        h$ *= 1000003;
        // List.hashCode depends on element order and on each Node's memoized hash.
        h$ ^= nodes.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<History> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      public Mapper() {
      }

      /** {@inheritDoc} */
      @Override
      public History map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isLast = reader.readBoolean($responseFields[1]);
        // For each list item, the reader invokes the inner ObjectReader, which passes that item's
        // reader to the shared nodeFieldMapper. The resulting list keeps the order the server
        // sent.
        final List<Node> nodes = reader.readList($responseFields[2], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        return new History(__typename, isLast, nodes);
      }
    }
  }

  /**
   * Holds one history entry: its required id, the user who made the change, the before and after
   * values, a timestamp and the i18nDescription string. actor, from and to are optional objects
   * whose contents come only from fragments.
   */
  public static class Node {
    /**
     * Indexes 0 to 6 match the read order in Mapper.map and the write order in marshaller(). id is
     * CustomType.ID and timestamp is CustomType.LONG, so both pass through scalar adapters.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forObject("actor", "actor", null, true, Collections.emptyList()),
            ResponseField.forObject("from", "from", null, true, Collections.emptyList()),
            ResponseField.forObject("to", "to", null, true, Collections.emptyList()),
            ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.LONG, Collections.emptyList()),
            ResponseField.forString("i18nDescription", "i18nDescription", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final Actor actor;

    final From from;

    final To to;

    final Long timestamp;

    final String i18nDescription;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(String __typename, String id, Actor actor, From from, To to,
                Long timestamp, String i18nDescription) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Only __typename and id are checked, so an entry with no actor, no from value and no to
      // value is still accepted.
      this.id = Utils.checkNotNull(id, "id == null");
      this.actor = actor;
      this.from = from;
      this.to = to;
      this.timestamp = timestamp;
      this.i18nDescription = i18nDescription;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getId() {
      return this.id;
    }

    public Actor getActor() {
      return this.actor;
    }

    public From getFrom() {
      return this.from;
    }

    public To getTo() {
      return this.to;
    }

    public Long getTimestamp() {
      return this.timestamp;
    }

    public String getI18nDescription() {
      return this.i18nDescription;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Each nested object is written as null when absent, so an entry without a before value
          // still marshals.
          writer.writeObject($responseFields[2], actor != null ? actor.marshaller() : null);
          writer.writeObject($responseFields[3], from != null ? from.marshaller() : null);
          writer.writeObject($responseFields[4], to != null ? to.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], timestamp);
          writer.writeString($responseFields[6], i18nDescription);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
                + "__typename=" + __typename + ", "
                + "id=" + id + ", "
                + "actor=" + actor + ", "
                + "from=" + from + ", "
                + "to=" + to + ", "
                + "timestamp=" + timestamp + ", "
                + "i18nDescription=" + i18nDescription
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // Compares all seven fields. From and To are distinct classes, so a From never equals a To
        // even when the two wrap equal fragments.
        return this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.actor == null) ? (that.actor == null) : this.actor.equals(that.actor)) && ((this.from == null) ? (that.from == null) : this.from.equals(that.from)) && ((this.to == null) ? (that.to == null) : this.to.equals(that.to)) && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp)) && ((this.i18nDescription == null) ? (that.i18nDescription == null) : this.i18nDescription.equals(that.i18nDescription));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
       h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (actor == null) ? 0 : actor.hashCode();
        h$ *= 1000003;
        h$ ^= (from == null) ? 0 : from.hashCode();
        h$ *= 1000003;
        h$ ^= (to == null) ? 0 : to.hashCode();
        h$ *= 1000003;
        h$ ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h$ *= 1000003;
        h$ ^= (i18nDescription == null) ? 0 : i18nDescription.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Actor.Mapper actorFieldMapper = new Actor.Mapper();

      final From.Mapper fromFieldMapper = new From.Mapper();

      final To.Mapper toFieldMapper = new To.Mapper();

      public Mapper() {
      }

      /** {@inheritDoc} */
      @Override
      public Node map(ResponseReader reader) {
        // Actor, From and To are read only when present. For each one, the sub-mapper reads
        // __typename and then its fragment from the same nested object.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Actor actor = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Actor>() {
          @Override
          public Actor read(ResponseReader reader) {
            return actorFieldMapper.map(reader);
          }
        });
        final From from = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<From>() {
          @Override
          public From read(ResponseReader reader) {
            return fromFieldMapper.map(reader);
          }
        });
        final To to = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<To>() {
          @Override
          public To read(ResponseReader reader) {
            return toFieldMapper.map(reader);
          }
        });
        // timestamp goes through the CustomType.LONG adapter like CreationInfo.timestamp.
        // i18nDescription is a plain nullable string.
        Long timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        String i18nDescription = reader.readString($responseFields[6]);

        return new Node(__typename, id, actor, from, to, timestamp, i18nDescription);
      }
    }
  }

  /**
   * Represents the user behind a history change. Its user data is held only through Fragments,
   * which wraps HistoryUserFragment; Actor itself keeps just __typename.
   */
  public static class Actor {
    /**
     * Both entries are the same __typename field. Only index 0 is read or written in this class;
     * the fragment's own fields are handled by Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    /**
     * Required and checked in the constructor, so every Actor carries a fragment wrapper.
     */
    private final Actor.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Actor(String __typename, Actor.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public Actor.Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same writer at the Actor object's level,
          // right after __typename. This matches how the document spreads ...HistoryUserFragment
          // inside actor.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Actor{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Actor) {
        Actor that = (Actor) o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Actor> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      public Mapper() {
      }

      /** {@inheritDoc} */
      @Override
      public Actor map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragments.Mapper is given the same reader as Actor, because a spread fragment's fields
        // sit at the same level as Actor's own __typename.
        final Actor.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Actor(__typename, fragments);
      }
    }

    /**
     * Wraps the HistoryUserFragment read from the actor object. The fragment must be non-null.
     */
    public static class Fragments {
      final HistoryUserFragment historyUserFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(HistoryUserFragment historyUserFragment) {
        this.historyUserFragment = Utils.checkNotNull(historyUserFragment, "historyUserFragment == null");
      }

      public HistoryUserFragment getHistoryUserFragment() {
        return this.historyUserFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(historyUserFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "historyUserFragment=" + historyUserFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.historyUserFragment.equals(that.historyUserFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          h$ ^= historyUserFragment.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field keyed on __typename with no conditions listed, so the fragment is read
         * against every actor object this mapper sees.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final HistoryUserFragment.Mapper historyUserFragmentFieldMapper = new HistoryUserFragment.Mapper();

        public Mapper() {
        }

        /** {@inheritDoc} */
        @Override
        public Fragments map(ResponseReader reader) {
          final HistoryUserFragment historyUserFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<HistoryUserFragment>() {
            @Override
            public HistoryUserFragment read(ResponseReader reader) {
              return historyUserFragmentFieldMapper.map(reader);
            }
          });
          // Fragments rejects a null fragment, so if readFragment returns null here the mapping
          // ends with an exception.
          return new Fragments(historyUserFragment);
        }
      }
    }
  }

  /**
   * Holds the value before a change. It is shaped like Actor but wraps HistoryValueFragment. In
   * the document, that fragment selects different fields for WorkLogFieldValue,
   * PriorityFieldValue, StatusFieldValue, AssigneeFieldValue, GenericFieldValue and
   * RespondersFieldValue, all behind this one wrapper.
   */
  public static class From {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final From.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required. A From without its fragment wrapper cannot be built.
     */
    public From(String __typename, From.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public From.Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes __typename first, then lets the fragment write its own fields into the same
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "From{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof From) {
        From that = (From) o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<From> {
      /**
       * Created once and reused for every From this mapper reads.
       */
      final From.Fragments.Mapper fragmentsFieldMapper = new From.Fragments.Mapper();

      public Mapper() {
      }

      /** {@inheritDoc} */
      @Override
      public From map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same nested object as __typename, not from a child field.
        final From.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new From(__typename, fragments);
      }
    }

    /**
     * Wraps the HistoryValueFragment read from the from object. The fragment must be non-null.
     */
    public static class Fragments {
      final HistoryValueFragment historyValueFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(HistoryValueFragment historyValueFragment) {
        // Throws NullPointerException with the given message if the fragment is missing.
        this.historyValueFragment = Utils.checkNotNull(historyValueFragment, "historyValueFragment == null");
      }

      public HistoryValueFragment getHistoryValueFragment() {
        return this.historyValueFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(historyValueFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "historyValueFragment=" + historyValueFragment
              + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.historyValueFragment.equals(that.historyValueFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          h$ ^= historyValueFragment.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Same as the Actor case: no conditions are listed, so the fragment is read for every from
         * object.
         */
        final static ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final HistoryValueFragment.Mapper historyValueFragmentFieldMapper = new HistoryValueFragment.Mapper();

        public Mapper() {
        }

        /** {@inheritDoc} */
        @Override
        public Fragments map(ResponseReader reader) {
          // Hands the whole nested reader to HistoryValueFragment.Mapper, which picks the fields
          // for whatever value type the object holds.
          final HistoryValueFragment historyValueFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<HistoryValueFragment>() {
            @Override
            public HistoryValueFragment read(ResponseReader reader) {
              return historyValueFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(historyValueFragment);
        }
      }
    }
  }

  /**
   * Holds the value after a change. It has the same structure as From but is a separate class, so
   * each one's instanceof check in equals keeps From and To objects from ever comparing equal.
   */
  public static class To {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final To.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public To(String __typename, To.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public To.Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes __typename, then the fragment's fields into the same object, in the same order
          // as From.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "To{"
                + "__typename=" + __typename + ", "
                + "fragments=" + fragments
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof To) {
        To that = (To) o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<To> {
      /**
       * Created once per To.Mapper and reused for every To it reads.
       */
      final To.Fragments.Mapper fragmentsFieldMapper = new To.Fragments.Mapper();

      public Mapper() {}

      /** {@inheritDoc} */
      @Override
      public To map(ResponseReader reader) {
        // Reads __typename, then the fragment from the same nested object.
        final String __typename = reader.readString($responseFields[0]);
        final To.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new To(__typename, fragments);
      }
    }

    /**
     * Wraps the HistoryValueFragment read from the to object. The fragment must be non-null.
     */
    public static class Fragments {
      final HistoryValueFragment historyValueFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(HistoryValueFragment historyValueFragment) {
        this.historyValueFragment = Utils.checkNotNull(historyValueFragment, "historyValueFragment == null");
      }

      public HistoryValueFragment getHistoryValueFragment() {
        return this.historyValueFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(historyValueFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
                  + "historyValueFragment=" + historyValueFragment
                  + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.historyValueFragment.equals(that.historyValueFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          h$ ^= historyValueFragment.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No conditions are listed, so the fragment is read for every to object.
         */
        final static ResponseField[] $responseFields = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final HistoryValueFragment.Mapper historyValueFragmentFieldMapper = new HistoryValueFragment.Mapper();

        public Mapper() {
        }

        /** {@inheritDoc} */
        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment mapper receives the to object's own reader, as in From.Fragments.Mapper.
          final HistoryValueFragment historyValueFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<HistoryValueFragment>() {
            @Override
            public HistoryValueFragment read(ResponseReader reader) {
              return historyValueFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(historyValueFragment);
        }
      }
    }
  }

  /**
   * Builder for {@link ViewIssuesHistoryRequestQuery}.
   */
  public static final class Builder {
    /**
     * All three start absent, so any variable that is never set is left out of valueMap and out of
     * the request body.
     */
    private Input<Long> issueID = Input.absent();

    private Input<Long> startAt = Input.absent();

    private Input<Integer> maxResults = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even for null, so issueID(null) sends an
     * explicit null, which differs from never calling this method. startAt and maxResults below
     * behave the same way.
     */
    public Builder issueID(Long issueID) {
      this.issueID = Input.fromNullable(issueID);
      return this;
    }

    public Builder startAt(Long startAt) {
      this.startAt = Input.fromNullable(startAt);
      return this;
    }

    public Builder maxResults(Integer maxResults) {
      this.maxResults = Input.fromNullable(maxResults);
      return this;
    }

    /**
     * These Input variants take a prepared Input, for example Input.absent() to undo an earlier
     * setter call. The wrapper itself must not be null.
     */
    public Builder issueIDInput(Input<Long> issueID) {
      this.issueID = Utils.checkNotNull(issueID, "issueID == null");
      return this;
    }

    public Builder startAtInput(Input<Long> startAt) {
      this.startAt = Utils.checkNotNull(startAt, "startAt == null");
      return this;
    }

    public Builder maxResultsInput(Input<Integer> maxResults) {
      this.maxResults = Utils.checkNotNull(maxResults, "maxResults == null");
      return this;
    }

    /**
     * Can be called more than once. Each call builds a new query from the current inputs, and
     * later setter calls do not affect queries already built.
     */
    public ViewIssuesHistoryRequestQuery build() {
      return new ViewIssuesHistoryRequestQuery(issueID, startAt, maxResults);
    }
  }
}
