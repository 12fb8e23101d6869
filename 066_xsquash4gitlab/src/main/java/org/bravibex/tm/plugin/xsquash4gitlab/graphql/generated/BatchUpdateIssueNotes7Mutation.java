/*
 * Builds one GraphQL request that edits seven notes at once and reads back each edit's outcome.
 * Callers supply seven id/body pairs through the constructor or the Builder. Both reject nulls,
 * and the pairs go into Variables, whose ordered value map feeds the $id0..$body6 placeholders of
 * QUERY_DOCUMENT. The document runs updateNote seven times under the aliases m_0 to m_6, each
 * asking only for __typename and errors. composeRequestBody and the parse overloads hand this
 * operation to library helpers. On the way back, Data.Mapper reads the seven aliases in index
 * order and builds one M_i holder per alias.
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

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged. An instance holds only the Variables given at construction and never
 * replaces them.
 */
public final class BatchUpdateIssueNotes7Mutation implements Mutation<BatchUpdateIssueNotes7Mutation.Data, BatchUpdateIssueNotes7Mutation.Data, BatchUpdateIssueNotes7Mutation.Variables> {
  /**
   * Returned unchanged by operationId(). Nothing in this class computes it from QUERY_DOCUMENT, so
   * editing the document text leaves this value as it is.
   */
  public static final String OPERATION_ID = "f102274094916a97d1ca7bd5024eee93571ea8b75b553083bba4f672da12dd29";

  /**
   * Minified once when the class loads. Every variable is declared non-null with a trailing "!",
   * matching the null checks below. Each variable name must match a key put into
   * Variables.valueMap and a variableName entry in Data.$responseFields. The aliases m_0 to m_6
   * must match the response names in that array.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation BatchUpdateIssueNotes7($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!, $id2: NoteID!, $body2: String!, $id3: NoteID!, $body3: String!, $id4: NoteID!, $body4: String!, $id5: NoteID!, $body5: String!, $id6: NoteID!, $body6: String!) {\n"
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
      + "  m_6: updateNote(input: {id: $id6, body: $body6}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "}");

  /**
   * One shared instance serves every object of this class, so name() reports the same operation
   * name whatever the variables are.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchUpdateIssueNotes7";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables(), so every request body composed
   * from this object carries the same fourteen values.
   */
  private final BatchUpdateIssueNotes7Mutation.Variables variables;

  /**
   * Ids are typed Object because the document declares them as the custom scalar NoteID, while
   * bodies are plain Strings. The checks run in parameter order and stop at the first null.
   * Passing null for both id3 and body5 reports only "id3 == null".
   */
  public BatchUpdateIssueNotes7Mutation(@NotNull Object id0, @NotNull String body0,
       @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2,
       @NotNull Object id3, @NotNull String body3, @NotNull Object id4, @NotNull String body4,
       @NotNull Object id5, @NotNull String body5, @NotNull Object id6, @NotNull String body6) {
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
    Utils.checkNotNull(id6, "id6 == null");
    Utils.checkNotNull(body6, "body6 == null");
    // Built only after all fourteen checks pass, so the Variables held by this mutation never
    // contain a null.
    variables = new BatchUpdateIssueNotes7Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6);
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
   * Returns the argument unchanged because the raw and wrapped data types are the same class here,
   * so parsed Data reaches callers without another copy.
   */
  @Override
  public BatchUpdateIssueNotes7Mutation.Data wrapData(BatchUpdateIssueNotes7Mutation.Data data) {
    return data;
  }

  @Override
  public BatchUpdateIssueNotes7Mutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is made on every call. It holds seven sub-mappers, each of a class with no fields
   * of its own.
   */
  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes7Mutation.Data> responseFieldMapper() {
    return new BatchUpdateIssueNotes7Mutation.Data.Mapper();
  }

