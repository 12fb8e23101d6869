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
 * Mutation that replaces the bodies of 2 comments at once, one per alias m_0 to m_1; entry i takes idi and bodyi.
 */
public final class BatchUpdateIssueNotes2Mutation implements Mutation<BatchUpdateIssueNotes2Mutation.Data, BatchUpdateIssueNotes2Mutation.Data, BatchUpdateIssueNotes2Mutation.Variables> {
  public static final String OPERATION_ID = "9ca36e784a0330867154a8745895110f84e290c678af2205d620ff2a88b0af2f";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchUpdateIssueNotes2($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!) {\n"
        + "  m_0: updateNote(input: {id: $id0, body: $body0}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "  }\n"
        + "  m_1: updateNote(input: {id: $id1, body: $body1}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchUpdateIssueNotes2";
    }
  };

  private final BatchUpdateIssueNotes2Mutation.Variables variables;

  public BatchUpdateIssueNotes2Mutation(@NotNull Object id0, @NotNull String body0, @NotNull Object id1, @NotNull String body1) {
    Utils.checkNotNull(id0, "id0 == null");
    Utils.checkNotNull(body0, "body0 == null");
    Utils.checkNotNull(id1, "id1 == null");
    Utils.checkNotNull(body1, "body1 == null");
    variables = new BatchUpdateIssueNotes2Mutation.Variables(id0, body0, id1, body1);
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
  public BatchUpdateIssueNotes2Mutation.Data wrapData(BatchUpdateIssueNotes2Mutation.Data data) {
    return data;
  }

  @Override
  public BatchUpdateIssueNotes2Mutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes2Mutation.Data> responseFieldMapper() {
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
  public Response<BatchUpdateIssueNotes2Mutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes2Mutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes2Mutation.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes2Mutation.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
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
    private @NotNull Object id0;

    private @NotNull String body0;

    private @NotNull Object id1;

    private @NotNull String body1;

    Builder() {
    }

    public Builder id0(@NotNull Object id0) {
      this.id0 = id0;
      return this;
    }

    public Builder body0(@NotNull String body0) {
      this.body0 = body0;
      return this;
    }

    public Builder id1(@NotNull Object id1) {
      this.id1 = id1;
      return this;
    }

    public Builder body1(@NotNull String body1) {
      this.body1 = body1;
      return this;
    }

    public BatchUpdateIssueNotes2Mutation build() {
      Utils.checkNotNull(id0, "id0 == null");
      Utils.checkNotNull(body0, "body0 == null");
      Utils.checkNotNull(id1, "id1 == null");
      Utils.checkNotNull(body1, "body1 == null");
      return new BatchUpdateIssueNotes2Mutation(id0, body0, id1, body1);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull final Object id0;

    @NotNull final String body0;

    @NotNull final Object id1;

    @NotNull final String body1;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Object id0, String body0, Object id1, String body1) {
      this.id0 = id0;
      this.body0 = body0;
      this.id1 = id1;
      this.body1 = body1;
      this.valueMap.put("id0", id0);
      this.valueMap.put("body0", body0);
      this.valueMap.put("id1", id1);
      this.valueMap.put("body1", body1);
    }

    public Object id0() {
      return id0;
    }

    public String body0() {
      return body0;
    }

    public Object id1() {
      return id1;
    }

    public String body1() {
      return body1;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes2MutationVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("m_0", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id0")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body0")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_1", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id1")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body1")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final M_0 m_0;

    @Nullable final M_1 m_1;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1) {
      this.m_0 = m_0;
      this.m_1 = m_1;
    }

    @Nullable
    public M_0 m_0() {
      return this.m_0;
    }

    @Nullable
    public M_1 m_1() {
      return this.m_1;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes2MutationDataClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "m_0=" + m_0 + ", "
          + "m_1=" + m_1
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
        return ((this.m_0 == null) ? (that.m_0 == null) : this.m_0.equals(that.m_0))
         && ((this.m_1 == null) ? (that.m_1 == null) : this.m_1.equals(that.m_1));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (m_0 == null) ? 0 : m_0.hashCode();
        h *= 1000003;
        h ^= (m_1 == null) ? 0 : m_1.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final M_0.Mapper m_0FieldMapper = new M_0.Mapper();

      final M_1.Mapper m_1FieldMapper = new M_1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchUpdateIssueNotes2MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchUpdateIssueNotes2MutationDataMapperClosure2(this));
        return new Data(m_0, m_1);
      }
    }
  }

  public static class M_0 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_0(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes2MutationM0Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_0{"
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
      if (o instanceof M_0) {
        M_0 that = (M_0) o;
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

    public static final class Mapper implements ResponseFieldMapper<M_0> {
      @Override
      public M_0 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes2MutationM0MapperClosure(this));
        return new M_0(__typename, errors);
      }
    }
  }

  public static class M_1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_1(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes2MutationM1Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_1{"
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
      if (o instanceof M_1) {
        M_1 that = (M_1) o;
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

    public static final class Mapper implements ResponseFieldMapper<M_1> {
      @Override
      public M_1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes2MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

}
