package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import xsquash4gitlab.com.apollographql.apollo.api.Mutation;
import xsquash4gitlab.com.apollographql.apollo.api.Operation;
import xsquash4gitlab.com.apollographql.apollo.api.OperationName;
import xsquash4gitlab.com.apollographql.apollo.api.Response;
import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.ScalarTypeAdapters;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import xsquash4gitlab.com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMapper;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import xsquash4gitlab.com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import xsquash4gitlab.com.apollographql.apollo.api.internal.Utils;
import xsquash4gitlab.okio.Buffer;
import xsquash4gitlab.okio.BufferedSource;
import xsquash4gitlab.okio.ByteString;
import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * Mutation that replaces the body of one comment.
 */
public final class UpdateIssueNoteMutation implements Mutation<UpdateIssueNoteMutation.Data, UpdateIssueNoteMutation.Data, UpdateIssueNoteMutation.Variables> {
  /**
   * Returned by operationId(); it stands for this exact document, so it belongs with
   * QUERY_DOCUMENT below.
   */
  public static final String OPERATION_ID = "bc1bf50a13b38d137d7043b70b2410497f66ba3f70df14372f742e61cfd3d017";

  /**
   * Minified once, at class load. Both $id and $body are required (!), which the null checks in
   * the constructor and the Builder mirror.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateIssueNote($id: NoteID!, $body: String!) {\n"
        + "  updateNote(input: {id: $id, body: $body}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateIssueNote";
    }
  };

  private final UpdateIssueNoteMutation.Variables variables;

  /**
   * id is an Object because NoteID is a custom scalar, written through CustomType.NOTEID. Checking
   * here as well as in build() means a direct call cannot carry null into Variables.
   */
  public UpdateIssueNoteMutation(@NotNull Object id, @NotNull String body) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(body, "body == null");
    variables = new UpdateIssueNoteMutation.Variables(id, body);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateIssueNoteMutation.Data wrapData(UpdateIssueNoteMutation.Data data) {
    return data;
  }

  @Override
  public UpdateIssueNoteMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateIssueNoteMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call, each holding its own UpdateNote.Mapper.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<UpdateIssueNoteMutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<UpdateIssueNoteMutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a Buffer so that every overload ends in the BufferedSource parse.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<UpdateIssueNoteMutation.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Without explicit adapters, ScalarTypeAdapters.DEFAULT handles the NoteID custom scalar.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<UpdateIssueNoteMutation.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults: no automatic persisted queries, and the full query document sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
    private @NotNull Object id;

    private @NotNull String body;

    Builder() {
    }

    public Builder id(@NotNull Object id) {
      this.id = id;
      return this;
    }

    public Builder body(@NotNull String body) {
      this.body = body;
      return this;
    }

    public UpdateIssueNoteMutation build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(body, "body == null");
      return new UpdateIssueNoteMutation(id, body);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull final Object id;

    @NotNull final String body;

    /**
     * LinkedHashMap keeps id before body, the order they are put in; transient keeps the map out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Object id, String body) {
      this.id = id;
      this.body = body;
      this.valueMap.put("id", id);
      this.valueMap.put("body", body);
    }

    public Object id() {
      return id;
    }

    public String body() {
      return body;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot change what gets sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new UpdateIssueNoteMutationVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateNote", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final UpdateNote updateNote;

    /**
     * Cached toString and hashCode; every field is final, so a cached value stays correct. Two
     * threads may both compute it, and they get the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateNote updateNote) {
      this.updateNote = updateNote;
    }

    @Nullable
    public UpdateNote updateNote() {
      return this.updateNote;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new UpdateIssueNoteMutationDataClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateNote=" + updateNote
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
        return ((this.updateNote == null) ? (that.updateNote == null) : this.updateNote.equals(that.updateNote));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With updateNote null: 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateNote == null) ? 0 : updateNote.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateNote.Mapper updateNoteFieldMapper = new UpdateNote.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final UpdateNote updateNote = reader.readObject($responseFields[0], new UpdateIssueNoteMutationDataMapperClosure(this));
        return new Data(updateNote);
      }
    }
  }

  public static class UpdateNote {
    /**
     * Neither field is optional, and the constructor rejects null for either of them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateNote(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new UpdateIssueNoteMutationUpdateNoteClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateNote{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateNote) {
        UpdateNote that = (UpdateNote) o;
        // No null checks here: the constructor guarantees both fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateNote> {
      @Override
      public UpdateNote map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element of errors is read as a plain string by the closure.
        final List<String> errors = reader.readList($responseFields[1], new UpdateIssueNoteMutationUpdateNoteMapperClosure(this));
        return new UpdateNote(__typename, errors);
      }
    }
  }

}
