/*
 * Builds one GraphQL request that updates six notes in a single round trip and decodes the reply.
 * Each of the six id/body pairs goes into an aliased updateNote call, m_0 through m_5, and each
 * reply comes back as a small object holding __typename and an errors list. Values enter through
 * the constructor or Builder, are held by Variables in a fixed key order, and are written out by
 * composeRequestBody together with QUERY_DOCUMENT. On the way back, parse hands the bytes to
 * Apollo's SimpleOperationResponseParser, which uses Data.Mapper to read each alias by position in
 * Data.$responseFields. The alias names, the variable names and the order of $responseFields must
 * therefore agree across the document, Variables and the mappers.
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
import xsquash4gitlab.com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import xsquash4gitlab.com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import xsquash4gitlab.com.apollographql.apollo.api.internal.Utils;
import xsquash4gitlab.okio.Buffer;
import xsquash4gitlab.okio.BufferedSource;
import xsquash4gitlab.okio.ByteString;
import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

public final class BatchUpdateIssueNotes6Mutation implements Mutation<BatchUpdateIssueNotes6Mutation.Data, BatchUpdateIssueNotes6Mutation.Data, BatchUpdateIssueNotes6Mutation.Variables> {
  /**
   * Returned as is by operationId(). It identifies the operation text, so changing QUERY_DOCUMENT
   * without changing this value leaves the two out of step wherever the id is sent instead of the
   * text.
   */
  public static final String OPERATION_ID = "13fd35bdb0b550848acec105e9a00a2df4f5db65a87f3df6ee6c17e4f9f4bd08";

  /**
   * Minified once, when the class loads. The aliases m_0..m_5 let the same updateNote field appear
   * six times in one selection, and alias i binds $id{i} and $body{i}. Every variable is declared
   * non-null (!), which the Java-side null checks mirror. These alias names must match the
   * response names in Data.$responseFields, and the variable names must match the keys Variables
   * puts in its map.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchUpdateIssueNotes6($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!, $id2: NoteID!, $body2: String!, $id3: NoteID!, $body3: String!, $id4: NoteID!, $body4: String!, $id5: NoteID!, $body5: String!) {\n"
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
      + "  m_3: updateNote(input: {id: $id3, body: $body3}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_4: updateNote(input: {id: $id4, body: $body4}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_5: updateNote(input: {id: $id5, body: $body5}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "}"
  );

  /**
   * Anonymous OperationName whose name() gives the operation name written in QUERY_DOCUMENT;
   * returned by name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchUpdateIssueNotes6";
    }
  };

  /**
   * Set once in the constructor and never replaced. variables() and the request-body composer both
   * read it.
   */
  private final BatchUpdateIssueNotes6Mutation.Variables variables;

  /**
   * The ids are typed Object, so the compiler enforces nothing about their form, while the bodies
   * must be Strings. Every argument is checked before Variables is built, so an instance with a
   * missing value never exists.
   */
  public BatchUpdateIssueNotes6Mutation(@NotNull Object id0, @NotNull String body0, @NotNull Object id1,
      @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3,
      @NotNull String body3, @NotNull Object id4, @NotNull String body4, @NotNull Object id5,
      @NotNull String body5) {
    // Checks run in parameter order, so when several values are null the message names the first
    // one. For example, with body0 and id3 both null the failure reads "body0 == null".
    Utils.checkNotNull(id0, "id0 == null");
    Utils.checkNotNull(body0, "body0 == null");
    Utils.checkNotNull(id1, "id1 == null");
    Utils.checkNotNull(body1, "body1 == null");
    Utils.checkNotNull(id2, "id2 == null");
    Utils.checkNotNull(body2, "body2 == null");
    Utils.checkNotNull(id3, "id3 == null");
    Utils.checkNotNull(body3, "body3 == null");
    Utils.checkNotNull(id4, "id4 == null");
    Utils.checkNotNull(body4, "body4 == null");
    Utils.checkNotNull(id5, "id5 == null");
    Utils.checkNotNull(body5, "body5 == null");
    variables = new BatchUpdateIssueNotes6Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5);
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
   * Data serves as both the raw and the wrapped result type, so no conversion is needed and the
   * argument is returned unchanged.
   */
  @Override
  public BatchUpdateIssueNotes6Mutation.Data wrapData(BatchUpdateIssueNotes6Mutation.Data data) {
    return data;
  }

  @Override
  public BatchUpdateIssueNotes6Mutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh Mapper is created on each call. It builds its six nested mappers in its field
   * initialisers.
   */
  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes6Mutation.Data> responseFieldMapper() {
    return new BatchUpdateIssueNotes6Mutation.Data.Mapper();
  }

  /**
   * Alternative to the twelve-argument constructor; the values are set one at a time and checked
   * only in build().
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
  public Response<BatchUpdateIssueNotes6Mutation.Data> parse(
		  @NotNull final BufferedSource source,
		  @NotNull final ScalarTypeAdapters scalarTypeAdapters
  ) throws IOException {
    // Every parse overload ends here. The parser reads the response JSON and uses
    // responseFieldMapper() to turn the data section into Data.
    return SimpleOperationResponseParser.parse( source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes6Mutation.Data> parse(
		  @NotNull final ByteString byteString,
		  @NotNull final ScalarTypeAdapters scalarTypeAdapters
  ) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can read them, which keeps
    // one parsing path for both input kinds.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes6Mutation.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    // Uses the library's default scalar adapters, so no custom scalar mapping is applied when
    // reading.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes6Mutation.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for automatic persisted queries and true for sending the document, so the full
    // QUERY_DOCUMENT text goes into the body along with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same choice as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Here the caller chooses both flags. With autoPersistQueries true and withQueryDocument
    // false, the body relies on the server already knowing OPERATION_ID rather than carrying the
    // document text.
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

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

    @NotNull
    private Object id3;

    @NotNull
    private String body3;

    @NotNull
    private Object id4;

    @NotNull
    private String body4;

    @NotNull
    private Object id5;

    @NotNull
    private String body5;

    /**
     * Package-private, so code outside this package reaches the Builder only through builder().
     */
    Builder() {
    }

    /**
     * Each setter returns this so calls can be chained; setting the same value twice keeps the
     * last one.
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

    public Builder id3(@NotNull Object id3) {
      this.id3 = id3;
      return this;
    }

    public Builder body3(@NotNull String body3) {
      this.body3 = body3;
      return this;
    }

    public Builder id4(@NotNull Object id4) {
      this.id4 = id4;
      return this;
    }

    public Builder body4(@NotNull String body4) {
      this.body4 = body4;
      return this;
    }

    public Builder id5(@NotNull Object id5) {
      this.id5 = id5;
      return this;
    }

    public Builder body5(@NotNull String body5) {
      this.body5 = body5;
      return this;
    }

    /**
     * Checks every value, then calls the constructor, which checks them all again. For example, if
     * every value except body3 was set, this throws with "body3 == null" and no mutation is
     * created.
     */
    public BatchUpdateIssueNotes6Mutation build() {
      Utils.checkNotNull(id0, "id0 == null");
      Utils.checkNotNull(body0, "body0 == null");
      Utils.checkNotNull(id1, "id1 == null");
      Utils.checkNotNull(body1, "body1 == null");
      Utils.checkNotNull(id2, "id2 == null");
      Utils.checkNotNull(body2, "body2 == null");
      Utils.checkNotNull(id3, "id3 == null");
      Utils.checkNotNull(body3, "body3 == null");
      Utils.checkNotNull(id4, "id4 == null");
      Utils.checkNotNull(body4, "body4 == null");
      Utils.checkNotNull(id5, "id5 == null");
      Utils.checkNotNull(body5, "body5 == null");
      return new BatchUpdateIssueNotes6Mutation(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5);
    }
  }

  /**
   * Immutable holder of the twelve values. It exposes them through typed getters, an ordered
   * name-to-value map and a marshaller used when the request body is written.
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

    @NotNull
    final Object id3;

    @NotNull
    final String body3;

    @NotNull
    final Object id4;

    @NotNull
    final String body4;

    @NotNull
    final Object id5;

    @NotNull
    final String body5;

    /**
     * A LinkedHashMap keeps insertion order, so the map lists id0, body0, id1, … body5 in that
     * order. Being transient, it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1,
        @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3,
        @NotNull String body3, @NotNull Object id4, @NotNull String body4, @NotNull Object id5,
        @NotNull String body5) {
      this.id0 = id0;
      this.body0 = body0;
      this.id1 = id1;
      this.body1 = body1;
      this.id2 = id2;
      this.body2 = body2;
      this.id3 = id3;
      this.body3 = body3;
      this.id4 = id4;
      this.body4 = body4;
      this.id5 = id5;
      this.body5 = body5;
      // The keys are the document's variable names without the leading $. A misspelt key would
      // leave that variable without a value when the body is built.
      this.valueMap.put("id0", id0);
      this.valueMap.put("body0", body0);
      this.valueMap.put("id1", id1);
      this.valueMap.put("body1", body1);
      this.valueMap.put("id2", id2);
      this.valueMap.put("body2", body2);
      this.valueMap.put("id3", id3);
      this.valueMap.put("body3", body3);
      this.valueMap.put("id4", id4);
      this.valueMap.put("body4", body4);
      this.valueMap.put("id5", id5);
      this.valueMap.put("body5", body5);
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

    @NotNull
    public Object id3() {
      return id3;
    }

    @NotNull
    public String body3() {
      return body3;
    }

    @NotNull
    public Object id4() {
      return id4;
    }

    @NotNull
    public String body4() {
      return body4;
    }

    @NotNull
    public Object id5() {
      return id5;
    }

    @NotNull
    public String body5() {
      return body5;
    }

    /**
     * Wraps the map in a read-only view on each call. Nothing changes the map after the
     * constructor, so every view shows the same twelve entries.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a new marshaller bound to this instance on each call; it is what writes the
     * variables into the request.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes6MutationVariablesClosure(this);
    }
  }

  /**
   * Top-level reply: one result per alias, each of which may be null. Equality and hashing are by
   * value, and toString and hashCode are cached after their first use.
   */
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
    .build(), true, Collections.<ResponseField.Condition>emptyList()),ResponseField.forObject("m_1", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
    .build(), true, Collections.<ResponseField.Condition>emptyList()),ResponseField.forObject("m_2", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
    .build(), true, Collections.<ResponseField.Condition>emptyList()),ResponseField.forObject("m_3", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id3")
        .build())
        .put("body", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body3")
        .build())
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList()),ResponseField.forObject("m_4", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id4")
        .build())
        .put("body", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body4")
        .build())
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList()),ResponseField.forObject("m_5", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id5")
        .build())
        .put("body", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body5")
        .build())
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Result of the m_0 update, or null when the reply has no object for that alias.
     */
    @Nullable
    final M_0 m_0;

    @Nullable
    final M_1 m_1;

    @Nullable
    final M_2 m_2;

    @Nullable
    final M_3 m_3;

    @Nullable
    final M_4 m_4;

    @Nullable
    final M_5 m_5;

    /**
     * Cached toString result. Two threads may both build it at once; the fields are final, so both
     * get equal strings.
     */
    private transient volatile String $toString;

    /**
     * Meaningful only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, and both are volatile. A thread that sees true here therefore also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2, @Nullable M_3 m_3,
        @Nullable M_4 m_4, @Nullable M_5 m_5) {
      this.m_0 = m_0;
      this.m_1 = m_1;
      this.m_2 = m_2;
      this.m_3 = m_3;
      this.m_4 = m_4;
      this.m_5 = m_5;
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

    @Nullable
    public M_3 m_3() {
      return this.m_3;
    }

    @Nullable
    public M_4 m_4() {
      return this.m_4;
    }

    @Nullable
    public M_5 m_5() {
      return this.m_5;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes6MutationDataClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once. This is safe to cache because every field is final and the nested result
        // types are immutable too.
        $toString = "Data{"
          + "m_0=" + m_0 + ", "
          + "m_1=" + m_1 + ", "
          + "m_2=" + m_2 + ", "
          + "m_3=" + m_3 + ", "
          + "m_4=" + m_4 + ", "
          + "m_5=" + m_5
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Any Data instance is accepted, and the comparison then goes field by field.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison per alias: two nulls count as equal, and a null never equals a
        // present result.
        return ((this.m_0 == null) ? (that.m_0 == null) : this.m_0.equals(that.m_0))
         && ((this.m_1 == null) ? (that.m_1 == null) : this.m_1.equals(that.m_1))
         && ((this.m_2 == null) ? (that.m_2 == null) : this.m_2.equals(that.m_2))
         && ((this.m_3 == null) ? (that.m_3 == null) : this.m_3.equals(that.m_3))
         && ((this.m_4 == null) ? (that.m_4 == null) : this.m_4.equals(that.m_4))
         && ((this.m_5 == null) ? (that.m_5 == null) : this.m_5.equals(that.m_5));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1, each step multiplies by 1000003 and then XORs in a field's hash, with 0
        // for null. With all six null, h is 1000003 raised to the sixth power, wrapped to 32 bits.
        // That is not 0, so an all-null Data still has a non-trivial hash.
        int h = 1;
        h *= 1000003;
        h ^= (m_0 == null) ? 0 : m_0.hashCode();
        h *= 1000003;
        h ^= (m_1 == null) ? 0 : m_1.hashCode();
        h *= 1000003;
        h ^= (m_2 == null) ? 0 : m_2.hashCode();
        h *= 1000003;
        h ^= (m_3 == null) ? 0 : m_3.hashCode();
        h *= 1000003;
        h ^= (m_4 == null) ? 0 : m_4.hashCode();
        h *= 1000003;
        h ^= (m_5 == null) ? 0 : m_5.hashCode();
        $hashCode = h;
        // Set only after $hashCode is stored, so no reader can see the flag without the value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reader's data section into Data. It keeps one nested mapper per alias, created
     * with the Mapper and reused on each map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final M_0.Mapper m_0FieldMapper = new M_0.Mapper();

      final M_1.Mapper m_1FieldMapper = new M_1.Mapper();

      final M_2.Mapper m_2FieldMapper = new M_2.Mapper();

      final M_3.Mapper m_3FieldMapper = new M_3.Mapper();

      final M_4.Mapper m_4FieldMapper = new M_4.Mapper();

      final M_5.Mapper m_5FieldMapper = new M_5.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the aliases in index order, each with the descriptor at the same position in
        // $responseFields. A result may be null, which Data accepts.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchUpdateIssueNotes6MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchUpdateIssueNotes6MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchUpdateIssueNotes6MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchUpdateIssueNotes6MutationDataMapperClosure4(this));
        final M_4 m_4 = reader.readObject($responseFields[4], new BatchUpdateIssueNotes6MutationDataMapperClosure5(this));
        final M_5 m_5 = reader.readObject($responseFields[5], new BatchUpdateIssueNotes6MutationDataMapperClosure6(this));
        // Assembles the six results in alias order to match Data's constructor parameters.
        return new Data(m_0, m_1, m_2, m_3, m_4, m_5);
      }
    }
  }

  /**
   * Result of the m_0 update: the object's __typename and its errors list. Both are required, and
   * the instance is immutable once built.
   */
  public static class M_0 {
    /**
     * Both entries are non-optional (false), matching the non-null fields. Index 0 is read as
     * __typename and index 1 as errors by Mapper.map.
     */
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

    /**
     * Rejects a null for either value, so a reply without errors fails here. An empty errors list
     * is accepted.
     */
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
      // Returns the stored reference that the constructor received.
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes6MutationM0Closure(this);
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
        // Both fields are non-null by construction, so no null guards are needed here.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as Data.hashCode over two fields: h = ((1 * 1000003) ^
        // __typename.hashCode()) * 1000003 ^ errors.hashCode().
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
        // Reads __typename first, then the errors list, each by its position in $responseFields.
        // The constructor then rejects a null for either.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes6MutationM0MapperClosure(this));
        return new M_0(__typename, errors);
      }
    }
  }

  /**
   * Result of the m_1 update, in the same shape and with the same rules as M_0: a non-null
   * __typename and a non-null errors list.
   */
  public static class M_1 {
    /**
     * Positions 0 and 1 are the ones read by M_1.Mapper. Both entries are required, as in M_0.
     */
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

    /**
     * A null __typename or errors list is rejected here, so a reply that lacks either one fails to
     * map.
     */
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
      return new BatchUpdateIssueNotes6MutationM1Closure(this);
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
        // Direct equals on both fields, which the constructor guarantees are non-null.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash is computed once, over __typename and then errors, with the 1000003
        // multiply-then-XOR step used throughout this file.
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
        // Same reading order as the other result mappers: the type name, then the list built by
        // this mapper's own closure.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes6MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

  /**
   * Result of the m_2 update: __typename and the errors list, both required and final.
   */
  public static class M_2 {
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

    /**
     * Both values are checked for null; a missing value fails construction rather than storing
     * null.
     */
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
      return new BatchUpdateIssueNotes6MutationM2Closure(this);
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
      if (o instanceof M_2) {
        M_2 that = (M_2) o;
        // Two M_2 instances are equal when both the type name and the errors lists are equal,
        // element by element in list order.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached like the other results; the flag is written after the hash.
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

    public static final class Mapper implements ResponseFieldMapper<M_2> {
      @Override
      public M_2 map(ResponseReader reader) {
        // Reads position 0 as the type name and position 1 as the list; changing the order of
        // $responseFields would break this.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes6MutationM2MapperClosure(this));
        return new M_2(__typename, errors);
      }
    }
  }

  /**
   * Result of the m_3 update, the same two required fields as the other results.
   */
  public static class M_3 {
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

    /**
     * Rejects null for either value, as every result type here does.
     */
    public M_3(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes6MutationM3Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_3{"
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
      if (o instanceof M_3) {
        M_3 that = (M_3) o;
        // Compares the non-null fields directly, with no null handling needed.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Builds the hash once and then caches it, with $hashCodeMemoized written last.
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

    public static final class Mapper implements ResponseFieldMapper<M_3> {
      @Override
      public M_3 map(ResponseReader reader) {
        // Reads by position in this class's own $responseFields, then constructs M_3, which checks
        // both values.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes6MutationM3MapperClosure(this));
        return new M_3(__typename, errors);
      }
    }
  }

  /**
   * Result of the m_4 update: a required __typename and a required errors list.
   */
  public static class M_4 {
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

    /**
     * A null for either value fails construction here.
     */
    public M_4(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes6MutationM4Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_4{"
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
      if (o instanceof M_4) {
        M_4 that = (M_4) o;
        // Equality is by value of both fields; the list comparison depends on order.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same 1000003 multiply-then-XOR sequence, cached after the first call.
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

    public static final class Mapper implements ResponseFieldMapper<M_4> {
      @Override
      public M_4 map(ResponseReader reader) {
        // Reads the type name, then the errors list, in descriptor order.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes6MutationM4MapperClosure(this));
        return new M_4(__typename, errors);
      }
    }
  }

  /**
   * Result of the m_5 update, the last alias in the document and in Data.$responseFields.
   */
  public static class M_5 {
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

    /**
     * Both values must be present, so a reply lacking either fails to map.
     */
    public M_5(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes6MutationM5Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_5{"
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
      if (o instanceof M_5) {
        M_5 that = (M_5) o;
        // Value equality on both non-null fields.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once over __typename and errors and then reused on later calls.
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

    public static final class Mapper implements ResponseFieldMapper<M_5> {
      @Override
      public M_5 map(ResponseReader reader) {
        // Reads position 0 and then position 1 of this class's descriptors, then builds the
        // immutable M_5.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes6MutationM5MapperClosure(this));
        return new M_5(__typename, errors);
      }
    }
  }
}
