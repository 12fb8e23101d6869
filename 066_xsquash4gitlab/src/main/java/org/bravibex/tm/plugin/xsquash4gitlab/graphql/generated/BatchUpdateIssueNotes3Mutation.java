/*
 * Sends one GraphQL request that runs updateNote three times, once under each of the aliases m_0,
 * m_1 and m_2, with each alias given its own id/body variable pair, and turns the reply back into
 * typed objects. Callers create an instance with the constructor or the Builder. Both reject null
 * arguments and pack the six values into a Variables object, whose ordered valueMap supplies the
 * request's variables. composeRequestBody hands this operation to the request composer. Every
 * parse overload ends in SimpleOperationResponseParser, and Data.Mapper reads each alias into an
 * M_0, M_1 or M_2 holding that call's __typename and errors list.
 */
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
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;
import xsquash4gitlab.com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import xsquash4gitlab.com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import xsquash4gitlab.com.apollographql.apollo.api.internal.Utils;
import xsquash4gitlab.okio.Buffer;
import xsquash4gitlab.okio.BufferedSource;
import xsquash4gitlab.okio.ByteString;
import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

public final class BatchUpdateIssueNotes3Mutation implements Mutation<BatchUpdateIssueNotes3Mutation.Data, BatchUpdateIssueNotes3Mutation.Data, BatchUpdateIssueNotes3Mutation.Variables> {
  /**
   * Constant returned by operationId(). The request composer can reach it through this operation
   * along with the query document.
   */
  public static final String OPERATION_ID = "f3570656d735afe01cd607ad3ce25740135f1ceb421c60ae50e1249a6506b7c0";

  /**
   * Minified once, when the class loads. The names $id0 through $body2 must match the keys that
   * Variables puts into valueMap and the variableName entries in Data.$responseFields, or the
   * server sees unbound variables. All six are declared non-null (NoteID! and String!), which is
   * why the constructor and Builder refuse nulls.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchUpdateIssueNotes3($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!, $id2: NoteID!, $body2: String!) {\n"
        + "  m_0: updateNote(input: {id: $id0, body: $body0}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "  }\n"
        + "  m_1: updateNote(input: {id: $id1, body: $body1}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "  }\n"
        + "  m_2: updateNote(input: {id: $id2, body: $body2}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance. Its name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchUpdateIssueNotes3";
    }
  };

  /**
   * Assigned once in the constructor, after the null checks, so it is never null on a constructed
   * instance.
   */
  private final BatchUpdateIssueNotes3Mutation.Variables variables;

  /**
   * Checks every argument before building Variables, because the Variables constructor does no
   * checks of its own. The ids are typed Object, so any non-null value passes here.
   */
  public BatchUpdateIssueNotes3Mutation(@NotNull Object id0, @NotNull String body0,
      @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2) {
    Utils.checkNotNull(id0, "id0 == null");
    Utils.checkNotNull(body0, "body0 == null");
    Utils.checkNotNull(id1, "id1 == null");
    Utils.checkNotNull(body1, "body1 == null");
    Utils.checkNotNull(id2, "id2 == null");
    Utils.checkNotNull(body2, "body2 == null");
    variables = new BatchUpdateIssueNotes3Mutation.Variables(id0, body0, id1, body1, id2, body2);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity, because Data serves as both the raw and the wrapped result type in this Mutation's
   * type parameters.
   */
  @Override
  public BatchUpdateIssueNotes3Mutation.Data wrapData(BatchUpdateIssueNotes3Mutation.Data data) {
    return data;
  }

  @Override
  public BatchUpdateIssueNotes3Mutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes3Mutation.Data> responseFieldMapper() {
    // Returns a fresh Data.Mapper on each call. Each mapper builds its own nested field mappers.
    return new BatchUpdateIssueNotes3Mutation.Data.Mapper();
  }

  /**
   * Alternative to the six-argument constructor. Null checks are deferred until Builder.build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here. This operation is handed to the parser, and its
    // responseFieldMapper supplies the Data.Mapper that builds the result.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer, which is a BufferedSource, so the stream-based
    // overload can do the work.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses the default scalar adapters. Callers that need custom scalar handling for the NoteID
    // values should pass their own.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Fixed flags: autoPersistQueries is false and withQueryDocument is true, so the full minified
    // document goes in the body. For example, composeRequestBody(a) gives the same bytes as
    // composeRequestBody(false, true, a).
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same as the one-argument overload, with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags. The other two always fix them at
    // false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Result of the third updateNote call, alias m_2. It holds the __typename and the errors list,
   * and the constructor requires both to be non-null.
   */
  public static class M_2 {
    /**
     * Order matters: Mapper reads index 0 as a string and index 1 as a list. The false argument
     * marks both fields as required in the reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    /**
     * Built lazily by toString. Because the field is volatile, two threads may both build the
     * string, but they produce equal results, so the race does no harm.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept separate from $hashCode because a computed hash can legitimately be 0, so 0 cannot mean
     * "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public M_2(@NotNull String __typename, @NotNull List<String> errors) {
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
      // Writing this object back to a ResponseWriter is delegated to a separate closure class,
      // which receives this instance.
      return new BatchUpdateIssueNotes3MutationM2Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_2{"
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
      if (o instanceof BatchUpdateIssueNotes3Mutation.M_2) {
        BatchUpdateIssueNotes3Mutation.M_2 that = (BatchUpdateIssueNotes3Mutation.M_2) o;
        // Compares both fields by value. errors uses List.equals, so the same messages in a
        // different order are not equal.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes the hash once and caches it. Start with h = 1, multiply by 1000003, xor the
      // __typename hash, multiply again (int overflow simply wraps), then xor the errors hash.
      // M_0, M_1 and Data use the same scheme.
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

    /**
     * Stateless, so one instance can map any number of replies.
     */
    public static final class Mapper implements ResponseFieldMapper<M_2> {
      @Override
      public M_2 map(ResponseReader reader) {
        // If the reply lacks __typename or errors, the read yields null and the M_2 constructor's
        // null check rejects it, so a malformed alias object fails instead of producing a partial
        // result.
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read by a separate closure class, which is passed this mapper.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes3MutationM2MapperClosure(this));
        return new M_2(__typename, errors);
      }
    }
  }