  /**
   * The returned Builder starts with every field null, so each of the fourteen setters has to be
   * called before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All four parse overloads end here. The source and adapters go to SimpleOperationResponseParser
   * together with this operation.
   */
  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes7Mutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into a fresh okio Buffer so the BufferedSource overload above can read them.
   * The adapters are passed through untouched.
   */
  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes7Mutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so no caller-supplied adapter reaches the parser
   * through this overload.
   */
  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes7Mutation.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Goes through the ByteString overload with ScalarTypeAdapters.DEFAULT, then on to the Buffer
   * path above.
   */
  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes7Mutation.Data> parse(
      @NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes autoPersistQueries=false and withQueryDocument=true, the flags named by the
   * three-argument overload, so this body carries the full query document.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the overload above, with ScalarTypeAdapters.DEFAULT in place of caller-supplied
   * adapters.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * This is the only overload that lets a caller pick both flags instead of the fixed false and
   * true used above.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable and unchecked while being filled; nulls are rejected only in build(). build() does not
   * reset the fields, so calling it twice yields two mutations with the same values.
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

    @NotNull
    private Object id6;

    @NotNull
    private String body6;

    Builder() {
    }

    /**
     * Each setter stores its argument as given, even null, and returns this so calls can chain in
     * any order. Setting the same field twice keeps the last value.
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

    public Builder id6(@NotNull Object id6) {
      this.id6 = id6;
      return this;
    }

    public Builder body6(@NotNull String body6) {
      this.body6 = body6;
      return this;
    }

    /**
     * Checks run in the same order as the constructor's. For example, a Builder with all seven
     * bodies and id0 through id5 set, but no id6, fails here with "id6 == null".
     */
    public BatchUpdateIssueNotes7Mutation build() {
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
      Utils.checkNotNull(id6, "id6 == null");
      Utils.checkNotNull(body6, "body6 == null");
      // The constructor repeats all fourteen checks, so the mutation is validated the same way
      // whether it is built here or directly.
      return new BatchUpdateIssueNotes7Mutation(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6);
    }
  }

