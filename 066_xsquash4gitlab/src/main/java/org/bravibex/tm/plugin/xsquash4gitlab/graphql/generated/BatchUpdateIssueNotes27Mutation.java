/*
 * Sends 27 note edits in one GraphQL mutation and turns the server's JSON answer back into typed
 * objects. The query document repeats updateNote under aliases m_0 to m_26, where alias N reads
 * variables idN and bodyN. The constructor or Builder collects all 54 values, and Variables keeps
 * them in a map whose keys match those variable names. The library composes the request body from
 * queryDocument, the operation name and that map. On reply, parse feeds the JSON to the library
 * parser, which calls Data.Mapper to read each alias by index and hand it to the matching
 * M_N.Mapper, yielding each alias's __typename and error strings.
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
 * Implements the library's Mutation contract with Data as both the parsed and the wrapped result
 * type, and Variables as the input holder. The only instance state is the final variables field,
 * so a mutation does not change after construction and can be composed or parsed any number of
 * times.
 */
public final class BatchUpdateIssueNotes27Mutation implements Mutation<BatchUpdateIssueNotes27Mutation.Data, BatchUpdateIssueNotes27Mutation.Data, BatchUpdateIssueNotes27Mutation.Variables> {
  /**
   * Identifier returned by operationId(). It is a plain constant kept beside QUERY_DOCUMENT. The
   * library's body composer consults it when auto-persisted queries are requested, so it belongs
   * to this exact document text and the two need to be kept in step whenever the document is
   * edited.
   */
  public static final String OPERATION_ID = "469debd0587a9842e1ca8380fb7b7f27bc5a5d99544a121023bcb33ebbed799e";

  /**
   * The document is written with indentation and newlines; QueryDocumentMinifier.minify compacts
   * it once, at class initialisation, and queryDocument() hands that compact form to the library.
   * The m_N aliases are needed because GraphQL does not allow one selection set to hold the same
   * field twice with different arguments under one response key. With them, the update sent with
   * $id3 and $body3 comes back under the key "m_3". All 54 variables are declared non-null, so
   * every one must have a value in the request.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchUpdateIssueNotes27($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!, $id2: NoteID!, $body2: String!, $id3: NoteID!, $body3: String!, $id4: NoteID!, $body4: String!, $id5: NoteID!, $body5: String!, $id6: NoteID!, $body6: String!, $id7: NoteID!, $body7: String!, $id8: NoteID!, $body8: String!, $id9: NoteID!, $body9: String!, $id10: NoteID!, $body10: String!, $id11: NoteID!, $body11: String!, $id12: NoteID!, $body12: String!, $id13: NoteID!, $body13: String!, $id14: NoteID!, $body14: String!, $id15: NoteID!, $body15: String!, $id16: NoteID!, $body16: String!, $id17: NoteID!, $body17: String!, $id18: NoteID!, $body18: String!, $id19: NoteID!, $body19: String!, $id20: NoteID!, $body20: String!, $id21: NoteID!, $body21: String!, $id22: NoteID!, $body22: String!, $id23: NoteID!, $body23: String!, $id24: NoteID!, $body24: String!, $id25: NoteID!, $body25: String!, $id26: NoteID!, $body26: String!) {\n"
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
      + "  m_8: updateNote(input: {id: $id8, body: $body8}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_9: updateNote(input: {id: $id9, body: $body9}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_10: updateNote(input: {id: $id10, body: $body10}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_11: updateNote(input: {id: $id11, body: $body11}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_12: updateNote(input: {id: $id12, body: $body12}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_13: updateNote(input: {id: $id13, body: $body13}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_14: updateNote(input: {id: $id14, body: $body14}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_15: updateNote(input: {id: $id15, body: $body15}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_16: updateNote(input: {id: $id16, body: $body16}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_17: updateNote(input: {id: $id17, body: $body17}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_18: updateNote(input: {id: $id18, body: $body18}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_19: updateNote(input: {id: $id19, body: $body19}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_20: updateNote(input: {id: $id20, body: $body20}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_21: updateNote(input: {id: $id21, body: $body21}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_22: updateNote(input: {id: $id22, body: $body22}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_23: updateNote(input: {id: $id23, body: $body23}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_24: updateNote(input: {id: $id24, body: $body24}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_25: updateNote(input: {id: $id25, body: $body25}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "  m_26: updateNote(input: {id: $id26, body: $body26}) {\n"
      + "    __typename\n"
      + "    errors\n"
      + "  }\n"
      + "}"
  );

  /**
   * Supplies the name the library reports for this mutation. The string matches the name after the
   * mutation keyword in QUERY_DOCUMENT, which a GraphQL server uses to pick the operation out of a
   * document when a name is sent. One anonymous instance is shared by all mutations of this class.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchUpdateIssueNotes27";
    }
  };

  /**
   * Assigned exactly once, in the constructor, after the 54 null checks have passed, and never
   * reassigned.
   */
  private final BatchUpdateIssueNotes27Mutation.Variables variables;

