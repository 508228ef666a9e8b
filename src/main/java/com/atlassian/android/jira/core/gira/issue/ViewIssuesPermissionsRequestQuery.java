/*
 * Describes one Apollo GraphQL query that asks the server, for an issue or project, whether
 * permission is held for each key in a list. Callers build it with Builder or the constructor.
 * Variables keeps the optional issue and project identifiers as Input values plus the required
 * keys list, and its marshaller writes only the defined identifiers into the request.
 * composeRequestBody() sends the query text together with OPERATION_ID. parse() feeds the response
 * to Data.Mapper, which reads the permissions list into Permission objects. Data and Permission
 * also carry marshallers that write a parsed result back out field by field.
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
import com.atlassian.android.jira.core.gira.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ViewIssuesPermissionsRequestQuery implements Query<ViewIssuesPermissionsRequestQuery.Data, ViewIssuesPermissionsRequestQuery.Data, ViewIssuesPermissionsRequestQuery.Variables> {
  /**
   * Identifier for this query document in persisted-query requests; operationId() returns the same
   * literal, so the two must be changed together.
   */
  public static final String OPERATION_ID = "1e5fae8ec1dc0069b8f9281ba9a0b836fabce3f04025eeaa47a41466ffe6771b";

  /**
   * The selected fields here must stay in line with the ResponseField arrays in Permission and
   * Data, which read the response by these names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ViewIssuesPermissionsRequest($issueId: Long, $issueKey: String, $projectId: Long, $projectKey: String, $keys: [String!]!) {\n"
        + "  permissions(issueId:$issueId, issueKey:$issueKey, projectId:$projectId, projectKey: $projectKey, keys:$keys) {\n"
        + "    __typename\n"
        + "    key\n"
        + "    havePermission\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ViewIssuesPermissionsRequest";
    }
  };

  private final ViewIssuesPermissionsRequestQuery.Variables variables;

  /**
   * Each Input must itself be non-null, though it may be absent or carry a null value; keys must
   * be non-null, but an empty list passes the checks.
   */
  public ViewIssuesPermissionsRequestQuery(Input<Long> issueId, Input<String> issueKey,
      Input<Long> projectId, Input<String> projectKey, List<String> keys) {
    Utils.checkNotNull(issueId, "issueId == null");
    Utils.checkNotNull(issueKey, "issueKey == null");
    Utils.checkNotNull(projectId, "projectId == null");
    Utils.checkNotNull(projectKey, "projectKey == null");
    Utils.checkNotNull(keys, "keys == null");
    variables = new ViewIssuesPermissionsRequestQuery.Variables(issueId, issueKey, projectId, projectKey, keys);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ViewIssuesPermissionsRequestQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ViewIssuesPermissionsRequestQuery.Data> responseFieldMapper() {
    // A new mapper per call; its only state is the nested Permission mapper.
    return new ViewIssuesPermissionsRequestQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ViewIssuesPermissionsRequestQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo parses the JSON and drives responseFieldMapper() over the data object to build the
    // Data result.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ViewIssuesPermissionsRequestQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an Okio Buffer so the stream overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ViewIssuesPermissionsRequestQuery.Data> parse(BufferedSource source) throws
      IOException {
    // The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ViewIssuesPermissionsRequestQuery.Data> parse(ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags ask for no automatic persisted-query mode and for the full query text to be
    // included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // Must equal OPERATION_ID.
    return "1e5fae8ec1dc0069b8f9281ba9a0b836fabce3f04025eeaa47a41466ffe6771b";
  }

  @Override
  public ViewIssuesPermissionsRequestQuery.Data wrapData(ViewIssuesPermissionsRequestQuery.Data data) {
    // Data serves directly as the result type, so it is returned unchanged.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    private final Input<Long> issueId;

    private final Input<String> issueKey;

    private final Input<Long> projectId;

    private final Input<String> projectKey;

    private final List<String> keys;

    /**
     * Transient, so Java serialization leaves it out; it is filled once in the constructor and
     * exposed only read-only through valueMap().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Long> issueId, Input<String> issueKey, Input<Long> projectId,
        Input<String> projectKey, List<String> keys) {
      this.issueId = issueId;
      this.issueKey = issueKey;
      this.projectId = projectId;
      this.projectKey = projectKey;
      this.keys = keys;
      // Absent inputs are left out of the map, while a defined input holding null is put as null,
      // so the request can tell "not sent" from "sent as null".
      if (issueId.defined) {
        valueMap.put("issueId", issueId.value);
      }
      if (issueKey.defined) {
        valueMap.put("issueKey", issueKey.value);
      }
      if (projectId.defined) {
        valueMap.put("projectId", projectId.value);
      }
      if (projectKey.defined) {
        valueMap.put("projectKey", projectKey.value);
      }
      // keys is a required variable of the query, so it is put unconditionally.
      valueMap.put("keys", keys);
    }

    public Input<Long> issueId() {
      return issueId;
    }

    public Input<String> issueKey() {
      return issueKey;
    }

    public Input<Long> projectId() {
      return projectId;
    }

    public Input<String> projectKey() {
      return projectKey;
    }

    public List<String> keys() {
      return keys;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; the map cannot be changed through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (issueId.defined) {
            // The Long is written through the LONG custom scalar, so the scalar adapters passed to
            // composeRequestBody decide its JSON form.
            writer.writeCustom("issueId", CustomType.LONG, issueId.value != null ? issueId.value : null);
          }
          if (issueKey.defined) {
            // Written only when defined; a defined null value is written as null.
            writer.writeString("issueKey", issueKey.value);
          }
          if (projectId.defined) {
            writer.writeCustom("projectId", CustomType.LONG, projectId.value != null ? projectId.value : null);
          }
          if (projectKey.defined) {
            writer.writeString("projectKey", projectKey.value);
          }
          // keys goes out on every request, one string per item; an empty list is sent as an empty
          // array.
          writer.writeList("keys", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : keys) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }
  }

  public static final class Builder {
    /**
     * All optional inputs start absent, so a field the caller never sets is left out of the
     * request.
     */
    private Input<Long> issueId = Input.absent();

    private Input<String> issueKey = Input.absent();

    private Input<Long> projectId = Input.absent();

    private Input<String> projectKey = Input.absent();

    private List<String> keys;

    Builder() {
    }

    public Builder issueId(Long issueId) {
      // fromNullable marks the input as defined even for null, so issueId(null) sends an explicit
      // null, unlike never calling issueId.
      this.issueId = Input.fromNullable(issueId);
      return this;
    }

    public Builder issueKey(String issueKey) {
      this.issueKey = Input.fromNullable(issueKey);
      return this;
    }

    public Builder projectId(Long projectId) {
      this.projectId = Input.fromNullable(projectId);
      return this;
    }

    public Builder projectKey(String projectKey) {
      this.projectKey = Input.fromNullable(projectKey);
      return this;
    }

    public Builder keys(List<String> keys) {
      this.keys = keys;
      return this;
    }

    /**
     * The Input variants let a caller pass Input.absent() to clear a value set earlier; only a
     * null Input object is rejected.
     */
    public Builder issueIdInput(Input<Long> issueId) {
      this.issueId = Utils.checkNotNull(issueId, "issueId == null");
      return this;
    }

    public Builder issueKeyInput(Input<String> issueKey) {
      this.issueKey = Utils.checkNotNull(issueKey, "issueKey == null");
      return this;
    }

    public Builder projectIdInput(Input<Long> projectId) {
      this.projectId = Utils.checkNotNull(projectId, "projectId == null");
      return this;
    }

    public Builder projectKeyInput(Input<String> projectKey) {
      this.projectKey = Utils.checkNotNull(projectKey, "projectKey == null");
      return this;
    }

    public ViewIssuesPermissionsRequestQuery build() {
      // keys has no default, so build() fails until keys(...) has been given a non-null list.
      Utils.checkNotNull(keys, "keys == null");
      return new ViewIssuesPermissionsRequestQuery(issueId, issueKey, projectId, projectKey, keys);
    }
  }

  public static class Permission {
    /**
     * Array order is the index used by marshaller() and Mapper: 0 is __typename, 1 is key, 2 is
     * havePermission; the false flag marks each field as non-optional.
     */
    static final ResponseField[] $responseFields =  {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("key", "key", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("havePermission", "havePermission", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String key;

    final boolean havePermission;

    /**
     * Lazily cached text and hash; since every field is final, computing them once stays correct,
     * and a race only means two threads compute the same value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Permission(String __typename, String key, boolean havePermission) {
      // The null checks enforce that __typename and key, both non-optional in the response, are
      // present.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.key = Utils.checkNotNull(key, "key == null");
      this.havePermission = havePermission;
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getKey() {
      return this.key;
    }

    public boolean isHavePermission() {
      return this.havePermission;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each value is written under the same ResponseField index that Mapper reads it from.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], key);
          writer.writeBoolean($responseFields[2], havePermission);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Permission{"
          + "__typename=" + __typename + ", "
          + "key=" + key + ", "
          + "havePermission=" + havePermission
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Permission) {
        Permission that = (Permission) o;
        // All three fields take part; __typename and key cannot be null after the constructor, so
        // no null checks are needed.
        return this.__typename.equals(that.__typename)
         && this.key.equals(that.key)
         && this.havePermission == that.havePermission;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; the flag is
        // written after the volatile $hashCode, so a thread that sees the flag also sees the
        // finished hash.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(havePermission).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Permission> {
      @Override
      public Permission map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String key = reader.readString($responseFields[1]);
        // booleanValue() unboxes the value read, which assumes the reader returned one, as the
        // non-optional field requires.
        final boolean havePermission = reader.readBoolean($responseFields[2]).booleanValue();
        return new Permission(__typename, key, havePermission);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds each field argument to the query variable of the same name, so the
     * field is resolved with the values actually sent; true marks the permissions list as
     * optional.
     */
    static final ResponseField[] $responseFields =  {
      ResponseField.forList("permissions", "permissions", new UnmodifiableMapBuilder<String, Object>(5)
        .put("issueId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "issueId")
        .build())
        .put("issueKey", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "issueKey")
        .build())
        .put("projectId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "projectId")
        .build())
        .put("projectKey", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "projectKey")
        .build())
        .put("keys", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "keys")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Permission> permissions;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(List<Permission> permissions) {
      // permissions may be null because the field is optional; equals and hashCode below handle
      // that case.
      this.permissions = permissions;
    }

    public List<Permission> getPermissions() {
      return this.permissions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each Permission is written as a nested object through its own marshaller, keeping list
          // order.
          writer.writeList($responseFields[0], permissions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Permission $item : permissions) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "permissions=" + permissions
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
        // Two Data objects whose permissions are both null count as equal.
        return (this.permissions == null) ? (that.permissions == null) : this.permissions.equals(that.permissions);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null list contributes 0 to the hash, in line with equals treating two nulls as equal.
        h ^= (permissions == null) ? 0 : permissions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Permission mapper is reused for every list item, since mapping keeps no per-item
       * state.
       */
      final Permission.Mapper permissionFieldMapper = new Permission.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as an object and handed to permissionFieldMapper; the
        // resulting list keeps the response order.
        final List<Permission> permissions = reader.readList($responseFields[0], new ResponseReader.ListReader<Permission>() {
          @Override
          public Permission read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Permission>() {
              @Override
              public Permission read(ResponseReader reader) {
                return permissionFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(permissions);
      }
    }
  }
}