  /**
   * Result of the second updateNote call, alias m_1. It has the same fields, checks, caching and
   * mapping as M_2.
   */
  public static class M_1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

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
      return new BatchUpdateIssueNotes3MutationM1Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes3Mutation.M_1) {
        BatchUpdateIssueNotes3Mutation.M_1 that = (BatchUpdateIssueNotes3Mutation.M_1) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized multiply-and-xor hash as M_2.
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
        // Same read order as $responseFields: index 0 first, then index 1.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes3MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

  /**
   * Result of the first updateNote call, alias m_0. It has the same structure and rules as M_1 and
   * M_2.
   */
  public static class M_0 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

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
      return new BatchUpdateIssueNotes3MutationM0Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes3Mutation.M_0) {
        BatchUpdateIssueNotes3Mutation.M_0 that = (BatchUpdateIssueNotes3Mutation.M_0) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized multiply-and-xor hash as M_2.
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
        // A missing field surfaces as a null that the M_0 constructor rejects.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes3MutationM0MapperClosure(this));
        return new M_0(__typename, errors);
      }
    }
  }

  /**
   * Root of the reply, holding one result object per alias.
   */
  public static class Data implements Operation.Data {
    /**
     * Each entry maps an alias (m_0, m_1, m_2) to the server field updateNote. The arguments are
     * nested read-only maps of the form input → {id: variable idN, body: variable bodyN}, and kind
     * "Variable" means the value is taken from Variables when the request is sent. The true flag
     * marks each alias as optional.
     */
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_2", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id2")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body2")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries null for alias m_0. Data does not check these fields.
     */
    @Nullable
    final M_0 m_0;

    @Nullable
    final M_1 m_1;

    @Nullable
    final M_2 m_2;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null for any alias, unlike M_0, M_1 and M_2, which reject null fields.
     */
    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2) {
      this.m_0 = m_0;
      this.m_1 = m_1;
      this.m_2 = m_2;
    }

    @Nullable
    public M_0 m_0() {
      return this.m_0;
    }

    @Nullable
    public M_1 m_1() {
      return this.m_1;
    }

    @Nullable
    public M_2 m_2() {
      return this.m_2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null alias is written as a null object, so the output keeps all three keys in
          // $responseFields order.
          writer.writeObject($responseFields[0], m_0 != null ? m_0.marshaller() : null);
          writer.writeObject($responseFields[1], m_1 != null ? m_1.marshaller() : null);
          writer.writeObject($responseFields[2], m_2 != null ? m_2.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "m_0=" + m_0 + ", "
          + "m_1=" + m_1 + ", "
          + "m_2=" + m_2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BatchUpdateIssueNotes3Mutation.Data) {
        BatchUpdateIssueNotes3Mutation.Data that = (BatchUpdateIssueNotes3Mutation.Data) o;
        // Null-safe: two Data objects are equal when each alias is null in both or equal in both.
        return (this.m_0 == null ? that.m_0 == null : this.m_0.equals(that.m_0))
         && (this.m_1 == null ? that.m_1 == null : this.m_1.equals(that.m_1))
         && (this.m_2 == null ? that.m_2 == null : this.m_2.equals(that.m_2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null alias contributes 0 to the xor, so Data(null, null, null) hashes the same every
        // time, with no exception.
        h ^= (m_0 == null) ? 0 : m_0.hashCode();
        h *= 1000003;
        h ^= (m_1 == null) ? 0 : m_1.hashCode();
        h *= 1000003;
        h ^= (m_2 == null) ? 0 : m_2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one nested mapper per alias, reused across map calls. They keep no per-reply state.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final M_0.Mapper m_0FieldMapper = new M_0.Mapper();

      final M_1.Mapper m_1FieldMapper = new M_1.Mapper();

      final M_2.Mapper m_2FieldMapper = new M_2.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The aliases are read in $responseFields order, and each ObjectReader passes the nested
        // reader to the matching result mapper to build that alias's object.
        final M_0 m_0 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<M_0>() {
          @Override
          public M_0 read(ResponseReader reader) {
            return m_0FieldMapper.map(reader);
          }
        });
        final M_1 m_1 = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<M_1>() {
          @Override
          public M_1 read(ResponseReader reader) {
            return m_1FieldMapper.map(reader);
          }
        });
        final M_2 m_2 = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<M_2>() {
          @Override
          public M_2 read(ResponseReader reader) {
            return m_2FieldMapper.map(reader);
          }
        });
        return new Data(m_0, m_1, m_2);
      }
    }
  }

  /**
   * Holds the six request values. valueMap stores them in insertion order: id0, body0, id1, body1,
   * id2, body2.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    final Object id0;

    @NotNull
    final String body0;

    @NotNull
    final Object id1;

    @NotNull
    final String body1;

    @NotNull
    final Object id2;

    @NotNull
    final String body2;

    /**
     * Mirrors the six fields. It is transient, so it is left out of Java serialization of this
     * object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    /**
     * Package-private and does no null checks. The outer constructor performs them before calling
     * this one.
     */
    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1,
        @NotNull String body1, @NotNull Object id2, @NotNull String body2) {
      this.id0 = id0;
      this.body0 = body0;
      this.id1 = id1;
      this.body1 = body1;
      this.id2 = id2;
      this.body2 = body2;
      this.valueMap.put("id0", id0);
      this.valueMap.put("body0", body0);
      this.valueMap.put("id1", id1);
      this.valueMap.put("body1", body1);
      this.valueMap.put("id2", id2);
      this.valueMap.put("body2", body2);
    }

    @NotNull
    public Object id0() {
      return id0;
    }

    @NotNull
    public String body0() {
      return body0;
    }

    @NotNull
    public Object id1() {
      return id1;
    }

    @NotNull
    public String body1() {
      return body1;
    }

    @NotNull
    public Object id2() {
      return id2;
    }

    @NotNull
    public String body2() {
      return body2;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the same LinkedHashMap, so the iteration order matches the constructor's
      // put order.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writing the input variables is delegated to a separate closure class, which receives this
      // instance.
      return new BatchUpdateIssueNotes3MutationVariablesClosure(this);
    }
  }

  /**
   * Fluent builder. Despite their annotations, its fields start out null until their setters are
   * called.
   */
  public static final class Builder {
    @NotNull
    private Object id0;

    @NotNull
    private String body0;

    @NotNull
    private Object id1;

    @NotNull
    private String body1;

    @NotNull
    private Object id2;

    @NotNull
    private String body2;

    Builder() {
    }

    /**
     * Setters accept any value, including null. Calling a setter twice keeps the last value.
     */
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

    public Builder id2(@NotNull Object id2) {
      this.id2 = id2;
      return this;
    }

    public Builder body2(@NotNull String body2) {
      this.body2 = body2;
      return this;
    }

    /**
     * Rejects any value that was never set or was set to null, naming it in the message. The outer
     * constructor then repeats the same checks.
     */
    public BatchUpdateIssueNotes3Mutation build() {
      Utils.checkNotNull(id0, "id0 == null");
      Utils.checkNotNull(body0, "body0 == null");
      Utils.checkNotNull(id1, "id1 == null");
      Utils.checkNotNull(body1, "body1 == null");
      Utils.checkNotNull(id2, "id2 == null");
      Utils.checkNotNull(body2, "body2 == null");
      return new BatchUpdateIssueNotes3Mutation(id0, body0, id1, body1, id2, body2);
    }
  }
}