  /**
   * Takes the 27 edits as interleaved pairs, idN followed by bodyN, so argument position decides
   * which alias an edit lands in: the seventh and eighth arguments become id3 and body3 and are
   * sent as alias m_3. The ids are typed Object because the NoteID scalar has no fixed Java type
   * in this class; they are passed on as given.
   */
  public BatchUpdateIssueNotes27Mutation(@NotNull Object id0, @NotNull String body0,
      @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2,
      @NotNull Object id3, @NotNull String body3, @NotNull Object id4, @NotNull String body4,
      @NotNull Object id5, @NotNull String body5, @NotNull Object id6, @NotNull String body6,
      @NotNull Object id7, @NotNull String body7, @NotNull Object id8, @NotNull String body8,
      @NotNull Object id9, @NotNull String body9, @NotNull Object id10, @NotNull String body10,
      @NotNull Object id11, @NotNull String body11, @NotNull Object id12, @NotNull String body12,
      @NotNull Object id13, @NotNull String body13, @NotNull Object id14, @NotNull String body14,
      @NotNull Object id15, @NotNull String body15, @NotNull Object id16, @NotNull String body16,
      @NotNull Object id17, @NotNull String body17, @NotNull Object id18, @NotNull String body18,
      @NotNull Object id19, @NotNull String body19, @NotNull Object id20, @NotNull String body20,
      @NotNull Object id21, @NotNull String body21, @NotNull Object id22, @NotNull String body22,
      @NotNull Object id23, @NotNull String body23, @NotNull Object id24, @NotNull String body24,
      @NotNull Object id25, @NotNull String body25, @NotNull Object id26, @NotNull String body26) {
    // Checks run in parameter order, and Utils.checkNotNull throws a NullPointerException carrying
    // the given message, so only the first null is reported: with both body0 and id2 null, the
    // message is "body0 == null". A failing check ends construction before variables is assigned.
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
    Utils.checkNotNull(id8, "id8 == null");
    Utils.checkNotNull(body8, "body8 == null");
    Utils.checkNotNull(id9, "id9 == null");
    Utils.checkNotNull(body9, "body9 == null");
    Utils.checkNotNull(id10, "id10 == null");
    Utils.checkNotNull(body10, "body10 == null");
    Utils.checkNotNull(id11, "id11 == null");
    Utils.checkNotNull(body11, "body11 == null");
    Utils.checkNotNull(id12, "id12 == null");
    Utils.checkNotNull(body12, "body12 == null");
    Utils.checkNotNull(id13, "id13 == null");
    Utils.checkNotNull(body13, "body13 == null");
    Utils.checkNotNull(id14, "id14 == null");
    Utils.checkNotNull(body14, "body14 == null");
    Utils.checkNotNull(id15, "id15 == null");
    Utils.checkNotNull(body15, "body15 == null");
    Utils.checkNotNull(id16, "id16 == null");
    Utils.checkNotNull(body16, "body16 == null");
    Utils.checkNotNull(id17, "id17 == null");
    Utils.checkNotNull(body17, "body17 == null");
    Utils.checkNotNull(id18, "id18 == null");
    Utils.checkNotNull(body18, "body18 == null");
    Utils.checkNotNull(id19, "id19 == null");
    Utils.checkNotNull(body19, "body19 == null");
    Utils.checkNotNull(id20, "id20 == null");
    Utils.checkNotNull(body20, "body20 == null");
    Utils.checkNotNull(id21, "id21 == null");
    Utils.checkNotNull(body21, "body21 == null");
    Utils.checkNotNull(id22, "id22 == null");
    Utils.checkNotNull(body22, "body22 == null");
    Utils.checkNotNull(id23, "id23 == null");
    Utils.checkNotNull(body23, "body23 == null");
    Utils.checkNotNull(id24, "id24 == null");
    Utils.checkNotNull(body24, "body24 == null");
    Utils.checkNotNull(id25, "id25 == null");
    Utils.checkNotNull(body25, "body25 == null");
    // The last pair is checked like the rest. Every one of the 27 pairs must be present; this
    // class has no form that sends fewer aliases.
    Utils.checkNotNull(id26, "id26 == null");
    Utils.checkNotNull(body26, "body26 == null");
    // The Variables constructor stores its arguments without checking them again, so these checks
    // are what keeps its non-null fields non-null on this path. Builder.build also ends here, so
    // both ways of making a mutation share these checks.
    variables = new BatchUpdateIssueNotes27Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11, id12, body12, id13, body13, id14, body14, id15, body15, id16, body16, id17, body17, id18, body18, id19, body19, id20, body20, id21, body21, id22, body22, id23, body23, id24, body24, id25, body25, id26, body26);
  }

  /**
   * Part of the Operation contract. It returns the shared constant, so every instance reports the
   * same id whatever its variables.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Returns the minified text computed once when the class loads. Variable values are never
   * spliced into it; they travel in the request body's variables map.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity: the Mutation is declared with Data for both its data and wrapped types, so the
   * parser receives the parsed Data back unchanged.
   */
  @Override
  public BatchUpdateIssueNotes27Mutation.Data wrapData(BatchUpdateIssueNotes27Mutation.Data data) {
    return data;
  }

  /**
   * Hands out the stored Variables instance itself, not a copy. Its fields are final and its map
   * is only exposed read-only through valueMap().
   */
  @Override
  public BatchUpdateIssueNotes27Mutation.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh Data.Mapper on each call. The mapper holds one sub-mapper per alias and no
   * per-response state, so each parse starts from a clean mapper.
   */
  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes27Mutation.Data> responseFieldMapper() {
    return new BatchUpdateIssueNotes27Mutation.Data.Mapper();
  }

  /**
   * Entry point for building the mutation one value at a time. Builder's own constructor is
   * package-private, so code outside this package obtains a Builder only here.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the shared OPERATION_NAME object rather than a new one.
   */
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The main parse path; the other three overloads all end here. SimpleOperationResponseParser
   * reads the JSON from the source using this operation's responseFieldMapper and wrapData with
   * the given adapters, and returns a Response wrapping the Data. An IOException raised while
   * reading the source propagates to the caller.
   */
  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer, which is itself a BufferedSource. Buffer.write
    // returns the same buffer, so the expression passes the filled buffer straight to the
    // source-based overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT. The fields read back are __typename as a String and errors
    // as a list, so no custom scalar appears in the response shape.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    // Same defaults as the source overload, reached by way of the ByteString-to-Buffer conversion
    // above.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Composes the JSON body with autoPersistQueries false and withQueryDocument true, so the full
    // document text is sent along with the operation name and variables; the caller's adapters
    // govern how variable values are written.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Identical to the overload above except that the adapters are fixed to
    // ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through untouched. With withQueryDocument false the body omits the
    // document text, so such a request only makes sense to a server that can resolve the operation
    // from its id; the other two overloads never take that path.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable holder for the 54 values before a mutation is made. Fields start null, setters store
   * whatever they are given, null included, and nothing is validated until build(). One Builder
   * can be reused: each build() produces a separate mutation from the values set so far.
   */
  public static final class Builder {
    /**
     * The annotation states the intended contract only. A fresh Builder holds null here until
     * id0(...) is called, and build() detects that.
     */
    @NotNull
    private Object id0;

    /**
     * Typed String, unlike the id fields, because the document declares every bodyN as String!.
     */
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

    @NotNull
    private Object id8;

    @NotNull
    private String body8;

    @NotNull
    private Object id9;

    @NotNull
    private String body9;

    @NotNull
    private Object id10;

    @NotNull
    private String body10;

    @NotNull
    private Object id11;

    @NotNull
    private String body11;

    @NotNull
    private Object id12;

    @NotNull
    private String body12;

    @NotNull
    private Object id13;

    @NotNull
    private String body13;

    @NotNull
    private Object id14;

    @NotNull
    private String body14;

    @NotNull
    private Object id15;

    @NotNull
    private String body15;

    @NotNull
    private Object id16;

    @NotNull
    private String body16;

    @NotNull
    private Object id17;

    @NotNull
    private String body17;

    @NotNull
    private Object id18;

    @NotNull
    private String body18;

    @NotNull
    private Object id19;

    @NotNull
    private String body19;

    @NotNull
    private Object id20;

    @NotNull
    private String body20;

    @NotNull
    private Object id21;

    @NotNull
    private String body21;

    @NotNull
    private Object id22;

    @NotNull
    private String body22;

    @NotNull
    private Object id23;

    @NotNull
    private String body23;

    @NotNull
    private Object id24;

    @NotNull
    private String body24;

    @NotNull
    private Object id25;

    @NotNull
    private String body25;

    /**
     * The last pair, id26 and body26, feeds alias m_26, the final entry of Data.$responseFields.
     */
    @NotNull
    private Object id26;

    @NotNull
    private String body26;

    /**
     * Package-private, so outside callers go through builder(). The object starts with all 54
     * fields null.
     */
    Builder() {
    }

    /**
     * Setters return this so calls chain, as in builder().id0(a).body0("text").id1(b) ...
     * .build(). Passing null here is accepted and only fails later, at build().
     */
    public Builder id0(@NotNull Object id0) {
      this.id0 = id0;
      return this;
    }

    /**
     * Any non-null String passes the later check; the content of a body is not inspected anywhere
     * in this class.
     */
    public Builder body0(@NotNull String body0) {
      this.body0 = body0;
      return this;
    }

    /**
     * Calling the same setter twice keeps only the later value, since each setter simply
     * overwrites its field.
     */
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
     * Pairing is by number only: id6 and body6 end up in the same updateNote input, alias m_6, in
     * whatever order the setters are called.
     */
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

    public Builder id8(@NotNull Object id8) {
      this.id8 = id8;
      return this;
    }

    public Builder body8(@NotNull String body8) {
      this.body8 = body8;
      return this;
    }

    public Builder id9(@NotNull Object id9) {
      this.id9 = id9;
      return this;
    }

    public Builder body9(@NotNull String body9) {
      this.body9 = body9;
      return this;
    }

    public Builder id10(@NotNull Object id10) {
      this.id10 = id10;
      return this;
    }

    public Builder body10(@NotNull String body10) {
      this.body10 = body10;
      return this;
    }

    public Builder id11(@NotNull Object id11) {
      this.id11 = id11;
      return this;
    }

    public Builder body11(@NotNull String body11) {
      this.body11 = body11;
      return this;
    }

    public Builder id12(@NotNull Object id12) {
      this.id12 = id12;
      return this;
    }

    public Builder body12(@NotNull String body12) {
      this.body12 = body12;
      return this;
    }

    public Builder id13(@NotNull Object id13) {
      this.id13 = id13;
      return this;
    }

    public Builder body13(@NotNull String body13) {
      this.body13 = body13;
      return this;
    }

    /**
     * Nothing here compares ids across pairs. If id14 and id15 are given the same value, both
     * aliases carry that id in their input, each with its own body.
     */
    public Builder id14(@NotNull Object id14) {
      this.id14 = id14;
      return this;
    }

    public Builder body14(@NotNull String body14) {
      this.body14 = body14;
      return this;
    }

    public Builder id15(@NotNull Object id15) {
      this.id15 = id15;
      return this;
    }

    public Builder body15(@NotNull String body15) {
      this.body15 = body15;
      return this;
    }

    public Builder id16(@NotNull Object id16) {
      this.id16 = id16;
      return this;
    }

    public Builder body16(@NotNull String body16) {
      this.body16 = body16;
      return this;
    }

    public Builder id17(@NotNull Object id17) {
      this.id17 = id17;
      return this;
    }

    public Builder body17(@NotNull String body17) {
      this.body17 = body17;
      return this;
    }

    public Builder id18(@NotNull Object id18) {
      this.id18 = id18;
      return this;
    }

    public Builder body18(@NotNull String body18) {
      this.body18 = body18;
      return this;
    }

    public Builder id19(@NotNull Object id19) {
      this.id19 = id19;
      return this;
    }

    public Builder body19(@NotNull String body19) {
      this.body19 = body19;
      return this;
    }

    public Builder id20(@NotNull Object id20) {
      this.id20 = id20;
      return this;
    }

    public Builder body20(@NotNull String body20) {
      this.body20 = body20;
      return this;
    }

    public Builder id21(@NotNull Object id21) {
      this.id21 = id21;
      return this;
    }

    public Builder body21(@NotNull String body21) {
      this.body21 = body21;
      return this;
    }

    public Builder id22(@NotNull Object id22) {
      this.id22 = id22;
      return this;
    }

    public Builder body22(@NotNull String body22) {
      this.body22 = body22;
      return this;
    }

    public Builder id23(@NotNull Object id23) {
      this.id23 = id23;
      return this;
    }

    public Builder body23(@NotNull String body23) {
      this.body23 = body23;
      return this;
    }

    public Builder id24(@NotNull Object id24) {
      this.id24 = id24;
      return this;
    }

    public Builder body24(@NotNull String body24) {
      this.body24 = body24;
      return this;
    }

    public Builder id25(@NotNull Object id25) {
      this.id25 = id25;
      return this;
    }

    public Builder body25(@NotNull String body25) {
      this.body25 = body25;
      return this;
    }

    public Builder id26(@NotNull Object id26) {
      this.id26 = id26;
      return this;
    }

    /**
     * Last setter. Once it and the other 53 have been called with non-null values, build() passes
     * all of its checks.
     */
    public Builder body26(@NotNull String body26) {
      this.body26 = body26;
      return this;
    }

    /**
     * Validates, then constructs. The constructor it calls applies the same 54 checks with the
     * same messages, so a Builder with a missing value fails here before that call is entered.
     */
    public BatchUpdateIssueNotes27Mutation build() {
      // Checks follow field order, so the first unset field in the sequence id0, body0, id1,
      // body1, ... is the one named. A Builder with only id0 set fails with "body0 == null".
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
      Utils.checkNotNull(id8, "id8 == null");
      Utils.checkNotNull(body8, "body8 == null");
      Utils.checkNotNull(id9, "id9 == null");
      Utils.checkNotNull(body9, "body9 == null");
      Utils.checkNotNull(id10, "id10 == null");
      Utils.checkNotNull(body10, "body10 == null");
      Utils.checkNotNull(id11, "id11 == null");
      Utils.checkNotNull(body11, "body11 == null");
      Utils.checkNotNull(id12, "id12 == null");
      Utils.checkNotNull(body12, "body12 == null");
      Utils.checkNotNull(id13, "id13 == null");
      Utils.checkNotNull(body13, "body13 == null");
      Utils.checkNotNull(id14, "id14 == null");
      Utils.checkNotNull(body14, "body14 == null");
      Utils.checkNotNull(id15, "id15 == null");
      Utils.checkNotNull(body15, "body15 == null");
      Utils.checkNotNull(id16, "id16 == null");
      Utils.checkNotNull(body16, "body16 == null");
      Utils.checkNotNull(id17, "id17 == null");
      Utils.checkNotNull(body17, "body17 == null");
      Utils.checkNotNull(id18, "id18 == null");
      Utils.checkNotNull(body18, "body18 == null");
      Utils.checkNotNull(id19, "id19 == null");
      Utils.checkNotNull(body19, "body19 == null");
      Utils.checkNotNull(id20, "id20 == null");
      Utils.checkNotNull(body20, "body20 == null");
      Utils.checkNotNull(id21, "id21 == null");
      Utils.checkNotNull(body21, "body21 == null");
      Utils.checkNotNull(id22, "id22 == null");
      Utils.checkNotNull(body22, "body22 == null");
      Utils.checkNotNull(id23, "id23 == null");
      Utils.checkNotNull(body23, "body23 == null");
      Utils.checkNotNull(id24, "id24 == null");
      Utils.checkNotNull(body24, "body24 == null");
      Utils.checkNotNull(id25, "id25 == null");
      Utils.checkNotNull(body25, "body25 == null");
      Utils.checkNotNull(id26, "id26 == null");
      Utils.checkNotNull(body26, "body26 == null");
      // The Builder is left unchanged by this call, so changing a setter and calling build() again
      // yields a second, independent mutation.
      return new BatchUpdateIssueNotes27Mutation(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11, id12, body12, id13, body13, id14, body14, id15, body15, id16, body16, id17, body17, id18, body18, id19, body19, id20, body20, id21, body21, id22, body22, id23, body23, id24, body24, id25, body25, id26, body26);
    }
  }

  /**
   * Input holder the library reads when the request body is written. Each value is kept twice: in
   * a named final field with an accessor, and in valueMap keyed by its variable name, the form the
   * library's Variables contract exposes.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Fields are package-private, so code in this package can read them directly; code elsewhere
     * uses the accessors below.
     */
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

    @NotNull
    final Object id8;

    @NotNull
    final String body8;

    @NotNull
    final Object id9;

    @NotNull
    final String body9;

    @NotNull
    final Object id10;

    @NotNull
    final String body10;

    @NotNull
    final Object id11;

    @NotNull
    final String body11;

    @NotNull
    final Object id12;

    @NotNull
    final String body12;

    @NotNull
    final Object id13;

    @NotNull
    final String body13;

    @NotNull
    final Object id14;

    @NotNull
    final String body14;

    @NotNull
    final Object id15;

    @NotNull
    final String body15;

    @NotNull
    final Object id16;

    @NotNull
    final String body16;

    @NotNull
    final Object id17;

    @NotNull
    final String body17;

    @NotNull
    final Object id18;

    @NotNull
    final String body18;

    @NotNull
    final Object id19;

    @NotNull
    final String body19;

    @NotNull
    final Object id20;

    @NotNull
    final String body20;

    @NotNull
    final Object id21;

    @NotNull
    final String body21;

    @NotNull
    final Object id22;

    @NotNull
    final String body22;

    @NotNull
    final Object id23;

    @NotNull
    final String body23;

    @NotNull
    final Object id24;

    @NotNull
    final String body24;

    @NotNull
    final Object id25;

    @NotNull
    final String body25;

    @NotNull
    final Object id26;

    @NotNull
    final String body26;

    /**
     * Filled once, in the constructor, in the order id0, body0, id1, body1, ..., id26, body26.
     * LinkedHashMap keeps that insertion order, so any walk over the map sees the pairs in alias
     * order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked: it relies on its caller. Within this class it is called only
     * from the mutation's constructor, after the null checks there.
     */
    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1,
        @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3,
        @NotNull String body3, @NotNull Object id4, @NotNull String body4, @NotNull Object id5,
        @NotNull String body5, @NotNull Object id6, @NotNull String body6, @NotNull Object id7,
        @NotNull String body7, @NotNull Object id8, @NotNull String body8, @NotNull Object id9,
        @NotNull String body9, @NotNull Object id10, @NotNull String body10, @NotNull Object id11,
        @NotNull String body11, @NotNull Object id12, @NotNull String body12, @NotNull Object id13,
        @NotNull String body13, @NotNull Object id14, @NotNull String body14, @NotNull Object id15,
        @NotNull String body15, @NotNull Object id16, @NotNull String body16, @NotNull Object id17,
        @NotNull String body17, @NotNull Object id18, @NotNull String body18, @NotNull Object id19,
        @NotNull String body19, @NotNull Object id20, @NotNull String body20, @NotNull Object id21,
        @NotNull String body21, @NotNull Object id22, @NotNull String body22, @NotNull Object id23,
        @NotNull String body23, @NotNull Object id24, @NotNull String body24, @NotNull Object id25,
        @NotNull String body25, @NotNull Object id26, @NotNull String body26) {
      // Fields are assigned before the map, and both refer to the same objects; the ids and bodies
      // are stored as given.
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
      this.id8 = id8;
      this.body8 = body8;
      this.id9 = id9;
      this.body9 = body9;
      this.id10 = id10;
      this.body10 = body10;
      this.id11 = id11;
      this.body11 = body11;
      this.id12 = id12;
      this.body12 = body12;
      this.id13 = id13;
      this.body13 = body13;
      this.id14 = id14;
      this.body14 = body14;
      this.id15 = id15;
      this.body15 = body15;
      this.id16 = id16;
      this.body16 = body16;
      this.id17 = id17;
      this.body17 = body17;
      this.id18 = id18;
      this.body18 = body18;
      this.id19 = id19;
      this.body19 = body19;
      this.id20 = id20;
      this.body20 = body20;
      this.id21 = id21;
      this.body21 = body21;
      this.id22 = id22;
      this.body22 = body22;
      this.id23 = id23;
      this.body23 = body23;
      this.id24 = id24;
      this.body24 = body24;
      this.id25 = id25;
      this.body25 = body25;
      this.id26 = id26;
      this.body26 = body26;
      // Keys are the variable names from QUERY_DOCUMENT without the leading $. A key spelled
      // differently, say "id_0", would leave $id0 without a value in the request, and a GraphQL
      // server refuses an operation whose non-null variable has no value.
      valueMap.put("id0", id0);
      valueMap.put("body0", body0);
      valueMap.put("id1", id1);
      valueMap.put("body1", body1);
      valueMap.put("id2", id2);
      valueMap.put("body2", body2);
      valueMap.put("id3", id3);
      valueMap.put("body3", body3);
      valueMap.put("id4", id4);
      valueMap.put("body4", body4);
      valueMap.put("id5", id5);
      valueMap.put("body5", body5);
      valueMap.put("id6", id6);
      valueMap.put("body6", body6);
      valueMap.put("id7", id7);
      valueMap.put("body7", body7);
      valueMap.put("id8", id8);
      valueMap.put("body8", body8);
      valueMap.put("id9", id9);
      valueMap.put("body9", body9);
      valueMap.put("id10", id10);
      valueMap.put("body10", body10);
      valueMap.put("id11", id11);
      valueMap.put("body11", body11);
      valueMap.put("id12", id12);
      valueMap.put("body12", body12);
      // Pair N fills entries 2N+1 and 2N+2 of the insertion order: id13 and body13 are the 27th
      // and 28th entries.
      valueMap.put("id13", id13);
      valueMap.put("body13", body13);
      valueMap.put("id14", id14);
      valueMap.put("body14", body14);
      valueMap.put("id15", id15);
      valueMap.put("body15", body15);
      valueMap.put("id16", id16);
      valueMap.put("body16", body16);
      valueMap.put("id17", id17);
      valueMap.put("body17", body17);
      valueMap.put("id18", id18);
      valueMap.put("body18", body18);
      valueMap.put("id19", id19);
      valueMap.put("body19", body19);
      valueMap.put("id20", id20);
      valueMap.put("body20", body20);
      valueMap.put("id21", id21);
      valueMap.put("body21", body21);
      valueMap.put("id22", id22);
      valueMap.put("body22", body22);
      valueMap.put("id23", id23);
      valueMap.put("body23", body23);
      valueMap.put("id24", id24);
      valueMap.put("body24", body24);
      valueMap.put("id25", id25);
      valueMap.put("body25", body25);
      // The map ends with 54 entries, one per declared variable. The keys are distinct, so no put
      // overwrites an earlier one.
      valueMap.put("id26", id26);
      valueMap.put("body26", body26);
    }

    /**
     * Accessors return the stored references: id0() gives back the same Object the caller passed
     * in.
     */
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

    @NotNull
    public Object id8() {
      return id8;
    }

    @NotNull
    public String body8() {
      return body8;
    }

    @NotNull
    public Object id9() {
      return id9;
    }

    @NotNull
    public String body9() {
      return body9;
    }

    @NotNull
    public Object id10() {
      return id10;
    }

    @NotNull
    public String body10() {
      return body10;
    }

    /**
     * Like every accessor here, id11() is non-null when the instance came through the mutation's
     * constructor, since that path checks each value first.
     */
    @NotNull
    public Object id11() {
      return id11;
    }

    @NotNull
    public String body11() {
      return body11;
    }

    @NotNull
    public Object id12() {
      return id12;
    }

    @NotNull
    public String body12() {
      return body12;
    }

    @NotNull
    public Object id13() {
      return id13;
    }

    @NotNull
    public String body13() {
      return body13;
    }

    @NotNull
    public Object id14() {
      return id14;
    }

    @NotNull
    public String body14() {
      return body14;
    }

    @NotNull
    public Object id15() {
      return id15;
    }

    @NotNull
    public String body15() {
      return body15;
    }

    @NotNull
    public Object id16() {
      return id16;
    }

    @NotNull
    public String body16() {
      return body16;
    }

    @NotNull
    public Object id17() {
      return id17;
    }

    @NotNull
    public String body17() {
      return body17;
    }

    @NotNull
    public Object id18() {
      return id18;
    }

    @NotNull
    public String body18() {
      return body18;
    }

    @NotNull
    public Object id19() {
      return id19;
    }

    @NotNull
    public String body19() {
      return body19;
    }

    @NotNull
    public Object id20() {
      return id20;
    }

    @NotNull
    public String body20() {
      return body20;
    }

    @NotNull
    public Object id21() {
      return id21;
    }

    @NotNull
    public String body21() {
      return body21;
    }

    @NotNull
    public Object id22() {
      return id22;
    }

    @NotNull
    public String body22() {
      return body22;
    }

    @NotNull
    public Object id23() {
      return id23;
    }

    @NotNull
    public String body23() {
      return body23;
    }

    @NotNull
    public Object id24() {
      return id24;
    }

    @NotNull
    public String body24() {
      return body24;
    }

    @NotNull
    public Object id25() {
      return id25;
    }

    @NotNull
    public String body25() {
      return body25;
    }

    @NotNull
    public Object id26() {
      return id26;
    }

    /**
     * body26() is the last of the 54 accessors; the map exposes the same value under the key
     * "body26".
     */
    @NotNull
    public String body26() {
      return body26;
    }

    /**
     * Wraps the map in a read-only view on each call. The view reflects the backing map, which
     * nothing changes after construction, so callers see a fixed 54-entry map and get
     * UnsupportedOperationException if they try to modify it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Gives the library an InputFieldMarshaller built around this instance; a new one is created
     * per call.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes27MutationVariablesClosure(this);
    }
  }

  /**
   * Result of one response: one nullable payload per alias. It holds no link to the request, so
   * matching m_N back to the note edited means using the same index N in the variables.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry per alias; index N must stay aligned with alias m_N, with variables idN and bodyN,
     * and with the readObject call on $responseFields[N] in Mapper.map. Each entry is
     * ResponseField.forObject(responseName, fieldName, arguments, optional, conditions): response
     * key "m_N", schema field "updateNote", an arguments map mirroring input: {id: $idN, body:
     * $bodyN} as Variable references, optional true so a null result is allowed, and no
     * conditions.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("m_0", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_1", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_2", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_3", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_4", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_5", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_6", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_7", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id7")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body7")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_8", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id8")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body8")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_9", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id9")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body9")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_10", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id10")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body10")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_11", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id11")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body11")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_12", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id12")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body12")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_13", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id13")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body13")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_14", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id14")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body14")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_15", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id15")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body15")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_16", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id16")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body16")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_17", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id17")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body17")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_18", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id18")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body18")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_19", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id19")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body19")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_20", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id20")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body20")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_21", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id21")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body21")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_22", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id22")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body22")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_23", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id23")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body23")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_24", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id24")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body24")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_25", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id25")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body25")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("m_26", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id26")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body26")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())};

    /**
     * Null when the response has null for alias m_0; otherwise holds that update's __typename and
     * errors.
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

    @Nullable
    final M_8 m_8;

    @Nullable
    final M_9 m_9;

    @Nullable
    final M_10 m_10;

    @Nullable
    final M_11 m_11;

    @Nullable
    final M_12 m_12;

    @Nullable
    final M_13 m_13;

    @Nullable
    final M_14 m_14;

    @Nullable
    final M_15 m_15;

    @Nullable
    final M_16 m_16;

    @Nullable
    final M_17 m_17;

    @Nullable
    final M_18 m_18;

    @Nullable
    final M_19 m_19;

    @Nullable
    final M_20 m_20;

    @Nullable
    final M_21 m_21;

    @Nullable
    final M_22 m_22;

    @Nullable
    final M_23 m_23;

    @Nullable
    final M_24 m_24;

    @Nullable
    final M_25 m_25;

    /**
     * Last alias field; m_0 through m_26 give 27 payload fields, matching the 27 updateNote calls
     * in the document.
     */
    @Nullable
    final M_26 m_26;

    /**
     * Cache for toString, built on first use. It is volatile so a value set by one thread is seen
     * by others; at worst two threads each build the same string.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, meaningful only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag rather than a sentinel value, so a computed hash of 0 is still remembered
     * and not recomputed.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Unlike the M_N constructors it checks nothing: any alias may be null, matching the optional
     * flag set for every entry in $responseFields.
     */
    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2, @Nullable M_3 m_3,
        @Nullable M_4 m_4, @Nullable M_5 m_5, @Nullable M_6 m_6, @Nullable M_7 m_7,
        @Nullable M_8 m_8, @Nullable M_9 m_9, @Nullable M_10 m_10, @Nullable M_11 m_11,
        @Nullable M_12 m_12, @Nullable M_13 m_13, @Nullable M_14 m_14, @Nullable M_15 m_15,
        @Nullable M_16 m_16, @Nullable M_17 m_17, @Nullable M_18 m_18, @Nullable M_19 m_19,
        @Nullable M_20 m_20, @Nullable M_21 m_21, @Nullable M_22 m_22, @Nullable M_23 m_23,
        @Nullable M_24 m_24, @Nullable M_25 m_25, @Nullable M_26 m_26) {
      this.m_0 = m_0;
      this.m_1 = m_1;
      this.m_2 = m_2;
      this.m_3 = m_3;
      this.m_4 = m_4;
      this.m_5 = m_5;
      this.m_6 = m_6;
      this.m_7 = m_7;
      this.m_8 = m_8;
      this.m_9 = m_9;
      this.m_10 = m_10;
      this.m_11 = m_11;
      this.m_12 = m_12;
      this.m_13 = m_13;
      this.m_14 = m_14;
      this.m_15 = m_15;
      this.m_16 = m_16;
      this.m_17 = m_17;
      this.m_18 = m_18;
      this.m_19 = m_19;
      this.m_20 = m_20;
      this.m_21 = m_21;
      this.m_22 = m_22;
      this.m_23 = m_23;
      this.m_24 = m_24;
      this.m_25 = m_25;
      this.m_26 = m_26;
    }

    /**
     * Each accessor may return null; callers must check before reading __typename or errors from
     * the payload.
     */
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

    @Nullable
    public M_8 m_8() {
      return this.m_8;
    }

    @Nullable
    public M_9 m_9() {
      return this.m_9;
    }

    @Nullable
    public M_10 m_10() {
      return this.m_10;
    }

    @Nullable
    public M_11 m_11() {
      return this.m_11;
    }

    @Nullable
    public M_12 m_12() {
      return this.m_12;
    }

    @Nullable
    public M_13 m_13() {
      return this.m_13;
    }

    @Nullable
    public M_14 m_14() {
      return this.m_14;
    }

    @Nullable
    public M_15 m_15() {
      return this.m_15;
    }

    @Nullable
    public M_16 m_16() {
      return this.m_16;
    }

    @Nullable
    public M_17 m_17() {
      return this.m_17;
    }

    @Nullable
    public M_18 m_18() {
      return this.m_18;
    }

    @Nullable
    public M_19 m_19() {
      return this.m_19;
    }

    @Nullable
    public M_20 m_20() {
      return this.m_20;
    }

    @Nullable
    public M_21 m_21() {
      return this.m_21;
    }

    @Nullable
    public M_22 m_22() {
      return this.m_22;
    }

    @Nullable
    public M_23 m_23() {
      return this.m_23;
    }

    @Nullable
    public M_24 m_24() {
      return this.m_24;
    }

    @Nullable
    public M_25 m_25() {
      return this.m_25;
    }

    @Nullable
    public M_26 m_26() {
      return this.m_26;
    }

    /**
     * Returns a ResponseFieldMarshaller built around this Data, new on each call.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes27MutationDataClosure(this);
    }

    @Override
    public String toString() {
      // The null test and the assignment are not atomic; a race only means the string is built
      // twice, and the fields are final, so both builds agree.
      if ($toString == null) {
        // Absent aliases print as "null" through string concatenation, as in "Data{m_0=null,
        // m_1=M_1{...}, ...}"; present ones use their own M_N.toString.
        $toString = "Data{"
          + "m_0=" + m_0 + ", "
          + "m_1=" + m_1 + ", "
          + "m_2=" + m_2 + ", "
          + "m_3=" + m_3 + ", "
          + "m_4=" + m_4 + ", "
          + "m_5=" + m_5 + ", "
          + "m_6=" + m_6 + ", "
          + "m_7=" + m_7 + ", "
          + "m_8=" + m_8 + ", "
          + "m_9=" + m_9 + ", "
          + "m_10=" + m_10 + ", "
          + "m_11=" + m_11 + ", "
          + "m_12=" + m_12 + ", "
          + "m_13=" + m_13 + ", "
          + "m_14=" + m_14 + ", "
          + "m_15=" + m_15 + ", "
          + "m_16=" + m_16 + ", "
          + "m_17=" + m_17 + ", "
          + "m_18=" + m_18 + ", "
          + "m_19=" + m_19 + ", "
          + "m_20=" + m_20 + ", "
          + "m_21=" + m_21 + ", "
          + "m_22=" + m_22 + ", "
          + "m_23=" + m_23 + ", "
          + "m_24=" + m_24 + ", "
          + "m_25=" + m_25 + ", "
          + "m_26=" + m_26
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity short-cut before the 27 field comparisons.
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses of Data, since Data is not declared final.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Each alias compares null-safely: two nulls match, a null against a value does not, and
        // otherwise M_N.equals decides. The && chain stops at the first mismatch, so two results
        // differing only in m_0 fail on the first comparison.
        return ((this.m_0 == null) ? (that.m_0 == null) : this.m_0.equals(that.m_0))
         && ((this.m_1 == null) ? (that.m_1 == null) : this.m_1.equals(that.m_1))
         && ((this.m_2 == null) ? (that.m_2 == null) : this.m_2.equals(that.m_2))
         && ((this.m_3 == null) ? (that.m_3 == null) : this.m_3.equals(that.m_3))
         && ((this.m_4 == null) ? (that.m_4 == null) : this.m_4.equals(that.m_4))
         && ((this.m_5 == null) ? (that.m_5 == null) : this.m_5.equals(that.m_5))
         && ((this.m_6 == null) ? (that.m_6 == null) : this.m_6.equals(that.m_6))
         && ((this.m_7 == null) ? (that.m_7 == null) : this.m_7.equals(that.m_7))
         && ((this.m_8 == null) ? (that.m_8 == null) : this.m_8.equals(that.m_8))
         && ((this.m_9 == null) ? (that.m_9 == null) : this.m_9.equals(that.m_9))
         && ((this.m_10 == null) ? (that.m_10 == null) : this.m_10.equals(that.m_10))
         && ((this.m_11 == null) ? (that.m_11 == null) : this.m_11.equals(that.m_11))
         && ((this.m_12 == null) ? (that.m_12 == null) : this.m_12.equals(that.m_12))
         && ((this.m_13 == null) ? (that.m_13 == null) : this.m_13.equals(that.m_13))
         && ((this.m_14 == null) ? (that.m_14 == null) : this.m_14.equals(that.m_14))
         && ((this.m_15 == null) ? (that.m_15 == null) : this.m_15.equals(that.m_15))
         && ((this.m_16 == null) ? (that.m_16 == null) : this.m_16.equals(that.m_16))
         && ((this.m_17 == null) ? (that.m_17 == null) : this.m_17.equals(that.m_17))
         && ((this.m_18 == null) ? (that.m_18 == null) : this.m_18.equals(that.m_18))
         && ((this.m_19 == null) ? (that.m_19 == null) : this.m_19.equals(that.m_19))
         && ((this.m_20 == null) ? (that.m_20 == null) : this.m_20.equals(that.m_20))
         && ((this.m_21 == null) ? (that.m_21 == null) : this.m_21.equals(that.m_21))
         && ((this.m_22 == null) ? (that.m_22 == null) : this.m_22.equals(that.m_22))
         && ((this.m_23 == null) ? (that.m_23 == null) : this.m_23.equals(that.m_23))
         && ((this.m_24 == null) ? (that.m_24 == null) : this.m_24.equals(that.m_24))
         && ((this.m_25 == null) ? (that.m_25 == null) : this.m_25.equals(that.m_25))
         && ((this.m_26 == null) ? (that.m_26 == null) : this.m_26.equals(that.m_26));
      }
      // Anything that is not a Data, null included, is unequal.
      return false;
    }

    @Override
    public int hashCode() {
      // The first call computes and stores; later calls return the stored value.
      if (!$hashCodeMemoized) {
        // Starts at 1 and, for each alias, multiplies by 1000003 and XORs in the alias hash; int
        // overflow wraps silently. A null alias adds 0, so a Data with all 27 aliases null hashes
        // to 1000003 raised to the 27th power, wrapped to 32 bits.
        int h = 1;
        h *= 1000003;
        // The first step gives 1 × 1000003 = 1000003, XORed with m_0's hash. The next multiply
        // already overflows: with m_0 null, 1000003 × 1000003 = 1000006000009, which wraps to
        // -721379959.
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
        h *= 1000003;
        h ^= (m_8 == null) ? 0 : m_8.hashCode();
        h *= 1000003;
        h ^= (m_9 == null) ? 0 : m_9.hashCode();
        h *= 1000003;
        h ^= (m_10 == null) ? 0 : m_10.hashCode();
        h *= 1000003;
        h ^= (m_11 == null) ? 0 : m_11.hashCode();
        h *= 1000003;
        h ^= (m_12 == null) ? 0 : m_12.hashCode();
        h *= 1000003;
        h ^= (m_13 == null) ? 0 : m_13.hashCode();
        h *= 1000003;
        h ^= (m_14 == null) ? 0 : m_14.hashCode();
        h *= 1000003;
        h ^= (m_15 == null) ? 0 : m_15.hashCode();
        h *= 1000003;
        h ^= (m_16 == null) ? 0 : m_16.hashCode();
        h *= 1000003;
        h ^= (m_17 == null) ? 0 : m_17.hashCode();
        h *= 1000003;
        h ^= (m_18 == null) ? 0 : m_18.hashCode();
        h *= 1000003;
        h ^= (m_19 == null) ? 0 : m_19.hashCode();
        h *= 1000003;
        h ^= (m_20 == null) ? 0 : m_20.hashCode();
        h *= 1000003;
        h ^= (m_21 == null) ? 0 : m_21.hashCode();
        h *= 1000003;
        h ^= (m_22 == null) ? 0 : m_22.hashCode();
        h *= 1000003;
        h ^= (m_23 == null) ? 0 : m_23.hashCode();
        h *= 1000003;
        h ^= (m_24 == null) ? 0 : m_24.hashCode();
        h *= 1000003;
        h ^= (m_25 == null) ? 0 : m_25.hashCode();
        h *= 1000003;
        h ^= (m_26 == null) ? 0 : m_26.hashCode();
        // The hash is written before the flag. Both are volatile, so a thread that reads the flag
        // as true also sees this value, never the default 0 of an unfinished call.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns a reader positioned on the mutation's result into Data. It holds one sub-mapper per
     * alias, each created once with the mapper, and no other state.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Sub-mapper for alias m_0's payload. The closure passed to readObject for index 0 is given
       * this Data.Mapper, through which these fields can be reached.
       */
      final M_0.Mapper m_0FieldMapper = new M_0.Mapper();

      final M_1.Mapper m_1FieldMapper = new M_1.Mapper();

      final M_2.Mapper m_2FieldMapper = new M_2.Mapper();

      final M_3.Mapper m_3FieldMapper = new M_3.Mapper();

      final M_4.Mapper m_4FieldMapper = new M_4.Mapper();

      final M_5.Mapper m_5FieldMapper = new M_5.Mapper();

      final M_6.Mapper m_6FieldMapper = new M_6.Mapper();

      final M_7.Mapper m_7FieldMapper = new M_7.Mapper();

      final M_8.Mapper m_8FieldMapper = new M_8.Mapper();

      final M_9.Mapper m_9FieldMapper = new M_9.Mapper();

      final M_10.Mapper m_10FieldMapper = new M_10.Mapper();

      final M_11.Mapper m_11FieldMapper = new M_11.Mapper();

      final M_12.Mapper m_12FieldMapper = new M_12.Mapper();

      final M_13.Mapper m_13FieldMapper = new M_13.Mapper();

      final M_14.Mapper m_14FieldMapper = new M_14.Mapper();

      final M_15.Mapper m_15FieldMapper = new M_15.Mapper();

      final M_16.Mapper m_16FieldMapper = new M_16.Mapper();

      final M_17.Mapper m_17FieldMapper = new M_17.Mapper();

      final M_18.Mapper m_18FieldMapper = new M_18.Mapper();

      final M_19.Mapper m_19FieldMapper = new M_19.Mapper();

      final M_20.Mapper m_20FieldMapper = new M_20.Mapper();

      final M_21.Mapper m_21FieldMapper = new M_21.Mapper();

      final M_22.Mapper m_22FieldMapper = new M_22.Mapper();

      final M_23.Mapper m_23FieldMapper = new M_23.Mapper();

      final M_24.Mapper m_24FieldMapper = new M_24.Mapper();

      final M_25.Mapper m_25FieldMapper = new M_25.Mapper();

      /**
       * Last sub-mapper; there are 27 in all, one for each M_N type.
       */
      final M_26.Mapper m_26FieldMapper = new M_26.Mapper();

      /**
       * Reads the aliases strictly in index order 0 to 26, each through ResponseReader.readObject
       * with its ResponseField and a per-alias closure. Every field is marked optional, so a null
       * alias yields null. The 27 results then go to the Data constructor in the same order.
       */
      @Override
      public Data map(ResponseReader reader) {
        // Index 0 pairs with alias m_0 and the closure class with no number suffix; from index 1
        // on, the closure suffix is the index plus one, so index 1 uses ...DataMapperClosure2.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchUpdateIssueNotes27MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchUpdateIssueNotes27MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchUpdateIssueNotes27MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchUpdateIssueNotes27MutationDataMapperClosure4(this));
        final M_4 m_4 = reader.readObject($responseFields[4], new BatchUpdateIssueNotes27MutationDataMapperClosure5(this));
        final M_5 m_5 = reader.readObject($responseFields[5], new BatchUpdateIssueNotes27MutationDataMapperClosure6(this));
        final M_6 m_6 = reader.readObject($responseFields[6], new BatchUpdateIssueNotes27MutationDataMapperClosure7(this));
        final M_7 m_7 = reader.readObject($responseFields[7], new BatchUpdateIssueNotes27MutationDataMapperClosure8(this));
        final M_8 m_8 = reader.readObject($responseFields[8], new BatchUpdateIssueNotes27MutationDataMapperClosure9(this));
        final M_9 m_9 = reader.readObject($responseFields[9], new BatchUpdateIssueNotes27MutationDataMapperClosure10(this));
        final M_10 m_10 = reader.readObject($responseFields[10], new BatchUpdateIssueNotes27MutationDataMapperClosure11(this));
        final M_11 m_11 = reader.readObject($responseFields[11], new BatchUpdateIssueNotes27MutationDataMapperClosure12(this));
        final M_12 m_12 = reader.readObject($responseFields[12], new BatchUpdateIssueNotes27MutationDataMapperClosure13(this));
        final M_13 m_13 = reader.readObject($responseFields[13], new BatchUpdateIssueNotes27MutationDataMapperClosure14(this));
        final M_14 m_14 = reader.readObject($responseFields[14], new BatchUpdateIssueNotes27MutationDataMapperClosure15(this));
        final M_15 m_15 = reader.readObject($responseFields[15], new BatchUpdateIssueNotes27MutationDataMapperClosure16(this));
        final M_16 m_16 = reader.readObject($responseFields[16], new BatchUpdateIssueNotes27MutationDataMapperClosure17(this));
        final M_17 m_17 = reader.readObject($responseFields[17], new BatchUpdateIssueNotes27MutationDataMapperClosure18(this));
        final M_18 m_18 = reader.readObject($responseFields[18], new BatchUpdateIssueNotes27MutationDataMapperClosure19(this));
        final M_19 m_19 = reader.readObject($responseFields[19], new BatchUpdateIssueNotes27MutationDataMapperClosure20(this));
        final M_20 m_20 = reader.readObject($responseFields[20], new BatchUpdateIssueNotes27MutationDataMapperClosure21(this));
        final M_21 m_21 = reader.readObject($responseFields[21], new BatchUpdateIssueNotes27MutationDataMapperClosure22(this));
        final M_22 m_22 = reader.readObject($responseFields[22], new BatchUpdateIssueNotes27MutationDataMapperClosure23(this));
        final M_23 m_23 = reader.readObject($responseFields[23], new BatchUpdateIssueNotes27MutationDataMapperClosure24(this));
        final M_24 m_24 = reader.readObject($responseFields[24], new BatchUpdateIssueNotes27MutationDataMapperClosure25(this));
        final M_25 m_25 = reader.readObject($responseFields[25], new BatchUpdateIssueNotes27MutationDataMapperClosure26(this));
        // Last read, index 26, paired with ...DataMapperClosure27.
        final M_26 m_26 = reader.readObject($responseFields[26], new BatchUpdateIssueNotes27MutationDataMapperClosure27(this));
        // Arguments must be in alias order: the Data constructor is positional, so a swap here
        // would file one update's result under another alias.
        return new Data(m_0, m_1, m_2, m_3, m_4, m_5, m_6, m_7, m_8, m_9, m_10, m_11, m_12, m_13, m_14, m_15, m_16, m_17, m_18, m_19, m_20, m_21, m_22, m_23, m_24, m_25, m_26);
      }
    }
  }

  /**
   * Payload of one updateNote alias, here m_0: the object's GraphQL type name and the errors list
   * the document selects. Both are required, so an instance always carries a non-null name and a
   * non-null list.
   */
  public static class M_0 {
    /**
     * Two required fields read by index: [0] is __typename as a String and [1] is errors as a
     * list. The false argument marks each as non-optional, and neither takes arguments, hence the
     * null argument maps.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    /**
     * Set from the response and checked non-null in the constructor.
     */
    @NotNull
    final String __typename;

    /**
     * Stored as received, not copied; errors() returns this same list.
     */
    @NotNull
    final List<String> errors;

    /**
     * Same lazily built string cache that Data uses.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Utils.checkNotNull returns its argument, so each check and assignment happen in one step. A
     * null name or list throws NullPointerException while mapping, with a message such as "errors
     * == null".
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
     * Returns a ResponseFieldMarshaller built around this payload, new per call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes27MutationM0Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built with List.toString for the list: a type name X and errors a and b give
        // "M_0{__typename=X, errors=[a, b]}".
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
        // No null guards are needed because the constructor rejected null for both fields. The
        // list comparison is List.equals, element by element in order.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as Data.hashCode, over two fields. With __typename "A" (hash 65) and an
        // empty errors list (hash 1): 1 × 1000003 = 1000003; XOR 65 gives 999938; × 1000003 wraps
        // to -786380154; XOR 1 gives -786380153.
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
     * Builds an M_0 from a reader positioned on alias m_0's object. It holds no state, so one
     * instance can map any number of responses.
     */
    public static final class Mapper implements ResponseFieldMapper<M_0> {
      @Override
      public M_0 map(ResponseReader reader) {
        // __typename is read first and errors second, the order of $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        // readList takes a closure that reads each list item; this mapper is passed to that
        // closure.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM0MapperClosure(this));
        // A null __typename or errors from the reader fails here, in the constructor's checks, and
        // the whole Data mapping fails with it.
        return new M_0(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_1, the update sent with $id1 and $body1; same two fields and rules as M_0.
   * A separate type per alias gives Data a distinct field type for each index.
   */
  public static class M_1 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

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
      return new BatchUpdateIssueNotes27MutationM1Closure(this);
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
        // An M_1 never equals an M_0 or M_2, even with the same name and errors, because
        // instanceof checks this class. Their hash codes can still coincide, which the equals and
        // hashCode contract allows.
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
        // Uses the M1 list closure; each M_N.Mapper pairs with the closure class carrying its own
        // number.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_2, filled from the JSON object under the key "m_2".
   */
  public static class M_2 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either field: if the reader yields null for errors, the check here throws
     * and the whole Data mapping fails with it.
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
      return new BatchUpdateIssueNotes27MutationM2Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached. The fields are final, so the text stays accurate as long as the
        // errors list itself is not modified.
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

    public static final class Mapper implements ResponseFieldMapper<M_2> {
      @Override
      public M_2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM2MapperClosure(this));
        return new M_2(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_3, the fourth updateNote call; Data.Mapper reads it through index 3 of
   * Data.$responseFields.
   */
  public static class M_3 {
    /**
     * Each M_N keeps its own static copy of this two-entry array; the entries are the same for
     * every alias.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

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
      return new BatchUpdateIssueNotes27MutationM3Closure(this);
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
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash reflects the errors list's contents at the first call; later calls return that
      // stored value.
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
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM3MapperClosure(this));
        return new M_3(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_4, the edit sent with id4 and body4.
   */
  public static class M_4 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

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

    /**
     * Returns the list object held here, so a caller that modifies it changes what equals later
     * compares.
     */
    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes27MutationM4Closure(this);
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

    public static final class Mapper implements ResponseFieldMapper<M_4> {
      @Override
      public M_4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList's result must be non-null here, because the M_4 constructor rejects a null
        // list.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM4MapperClosure(this));
        return new M_4(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_5; same shape as every other M_N.
   */
  public static class M_5 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is checked first, so when both values are null the message names __typename and
     * the errors list is never examined.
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
      return new BatchUpdateIssueNotes27MutationM5Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The prefix "M_5{" marks the alias in printed output, since the fields themselves do not
        // say which note was edited.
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
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM5MapperClosure(this));
        return new M_5(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_6, variables id6 and body6.
   */
  public static class M_6 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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
      return new BatchUpdateIssueNotes27MutationM6Closure(this);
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
        // The type name is compared first, so payloads of different types fail before the list
        // comparison runs.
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

    public static final class Mapper implements ResponseFieldMapper<M_6> {
      @Override
      public M_6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Items are read through the M6 list closure, which receives this mapper.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM6MapperClosure(this));
        return new M_6(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_7, the eighth updateNote call in the document.
   */
  public static class M_7 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_7(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are final and assigned only here, so an M_7 never changes after construction
      // apart from the list's own contents.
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
      return new BatchUpdateIssueNotes27MutationM7Closure(this);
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
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is set only after the hash is stored, so a concurrent caller either sees the flag
      // false and computes again, or sees it true together with the stored hash.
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

    public static final class Mapper implements ResponseFieldMapper<M_7> {
      @Override
      public M_7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM7MapperClosure(this));
        return new M_7(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_8, read through Data.$responseFields[8] and Data.Mapper's m_8FieldMapper.
   */
  public static class M_8 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_8(@NotNull String __typename, @NotNull List<String> errors) {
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
      // The M8 marshaller closure is created per call around this payload.
      return new BatchUpdateIssueNotes27MutationM8Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_8{"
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
      if (o instanceof M_8) {
        M_8 that = (M_8) o;
        // Equal payloads need the same type name and equal lists of the same length and order;
        // ["a", "b"] and ["b", "a"] are unequal.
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

    public static final class Mapper implements ResponseFieldMapper<M_8> {
      @Override
      public M_8 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM8MapperClosure(this));
        return new M_8(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_9, the edit sent with id9 and body9.
   */
  public static class M_9 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_9(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    @NotNull
    public String __typename() {
      // Returns the type name exactly as the response gave it.
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes27MutationM9Closure(this);
    }

    @Override
    public String toString() {
      // The $toString field starts null, so the first call builds the text and later calls return
      // it unchanged.
      if ($toString == null) {
        $toString = "M_9{"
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
      if (o instanceof M_9) {
        M_9 that = (M_9) o;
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

    public static final class Mapper implements ResponseFieldMapper<M_9> {
      @Override
      public M_9 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM9MapperClosure(this));
        return new M_9(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_10, the first alias with a two-digit number; its closures follow the same
   * numbering, M10Closure and M10MapperClosure.
   */
  public static class M_10 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_10(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      // Never null: the constructor rejected a null list.
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes27MutationM10Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_10{"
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
      if (o instanceof M_10) {
        M_10 that = (M_10) o;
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

    public static final class Mapper implements ResponseFieldMapper<M_10> {
      @Override
      public M_10 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The list is read after __typename; a failure reading the name ends the mapping before
        // the list is touched.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM10MapperClosure(this));
        return new M_10(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_11, variables id11 and body11.
   */
  public static class M_11 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_11(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes27MutationM11Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_11{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity short-cut; the same object is always equal to itself without comparing fields.
      if (o == this) {
        return true;
      }
      if (o instanceof M_11) {
        M_11 that = (M_11) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // 1000003 multiplies before each field, so swapping the name and list hashes would change
        // the result; field order matters.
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

    public static final class Mapper implements ResponseFieldMapper<M_11> {
      @Override
      public M_11 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM11MapperClosure(this));
        return new M_11(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_12, read by Data.Mapper as the 13th object.
   */
  public static class M_12 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; there is no form that builds a payload without an errors list.
     */
    public M_12(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes27MutationM12Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_12{"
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
      if (o instanceof M_12) {
        M_12 that = (M_12) o;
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
     * Holds no fields, so the m_12FieldMapper instance in Data.Mapper can serve every response.
     */
    public static final class Mapper implements ResponseFieldMapper<M_12> {
      @Override
      public M_12 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM12MapperClosure(this));
        return new M_12(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_13, the edit sent with id13 and body13.
   */
  public static class M_13 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_13(@NotNull String __typename, @NotNull List<String> errors) {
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
      // Marshaller closure numbered 13, matching this alias.
      return new BatchUpdateIssueNotes27MutationM13Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_13{"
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
      if (o instanceof M_13) {
        M_13 that = (M_13) o;
        // Fields are compared directly, with no null checks, which the constructor's checks make
        // unnecessary.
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

    public static final class Mapper implements ResponseFieldMapper<M_13> {
      @Override
      public M_13 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM13MapperClosure(this));
        return new M_13(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_14, variables id14 and body14.
   */
  public static class M_14 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    /**
     * Cached text; like the hash fields it is transient and volatile.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_14(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes27MutationM14Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_14{"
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
      if (o instanceof M_14) {
        M_14 that = (M_14) o;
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

    public static final class Mapper implements ResponseFieldMapper<M_14> {
      @Override
      public M_14 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the errors list for alias m_14 with the M14 list closure.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM14MapperClosure(this));
        return new M_14(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_15, the 16th updateNote call.
   */
  public static class M_15 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_15(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes27MutationM15Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The text prints the list with its own toString, e.g. "errors=[]" when the server
        // reported no errors.
        $toString = "M_15{"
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
      if (o instanceof M_15) {
        M_15 that = (M_15) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // On the first call both hashes are combined; later calls skip straight to the stored value.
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

    public static final class Mapper implements ResponseFieldMapper<M_15> {
      @Override
      public M_15 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM15MapperClosure(this));
        return new M_15(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_16, variables id16 and body16.
   */
  public static class M_16 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_16(@NotNull String __typename, @NotNull List<String> errors) {
      // Checks the type name first; a null there throws "__typename == null" before the errors
      // list is checked.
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
      return new BatchUpdateIssueNotes27MutationM16Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_16{"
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
      if (o instanceof M_16) {
        M_16 that = (M_16) o;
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

    public static final class Mapper implements ResponseFieldMapper<M_16> {
      @Override
      public M_16 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The list closure is numbered 16 to match this alias.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM16MapperClosure(this));
        return new M_16(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_17, the edit sent with id17 and body17.
   */
  public static class M_17 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_17(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      // The same list reference on every call; nothing here wraps it read-only.
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes27MutationM17Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_17{"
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
      if (o instanceof M_17) {
        M_17 that = (M_17) o;
        // Requires both the type name and the list to match; either mismatch makes the payloads
        // unequal.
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

    public static final class Mapper implements ResponseFieldMapper<M_17> {
      @Override
      public M_17 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM17MapperClosure(this));
        return new M_17(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_18, read through index 18 of Data.$responseFields.
   */
  public static class M_18 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_18(@NotNull String __typename, @NotNull List<String> errors) {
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
      // Builds a new M18 marshaller closure around this payload each time.
      return new BatchUpdateIssueNotes27MutationM18Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_18{"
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
      if (o instanceof M_18) {
        M_18 that = (M_18) o;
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

    public static final class Mapper implements ResponseFieldMapper<M_18> {
      @Override
      public M_18 map(ResponseReader reader) {
        // readString yields the response's type name for alias m_18; a null here fails in the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM18MapperClosure(this));
        return new M_18(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_19, variables id19 and body19.
   */
  public static class M_19 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_19(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes27MutationM19Closure(this);
    }

    @Override
    public String toString() {
      // Built once on first call and cached; later calls return the same String object.
      if ($toString == null) {
        $toString = "M_19{"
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
      if (o instanceof M_19) {
        M_19 that = (M_19) o;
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
        // The list's hash follows the List contract, combining element hashes in order, so equal
        // lists add the same value.
        h ^= errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<M_19> {
      @Override
      public M_19 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM19MapperClosure(this));
        return new M_19(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_20, the 21st updateNote call.
   */
  public static class M_20 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_20(@NotNull String __typename, @NotNull List<String> errors) {
      // Assignment happens only when the check passes, so no M_20 exists with a null field.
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
      return new BatchUpdateIssueNotes27MutationM20Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_20{"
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
      if (o instanceof M_20) {
        M_20 that = (M_20) o;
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

    public static final class Mapper implements ResponseFieldMapper<M_20> {
      @Override
      public M_20 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads errors with the M20 list closure, which receives this mapper.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM20MapperClosure(this));
        return new M_20(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_21, variables id21 and body21.
   */
  public static class M_21 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_21(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes27MutationM21Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_21{"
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
      if (o instanceof M_21) {
        M_21 that = (M_21) o;
        // Uses String.equals and List.equals, so two independently parsed payloads with equal
        // contents compare equal.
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
        // Last mixing step; the stored hash is the value after XOR-ing in the errors list hash.
        h ^= errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<M_21> {
      @Override
      public M_21 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM21MapperClosure(this));
        return new M_21(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_22, the edit sent with id22 and body22.
   */
  public static class M_22 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_22(@NotNull String __typename, @NotNull List<String> errors) {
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
      // Marshaller closure numbered 22, matching this alias.
      return new BatchUpdateIssueNotes27MutationM22Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_22{"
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
      if (o instanceof M_22) {
        M_22 that = (M_22) o;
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

    public static final class Mapper implements ResponseFieldMapper<M_22> {
      @Override
      public M_22 map(ResponseReader reader) {
        // __typename comes from $responseFields[0], which for every M_N is the same non-optional
        // String field.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM22MapperClosure(this));
        return new M_22(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_23, read by Data.Mapper through index 23 of Data.$responseFields.
   */
  public static class M_23 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_23(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      // Callers reading the result of edit 23 check this list; the class itself places no meaning
      // on an empty or non-empty list.
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes27MutationM23Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_23{"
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
      if (o instanceof M_23) {
        M_23 that = (M_23) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized like Data's hash; the flag separates "not yet computed" from a hash of 0.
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

    public static final class Mapper implements ResponseFieldMapper<M_23> {
      @Override
      public M_23 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM23MapperClosure(this));
        return new M_23(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_24, variables id24 and body24.
   */
  public static class M_24 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_24(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null errors list throws "errors == null"; the type name was already checked on the line
      // before.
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
      return new BatchUpdateIssueNotes27MutationM24Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_24{"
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
      if (o instanceof M_24) {
        M_24 that = (M_24) o;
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

    public static final class Mapper implements ResponseFieldMapper<M_24> {
      @Override
      public M_24 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads errors for alias m_24 with the M24 list closure.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM24MapperClosure(this));
        return new M_24(__typename, errors);
      }
    }
  }

  /**
   * Payload for alias m_25, the 26th updateNote call.
   */
  public static class M_25 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_25(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes27MutationM25Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The prefix "M_25{" names this alias, so the printed Data shows which index each payload
        // came from.
        $toString = "M_25{"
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
      if (o instanceof M_25) {
        M_25 that = (M_25) o;
        // Only another M_25 can be equal; an M_26 with the same contents is not.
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

    public static final class Mapper implements ResponseFieldMapper<M_25> {
      @Override
      public M_25 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM25MapperClosure(this));
        return new M_25(__typename, errors);
      }
    }
  }

  /**
   * Payload for the last alias, m_26, the edit sent with id26 and body26; Data.Mapper reads it
   * last, through $responseFields[26].
   */
  public static class M_26 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())};

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public M_26(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The final checks of the whole mapping path: once this constructor returns for alias m_26,
      // Data.Mapper has all 27 values for the Data constructor.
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
      return new BatchUpdateIssueNotes27MutationM26Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_26{"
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
      if (o instanceof M_26) {
        M_26 that = (M_26) o;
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
        // The flag is written after the hash, which lets later calls skip the computation safely
        // across threads.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<M_26> {
      @Override
      public M_26 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the last alias's errors with the M26 list closure, which receives this mapper.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes27MutationM26MapperClosure(this));
        return new M_26(__typename, errors);
      }
    }
  }
}
