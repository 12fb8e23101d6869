/*
 * Builds and decodes one GraphQL mutation that updates eight notes in a single request. The
 * document declares sixteen variables, an id and a body for each slot, and runs updateNote under
 * the aliases m_0 through m_7. Callers supply all sixteen values through the constructor or the
 * Builder, which both reject nulls, and the values end up in a Variables object whose name map
 * feeds composeRequestBody. A reply goes through parse, which hands the bytes to the Apollo
 * response parser together with Data.Mapper. That mapper reads the aliases in order and produces a
 * Data holding one nullable M_N per slot, each carrying the returned __typename and errors list.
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
 * The three type arguments are Data for the raw result, Data again for the wrapped result, and
 * Variables. Because both data types are the same, wrapData can hand its argument straight back.
 */
public final class BatchUpdateIssueNotes8Mutation implements Mutation<BatchUpdateIssueNotes8Mutation.Data, BatchUpdateIssueNotes8Mutation.Data, BatchUpdateIssueNotes8Mutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). It is kept as a plain constant and is only sent
   * when a request body is composed with automatic persisted queries turned on.
   */
  public static final String OPERATION_ID = "97b167e0b91988c934919b4d11f21330538456cffb244b99fcf752c63bd43154";

  /**
   * Minified once, when the class loads. The variable names here ($id0..$body7) must match the
   * keys that Variables puts in its value map, and the aliases m_0..m_7 must match the response
   * names in Data.$responseFields. Otherwise values would not bind, or the reader would look for
   * fields the server never returned.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchUpdateIssueNotes8($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!, $id2: NoteID!, $body2: String!, $id3: NoteID!, $body3: String!, $id4: NoteID!, $body4: String!, $id5: NoteID!, $body5: String!, $id6: NoteID!, $body6: String!, $id7: NoteID!, $body7: String!) {\n"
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
      + "  m_7: updateNote(input: {id: $id7, body: $body7}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "}"
  );

  /**
   * Shared anonymous instance, so name() returns the same object on every call instead of
   * allocating a new one.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
    return "BatchUpdateIssueNotes8";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request composed from this instance
   * sends the same values.
   */
  private final BatchUpdateIssueNotes8Mutation.Variables variables;

  /**
   * Takes the sixteen values as id/body pairs in slot order. The pair passed as idN and bodyN is
   * what the alias m_N will update. NoteID is a custom scalar in the document, so the ids are
   * typed Object here.
   */
  public BatchUpdateIssueNotes8Mutation(@NotNull Object id0, @NotNull String body0, @NotNull Object id1,
      @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3,
      @NotNull String body3, @NotNull Object id4, @NotNull String body4, @NotNull Object id5,
      @NotNull String body5, @NotNull Object id6, @NotNull String body6, @NotNull Object id7,
      @NotNull String body7) {
    // All sixteen checks run before anything is stored, so a null in any position fails
    // construction with a message naming that parameter, and no half-filled Variables is ever
    // created.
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
    Utils.checkNotNull(id7, "id7 == null");
    Utils.checkNotNull(body7, "body7 == null");
    // The argument order must mirror the Variables constructor, which takes the same sixteen
    // values in the same id/body alternation.
    variables = new BatchUpdateIssueNotes8Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7);
  }

  /**
   * Goes with OPERATION_ID and is only relevant when the request body is built for persisted
   * queries.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * This is an identity mapping, because the raw and wrapped data types are both Data.
   */
  @Override
  public BatchUpdateIssueNotes8Mutation.Data wrapData(BatchUpdateIssueNotes8Mutation.Data data) {
    return data;
  }

  @Override
  public BatchUpdateIssueNotes8Mutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is returned on each call. Each mapper creates its own eight child mappers, so one
   * parse does not share mapper state with another.
   */
  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes8Mutation.Data> responseFieldMapper() {
    return new BatchUpdateIssueNotes8Mutation.Data.Mapper();
  }

  /**
   * The Builder starts with all sixteen fields null. Every one must be set before build(), or
   * build() fails on the first missing value in slot order.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * This overload is the one the others end in. SimpleOperationResponseParser reads the JSON reply
   * and uses this operation's responseFieldMapper to turn the data section into a Data.
   */
  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes8Mutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes8Mutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can consume
    // them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes8Mutation.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    // Same as the two-argument form, but uses ScalarTypeAdapters.DEFAULT. With the default
    // adapters, custom scalars such as the NoteID values are encoded only as far as those adapters
    // allow.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes8Mutation.Data> parse(
      @NotNull final ByteString byteString) throws IOException {
    // Chains through the ByteString overload and then the BufferedSource overload, so all four
    // parse forms end in the same parser call.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes autoPersistQueries false and withQueryDocument true. The body therefore carries the
   * full QUERY_DOCUMENT text together with the variables rather than relying on OPERATION_ID
   * alone.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with ScalarTypeAdapters.DEFAULT filled in for the
    // adapters.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  /**
   * The only overload that lets a caller choose the flags. For example, passing true and false
   * asks the composer for a persisted-query style body that leans on OPERATION_ID instead of the
   * document text.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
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

    @NotNull
    private Object id6;

    @NotNull
    private String body6;

    @NotNull
    private Object id7;

    @NotNull
    private String body7;

    /**
     * Package-private, so code outside this package gets a Builder only through
     * BatchUpdateIssueNotes8Mutation.builder().
     */
    Builder() {
    }

    /**
     * No null check happens here. Passing null is accepted and only surfaces when build() runs its
     * checks. The same holds for every setter below.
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

    public Builder id7(@NotNull Object id7) {
      this.id7 = id7;
      return this;
    }

    public Builder body7(@NotNull String body7) {
      this.body7 = body7;
      return this;
    }

    /**
     * Checks the fields in the order id0, body0, id1, and so on. If several are missing, the error
     * names the earliest one; for example, with only id0 and body0 set, it reports id1.
     */
    public BatchUpdateIssueNotes8Mutation build() {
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
      Utils.checkNotNull(id7, "id7 == null");
      Utils.checkNotNull(body7, "body7 == null");
      // The mutation constructor runs the same sixteen checks again. A Builder that passed build()
      // therefore always yields a fully populated Variables.
      return new BatchUpdateIssueNotes8Mutation(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7);
    }
  }

  /**
   * Holds the sixteen values twice: as typed fields for the accessors, and as a name-to-value map
   * for serialization. The two copies are filled from the same constructor arguments, so they
   * cannot drift apart.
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

    @NotNull
    final Object id7;

    @NotNull
    final String body7;

    /**
     * A LinkedHashMap keeps insertion order, so the value map lists entries as id0, body0, id1,
     * body1 through body7. It is marked transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and without null checks of its own. It relies on both creation paths having
     * already called Utils.checkNotNull on every argument.
     */
    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1,
        @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3,
        @NotNull String body3, @NotNull Object id4, @NotNull String body4, @NotNull Object id5,
        @NotNull String body5, @NotNull Object id6, @NotNull String body6, @NotNull Object id7,
        @NotNull String body7) {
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
      this.id7 = id7;
      this.body7 = body7;
      // Each key must equal a variable name declared in QUERY_DOCUMENT without its leading $. A
      // mismatched key would leave the server with an unbound variable.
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
      this.valueMap.put("id7", id7);
      this.valueMap.put("body7", body7);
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

    @NotNull
    public Object id7() {
      return id7;
    }

    @NotNull
    public String body7() {
      return body7;
    }

    /**
     * Returns a read-only view over the live map. Callers can read the map but not add or change
     * entries, and the map is never changed after the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * A new marshaller object is built over this Variables on each call.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes8MutationVariablesClosure(this);
    }
  }

  /**
   * Holds one result per alias. Any slot may be null because each updateNote field is declared
   * optional in $responseFields.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the eight top-level response fields in the order Mapper.map reads them. Entry N
     * has response name m_N, field name updateNote, an input argument whose id and body are
     * variable references to idN and bodyN, the optional flag set to true, and no conditions.
     * Reordering this array without changing the indexes in map would put one slot's result into
     * another slot's field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("m_0", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id0")
          .build())
        .put("body", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body0")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_1", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id1")
          .build())
        .put("body", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body1")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_2", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id2")
          .build())
        .put("body", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body2")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_3", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id3")
          .build())
        .put("body", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body3")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_4", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id4")
          .build())
        .put("body", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body4")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_5", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id5")
          .build())
        .put("body", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body5")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_6", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id6")
          .build())
        .put("body", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body6")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_7", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id7")
          .build())
        .put("body", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "body7")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned no object for alias m_0. The same holds for m_1 through m_7
     * below.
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

    @Nullable
    final M_7 m_7;

    /**
     * Cache for toString(). It stays null until the first call and is never reset, which is valid
     * because every field it prints is final.
     */
    private transient volatile String $toString;

    /**
     * Cached hash value. It is only meaningful once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because zero is a legal hash result. Testing $hashCode against 0
     * instead would recompute the hash on every call whenever it really is zero.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts nulls in any position, matching the optional response fields. Unlike the M_N
     * constructors, it performs no checks.
     */
    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2,
        @Nullable M_3 m_3, @Nullable M_4 m_4, @Nullable M_5 m_5,
        @Nullable M_6 m_6, @Nullable M_7 m_7) {
      this.m_0 = m_0;
      this.m_1 = m_1;
      this.m_2 = m_2;
      this.m_3 = m_3;
      this.m_4 = m_4;
      this.m_5 = m_5;
      this.m_6 = m_6;
      this.m_7 = m_7;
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

    @Nullable
    public M_7 m_7() {
      return this.m_7;
    }

    /**
     * Builds a new marshaller over this Data on each call, for writing the result back out as
     * response fields.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes8MutationDataClosure(this);
    }

    /**
     * Concurrent first calls may each build the string; they produce equal text, and the volatile
     * field makes the stored value visible to other threads.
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
          + "m_6=" + m_6 + ", "
          + "m_7=" + m_7
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all eight slots, treating two nulls in the same slot as equal. Because the class is
     * not final, instanceof also accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BatchUpdateIssueNotes8Mutation.Data) {
        BatchUpdateIssueNotes8Mutation.Data that = (BatchUpdateIssueNotes8Mutation.Data) o;
        // Each slot is compared to the slot of the same name in the other object. A Data with m_0
        // null and m_1 set is not equal to one with those two swapped.
        return ((this.m_0 == null) ? (that.m_0 == null) : this.m_0.equals(that.m_0))
         && ((this.m_1 == null) ? (that.m_1 == null) : this.m_1.equals(that.m_1))
         && ((this.m_2 == null) ? (that.m_2 == null) : this.m_2.equals(that.m_2))
         && ((this.m_3 == null) ? (that.m_3 == null) : this.m_3.equals(that.m_3))
         && ((this.m_4 == null) ? (that.m_4 == null) : this.m_4.equals(that.m_4))
         && ((this.m_5 == null) ? (that.m_5 == null) : this.m_5.equals(that.m_5))
         && ((this.m_6 == null) ? (that.m_6 == null) : this.m_6.equals(that.m_6))
         && ((this.m_7 == null) ? (that.m_7 == null) : this.m_7.equals(that.m_7));
      }
      return false;
    }

    /**
     * Folds the eight slots in order. At each step it multiplies by 1000003 and then XORs in that
     * slot's hash, with null counting as 0. Integer overflow simply wraps around.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Because each earlier term is multiplied again at every later step, the slot position
        // affects the result. Moving the same non-null result from m_0 to m_1 generally gives a
        // different hash.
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
        h *= 1000003;
        h ^= (m_7 == null) ? 0 : m_7.hashCode();
        // The value is written before the flag. Since both fields are volatile, a thread that sees
        // the flag as true also sees the finished value, never a stale zero.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Converts the data section of a reply into a Data. It keeps one child mapper per alias,
     * created when this Mapper is constructed.
     */
    public static final class Mapper implements ResponseFieldMapper<BatchUpdateIssueNotes8Mutation.Data> {
      /**
       * Each Mapper instance creates its own child mappers. A new Data.Mapper from
       * responseFieldMapper therefore comes with a new set of eight.
       */
      final M_0.Mapper m_0FieldMapper = new M_0.Mapper();

      final M_1.Mapper m_1FieldMapper = new M_1.Mapper();

      final M_2.Mapper m_2FieldMapper = new M_2.Mapper();

      final M_3.Mapper m_3FieldMapper = new M_3.Mapper();

      final M_4.Mapper m_4FieldMapper = new M_4.Mapper();

      final M_5.Mapper m_5FieldMapper = new M_5.Mapper();

      final M_6.Mapper m_6FieldMapper = new M_6.Mapper();

      final M_7.Mapper m_7FieldMapper = new M_7.Mapper();

      /**
       * Reads the aliases in array order, 0 to 7, each through readObject with its $responseFields
       * entry. It then passes the eight results to the Data constructor in the same order.
       */
      @Override
      public BatchUpdateIssueNotes8Mutation.Data map(ResponseReader reader) {
        // Each closure is built over this Mapper, which holds the per-alias child mappers declared
        // above. A slot the reader finds absent or null comes back as null.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchUpdateIssueNotes8MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchUpdateIssueNotes8MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchUpdateIssueNotes8MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchUpdateIssueNotes8MutationDataMapperClosure4(this));
        final M_4 m_4 = reader.readObject($responseFields[4], new BatchUpdateIssueNotes8MutationDataMapperClosure5(this));
        final M_5 m_5 = reader.readObject($responseFields[5], new BatchUpdateIssueNotes8MutationDataMapperClosure6(this));
        final M_6 m_6 = reader.readObject($responseFields[6], new BatchUpdateIssueNotes8MutationDataMapperClosure7(this));
        final M_7 m_7 = reader.readObject($responseFields[7], new BatchUpdateIssueNotes8MutationDataMapperClosure8(this));
        // Constructor argument order must match the read order above. The Data constructor takes
        // m_0 to m_7 positionally, and all eight slots have different types.
        return new Data(m_0, m_1, m_2, m_3, m_4, m_5, m_6, m_7);
      }
    }
  }

  /**
   * Result of one updateNote call under alias m_0. It holds the returned type name and the list of
   * error messages, both required.
   */
  public static class M_0 {
    /**
     * Index 0 is __typename and index 1 is errors. Both have the optional flag set to false, so
     * the mapper reads them by these fixed positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null after construction. Because the constructor rejects null, equals and hashCode can
     * call methods on it directly.
     */
    @NotNull
    final String __typename;

    /**
     * Returned as given, with no copy, so the list passed to the constructor is the one the
     * accessor exposes. An empty list is kept as it is.
     */
    @NotNull
    final List<String> errors;

    /**
     * Lazily built and then reused, like the cache in Data, since both fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Utils.checkNotNull returns its argument, so checking and assigning happen in one step. A
     * reply with a null __typename or a null errors list therefore fails here.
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
     * Builds a new marshaller over this M_0 on each call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes8MutationM0Closure(this);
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

    /**
     * Same identity shortcut and instanceof test as in Data.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof M_0) {
        M_0 that = (M_0) o;
        // No null guards are needed, because the constructor guarantees both fields are non-null.
        // Equal type names and element-by-element equal lists make two results equal.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    /**
     * Same multiply-by-1000003 and XOR scheme as Data, over two fields. For example, for empty
     * errors, whose list hash is 1, the result is (1000003 XOR typename hash) times 1000003, XOR
     * 1, wrapped to 32 bits.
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
     * Maps one updateNote object. It has no state of its own; the list-element closure is created
     * on each call.
     */
    public static final class Mapper implements ResponseFieldMapper<M_0> {
      @Override
      public M_0 map(ResponseReader reader) {
        // If the reader yields null here, the M_0 constructor's check fails rather than producing
        // a result without a type name.
        final String __typename = reader.readString($responseFields[0]);
        // The closure built over this mapper reads each list element. A null list result again
        // fails in the constructor.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes8MutationM0MapperClosure(this));
        return new M_0(__typename, errors);
      }
    }
  }

  /**
   * Result of the updateNote call aliased m_1, which updated the note given as id1. Its layout,
   * checks, caching and mapping work exactly as in M_0.
   */
  public static class M_1 {
    /**
     * Index 0 is __typename and index 1 is errors. Both are required, and M_1.Mapper reads them by
     * those positions.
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
     * Rejects null for either field. A slot that is present must carry both a type name and an
     * error list, which may be empty.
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
      return new BatchUpdateIssueNotes8MutationM1Closure(this);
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
        // Compares both fields directly, relying on the constructor's non-null guarantee.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field version of the Data hash: start at 1, multiply by 1000003, XOR the type name
      // hash, multiply again, XOR the list hash.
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
     * Read order must match the positions in M_1.$responseFields. The list elements are read
     * through a closure created on each call.
     */
    public static final class Mapper implements ResponseFieldMapper<M_1> {
      @Override
      public M_1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes8MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

  /**
   * Result of the updateNote call aliased m_2, which updated the note given as id2. It works
   * exactly as M_0 does.
   */
  public static class M_2 {
    /**
     * Positions 0 and 1 are read by M_2.Mapper, so the order of these two entries must stay fixed.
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
     * Fails on a null type name or a null error list. A missing m_2 result is represented by a
     * null slot in Data instead.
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
      return new BatchUpdateIssueNotes8MutationM2Closure(this);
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
        // The fields are guaranteed non-null, so equals is called on them without guards.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized hash of the two fields. The value is stored before the flag is set, so other
      // threads see a complete value.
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
     * Reads __typename, then errors, and passes both to the M_2 constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<M_2> {
      @Override
      public M_2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes8MutationM2MapperClosure(this));
        return new M_2(__typename, errors);
      }
    }
  }

  /**
   * Result of the updateNote call aliased m_3, which updated the note given as id3. Its behavior
   * matches M_0.
   */
  public static class M_3 {
    /**
     * Two required fields; their indexes are used by M_3.Mapper below.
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
     * Null checks on both fields, so later code can treat them as always present.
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
      return new BatchUpdateIssueNotes8MutationM3Closure(this);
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
        // Direct field comparisons, valid because the constructor rejects nulls.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once with the 1000003 multiply-and-XOR fold, then cached behind the flag.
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
     * Builds an M_3 from the reader. A null from either read fails in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<M_3> {
      @Override
      public M_3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes8MutationM3MapperClosure(this));
        return new M_3(__typename, errors);
      }
    }
  }

  /**
   * Result of the updateNote call aliased m_4, which updated the note given as id4. It mirrors
   * M_0.
   */
  public static class M_4 {
    /**
     * Index 0 is __typename and index 1 is errors, both required.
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
     * Rejects null for either value, the same as the other slot classes.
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
      return new BatchUpdateIssueNotes8MutationM4Closure(this);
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
        // Equal when both the type name and the error list match element by element.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once; the volatile value is written before the volatile flag.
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
     * Fixed read order: __typename first, then the errors list through a closure created on each
     * call.
     */
    public static final class Mapper implements ResponseFieldMapper<M_4> {
      @Override
      public M_4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes8MutationM4MapperClosure(this));
        return new M_4(__typename, errors);
      }
    }
  }

  /**
   * Result of the updateNote call aliased m_5, which updated the note given as id5. It follows the
   * same pattern as M_0.
   */
  public static class M_5 {
    /**
     * Entry positions 0 and 1 are relied on by M_5.Mapper.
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
     * Both values must be non-null. The checked argument is returned and stored in one step.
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
      return new BatchUpdateIssueNotes8MutationM5Closure(this);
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
        // No null guards are needed, given the constructor checks.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fold of two field hashes with overflow wrapping, cached after the first call.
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
     * Maps the two fields in array order into a new M_5.
     */
    public static final class Mapper implements ResponseFieldMapper<M_5> {
      @Override
      public M_5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes8MutationM5MapperClosure(this));
        return new M_5(__typename, errors);
      }
    }
  }

  /**
   * Result of the updateNote call aliased m_6, which updated the note given as id6. It behaves
   * like M_0.
   */
  public static class M_6 {
    /**
     * Index 0 is __typename and index 1 is errors, both read by M_6.Mapper.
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
     * Null for either value fails here, so a half-filled result is never built.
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
      return new BatchUpdateIssueNotes8MutationM6Closure(this);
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
        // Compares the type name and the error list, both known to be non-null.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized two-field hash. The separate flag keeps a real zero from being recomputed on
      // every call.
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
     * Reads __typename and then the errors list, and constructs an M_6.
     */
    public static final class Mapper implements ResponseFieldMapper<M_6> {
      @Override
      public M_6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes8MutationM6MapperClosure(this));
        return new M_6(__typename, errors);
      }
    }
  }

  /**
   * Result of the updateNote call aliased m_7, the last slot, which updated the note given as id7.
   * It is built like M_0.
   */
  public static class M_7 {
    /**
     * The two required fields, in the order M_7.Mapper reads them.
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
     * Both values are checked for null before they are stored.
     */
    public M_7(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes8MutationM7Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_7{"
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
      if (o instanceof M_7) {
        M_7 that = (M_7) o;
        // Direct comparisons of both fields, which are never null after construction.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same 1000003 fold over the two fields as the other slots, cached after the first
      // computation.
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
     * Last of the per-slot mappers. It reads index 0, then index 1, and passes both to the M_7
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<M_7> {
      @Override
      public M_7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes8MutationM7MapperClosure(this));
        return new M_7(__typename, errors);
      }
    }
  }
}