  /**
   * Holds the fourteen values twice: in the typed fields read by the accessors, and in valueMap
   * returned by valueMap(). Both are filled only in the constructor and are never reassigned.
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

    @NotNull
    final Object id6;

    @NotNull
    final String body6;

    /**
     * LinkedHashMap keeps insertion order, so iteration runs id0, body0, id1, body1 and so on up
     * to body6. The transient modifier keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and without null checks of its own. It relies on the
     * BatchUpdateIssueNotes7Mutation constructor having checked every argument first.
     */
    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1, @NotNull String body1,
        @NotNull Object id2, @NotNull String body2, @NotNull Object id3, @NotNull String body3,
        @NotNull Object id4, @NotNull String body4, @NotNull Object id5, @NotNull String body5,
        @NotNull Object id6, @NotNull String body6) {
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
      this.id6 = id6;
      this.body6 = body6;
      // The keys are the variable names of QUERY_DOCUMENT without the "$", and the put order fixes
      // the map's iteration order.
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
      this.valueMap.put("id6", id6);
      this.valueMap.put("body6", body6);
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

    @NotNull
    public Object id6() {
      return id6;
    }

    @NotNull
    public String body6() {
      return body6;
    }

    /**
     * Returns a read-only view rather than the map itself, so callers cannot add or replace
     * variables. They still see all fourteen entries in insertion order.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Makes a new marshaller on every call, built around this Variables instance.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes7MutationVariablesClosure(this);
    }
  }

  /**
   * Root result of the mutation, with one nullable holder per alias. It is compared and hashed by
   * value, and its toString and hashCode are computed once and then cached.
   */
  public static class Data implements Operation.Data {
    /**
     * Index i describes alias m_i as a call to updateNote whose input argument takes id and body
     * from the variables idi and bodyi. The true flag marks each field as optional, which is why
     * the matching Data fields may be null. Mapper.map reads this array by index, so its order
     * must stay m_0 to m_6.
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
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_3", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_4", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_5", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_6", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id6")
            .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body6")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no m_0 object; each field from m_0 to m_6 follows the same
     * rule.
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

    @Nullable
    final M_6 m_6;

    /**
     * Filled on the first toString() call and reused after that; volatile makes a filled value
     * visible to other threads.
     */
    private transient volatile String $toString;

    /**
     * Holds the cached hash, which is read only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, and both are volatile, so a thread that reads true here also sees
     * the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null for any alias, unlike the M_i constructors, since every response field is
     * optional.
     */
    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2, @Nullable M_3 m_3,
        @Nullable M_4 m_4, @Nullable M_5 m_5, @Nullable M_6 m_6) {
      this.m_0 = m_0;
      this.m_1 = m_1;
      this.m_2 = m_2;
      this.m_3 = m_3;
      this.m_4 = m_4;
      this.m_5 = m_5;
      this.m_6 = m_6;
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

    @Nullable
    public M_6 m_6() {
      return this.m_6;
    }

    /**
     * Each call returns a new marshaller built around this Data instance.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes7MutationDataClosure(this);
    }

    /**
     * Built on first use from the seven holders' own toString output, with "null" for a missing
     * alias, and then cached. Concurrent first calls may each build the string, and they build
     * equal text because the fields are final.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "m_0=" + m_0 + ", "
          + "m_1=" + m_1 + ", "
          + "m_2=" + m_2 + ", "
          + "m_3=" + m_3 + ", "
          + "m_4=" + m_4 + ", "
          + "m_5=" + m_5 + ", "
          + "m_6=" + m_6
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all seven holders pairwise, treating two nulls as equal and a null against a
     * non-null as unequal. The instanceof test also accepts subclasses of Data, since the class is
     * not final.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BatchUpdateIssueNotes7Mutation.Data) {
        BatchUpdateIssueNotes7Mutation.Data that = (BatchUpdateIssueNotes7Mutation.Data) o;
        return ((this.m_0 == null) ? (that.m_0 == null) : this.m_0.equals(that.m_0))
         && ((this.m_1 == null) ? (that.m_1 == null) : this.m_1.equals(that.m_1))
         && ((this.m_2 == null) ? (that.m_2 == null) : this.m_2.equals(that.m_2))
         && ((this.m_3 == null) ? (that.m_3 == null) : this.m_3.equals(that.m_3))
         && ((this.m_4 == null) ? (that.m_4 == null) : this.m_4.equals(that.m_4))
         && ((this.m_5 == null) ? (that.m_5 == null) : this.m_5.equals(that.m_5))
         && ((this.m_6 == null) ? (that.m_6 == null) : this.m_6.equals(that.m_6));
      }
      return false;
    }

    /**
     * Starts at 1 and, for each holder from m_0 to m_6, multiplies by 1000003 and XORs in the
     * holder's hash, using 0 for null; int overflow wraps. With m_0 and m_1 both null, the first
     * two rounds give 1000003 and then 1000003 * 1000003 = 1000006000009, which wraps to
     * -721379959.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
        h *= 1000003;
        h ^= (m_6 == null) ? 0 : m_6.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns a response reader into Data. Its seven field mappers are created once per Mapper and
     * reused for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<BatchUpdateIssueNotes7Mutation.Data> {
      /**
       * Each sub-mapper is created with this Mapper and reused for every map call. M_0.Mapper has
       * no fields, so reuse carries no state between responses.
       */
      final M_0.Mapper m_0FieldMapper = new M_0.Mapper();

      final M_1.Mapper m_1FieldMapper = new M_1.Mapper();

      final M_2.Mapper m_2FieldMapper = new M_2.Mapper();

      final M_3.Mapper m_3FieldMapper = new M_3.Mapper();

      final M_4.Mapper m_4FieldMapper = new M_4.Mapper();

      final M_5.Mapper m_5FieldMapper = new M_5.Mapper();

      final M_6.Mapper m_6FieldMapper = new M_6.Mapper();

      /**
       * Reads the aliases strictly in index order, with one readObject call per $responseFields
       * entry. It builds Data from whatever each read returns, nulls included.
       */
      @Override
      public BatchUpdateIssueNotes7Mutation.Data map(ResponseReader reader) {
        // Index 0 is the m_0 entry of $responseFields. The closure, created with this Mapper, is
        // the object reader handed to readObject for the nested m_0 object.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchUpdateIssueNotes7MutationDataMapperClosure(this));

        final M_1 m_1 = reader.readObject($responseFields[1], new BatchUpdateIssueNotes7MutationDataMapperClosure2(this));

        final M_2 m_2 = reader.readObject($responseFields[2], new BatchUpdateIssueNotes7MutationDataMapperClosure3(this));

        final M_3 m_3 = reader.readObject($responseFields[3], new BatchUpdateIssueNotes7MutationDataMapperClosure4(this));

        final M_4 m_4 = reader.readObject($responseFields[4], new BatchUpdateIssueNotes7MutationDataMapperClosure5(this));

        final M_5 m_5 = reader.readObject($responseFields[5], new BatchUpdateIssueNotes7MutationDataMapperClosure6(this));

        final M_6 m_6 = reader.readObject($responseFields[6], new BatchUpdateIssueNotes7MutationDataMapperClosure7(this));

        // The seven holder types are distinct classes, so the compiler rejects any swapped
        // argument in this call.
        return new BatchUpdateIssueNotes7Mutation.Data(m_0, m_1, m_2, m_3, m_4, m_5, m_6);
      }
    }
  }

  /**
   * Result of one aliased updateNote call: the object's type name and its list of error strings.
   * Both are required, so a holder never has a null field.
   */
  public static class M_0 {
    /**
     * __typename is declared as a required string and errors as a required list. Indexes 0 and 1
     * are the order in which the Mapper below reads them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Stored as the reference passed to the constructor. equals and hashCode use its elements in
     * list order.
     */
    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or errors list, so a response that lacks either one fails during
     * mapping instead of producing a half-filled holder.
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
      return this.errors;
    }

    /**
     * Returns a new marshaller built around this holder on each call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes7MutationM0Closure(this);
    }

    /**
     * Cached after the first call. For example, type name "X" with no errors prints as
     * M_0{__typename=X, errors=[]}.
     */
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

    /**
     * The fields need no null checks because the constructor forbids null. Equality is by type
     * name and list contents, and an M_1 with the same contents is never equal because of the
     * instanceof test.
     */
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

    /**
     * Uses the same mixing as Data.hashCode, over two fields. Worked example with type name "X"
     * (hash 88) and an empty errors list (hash 1): 1 * 1000003 = 1000003, then 1000003 ^ 88 =
     * 999963. Next, 999963 * 1000003 wraps to -761380079, and XOR 1 gives -761380080.
     */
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

    /**
     * Has no fields, so one instance can serve any number of responses.
     */
    public static final class Mapper implements ResponseFieldMapper<M_0> {
      @Override
      public M_0 map(ResponseReader reader) {
        // Reads __typename before errors, in the order of $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        // The closure is the list-item reader passed to readList. If the list comes back null, the
        // constructor call below fails on its null check.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes7MutationM0MapperClosure(this));
        return new M_0(__typename, errors);
      }
    }
  }

  /**
   * Same layout and rules as M_0, for alias m_1. Because it is a separate class, Data.Mapper's
   * call for index 1 can only produce this type.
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

    /**
     * Like M_0, it rejects a null type name or error list at construction, so a response missing
     * either field fails here.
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
      return new BatchUpdateIssueNotes7MutationM1Closure(this);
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
        // Safe only for M_1 arguments; an M_0 or M_2 holding identical values fails the instanceof
        // test and compares unequal.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-round mixing as M_0.hashCode, so equal type names and equal error lists always
      // yield the same cached value.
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
     * Stateless mapper used through Data.Mapper's m_1FieldMapper for the object read from
     * $responseFields[1].
     */
    public static final class Mapper implements ResponseFieldMapper<M_1> {
      @Override
      public M_1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes7MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

  /**
   * Holder for alias m_2, produced when Data.Mapper reads index 2 of its field array.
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
     * Null checks run in field order, so a response missing both fields reports only "__typename
     * == null".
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
      return new BatchUpdateIssueNotes7MutationM2Closure(this);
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
        // Compares the type name first and the error list only if the names match, both element by
        // element.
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

    /**
     * Reads the two fields in array order and passes them straight to the constructor, which
     * performs the null checks.
     */
    public static final class Mapper implements ResponseFieldMapper<M_2> {
      @Override
      public M_2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes7MutationM2MapperClosure(this));
        return new M_2(__typename, errors);
      }
    }
  }

  /**
   * Holder for alias m_3, with the same required fields and caching as M_0.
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
      return new BatchUpdateIssueNotes7MutationM3Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The cached text reflects the fields at the first call; the type name cannot change
        // afterwards because it is a final String.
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
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes type name then errors; swapping that order would change every hash without affecting
      // equality.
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
     * Used through Data.Mapper's m_3FieldMapper for the object read from index 3.
     */
    public static final class Mapper implements ResponseFieldMapper<M_3> {
      @Override
      public M_3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes7MutationM3MapperClosure(this));
        return new M_3(__typename, errors);
      }
    }
  }

  /**
   * Holder for alias m_4; a null m_4 in Data means this class was never built for that response.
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

    /**
     * A new marshaller around this holder is made on each call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes7MutationM4Closure(this);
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

    /**
     * Reads __typename and then errors for alias m_4, in the same order as $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<M_4> {
      @Override
      public M_4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes7MutationM4MapperClosure(this));
        return new M_4(__typename, errors);
      }
    }
  }

  /**
   * Holder for alias m_5, with the same required type name and error list as the other holders.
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
      return new BatchUpdateIssueNotes7MutationM5Closure(this);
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
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once per instance; later calls return the cached value as long as the flag stays
      // true.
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
     * Stateless, so the single instance held by Data.Mapper can map every m_5 object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<M_5> {
      @Override
      public M_5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes7MutationM5MapperClosure(this));
        return new M_5(__typename, errors);
      }
    }
  }

  /**
   * Holder for the last alias, m_6, which fills the final slot of Data.
   */
  public static class M_6 {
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
     * Rejects nulls just like the other holders, so all seven aliases share one rule for what a
     * complete result looks like.
     */
    public M_6(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes7MutationM6Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_6{"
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
      if (o instanceof M_6) {
        M_6 that = (M_6) o;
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

    /**
     * Last of the seven per-alias mappers. It is reached from Data.Mapper through index 6, after
     * the six earlier aliases have been read.
     */
    public static final class Mapper implements ResponseFieldMapper<M_6> {
      @Override
      public M_6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes7MutationM6MapperClosure(this));
        return new M_6(__typename, errors);
      }
    }
  }
}
