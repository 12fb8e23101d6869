/*
 * Sends thirteen note updates in one GraphQL mutation request and reads back, for each update, the
 * server's type name and list of error strings. Callers supply thirteen id/body pairs through the
 * constructor or through Builder. Both paths reject nulls and store the pairs in Variables, whose
 * name map keys match the $idN and $bodyN placeholders of QUERY_DOCUMENT. composeRequestBody and
 * the parse overloads hand this operation to the Apollo runtime, which writes the request from
 * queryDocument and variables and turns the reply into Data through responseFieldMapper. Data
 * holds one nullable M_k per alias m_k, and each M_k is read by its own Mapper. The index k links
 * the placeholder names, the alias, the position in Data.$responseFields and the mapper closure
 * for that slot, so they change together.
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
 * Data serves as both the raw and the wrapped result type, and Variables carries the inputs. The
 * batch size is fixed at thirteen: every id and every body is required, so a smaller batch cannot
 * be expressed with this type.
 */
public final class BatchUpdateIssueNotes13Mutation implements Mutation<BatchUpdateIssueNotes13Mutation.Data, BatchUpdateIssueNotes13Mutation.Data, BatchUpdateIssueNotes13Mutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). It is a literal and is not computed from
   * QUERY_DOCUMENT at runtime. It matters to the request body when the three-argument
   * composeRequestBody is called with autoPersistQueries set to true.
   */
  public static final String OPERATION_ID = "839fe1dfca2583826fd2b575bf246fc68e5251731b34772897ea04c7f9b1c539";

  /**
   * Holds thirteen aliased calls to updateNote, m_0 through m_12, each taking one id/body variable
   * pair and selecting __typename and errors. Aliases are required because GraphQL does not allow
   * one response key to carry the same field with different arguments. The text is minified once,
   * when the class is initialised. Its alias names must match the response names in
   * Data.$responseFields, and its variable names must match the keys in Variables.valueMap.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchUpdateIssueNotes13($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!, $id2: NoteID!, $body2: String!, $id3: NoteID!, $body3: String!, $id4: NoteID!, $body4: String!, $id5: NoteID!, $body5: String!, $id6: NoteID!, $body6: String!, $id7: NoteID!, $body7: String!, $id8: NoteID!, $body8: String!, $id9: NoteID!, $body9: String!, $id10: NoteID!, $body10: String!, $id11: NoteID!, $body11: String!, $id12: NoteID!, $body12: String!) {\n"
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
      + "}"
  );

  /**
   * One shared instance is returned by name(). Its value matches the operation name written at the
   * head of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchUpdateIssueNotes13";
    }
  };

  /**
   * Set once in the constructor and returned unchanged by variables(), so every request composed
   * from this instance carries the same thirteen pairs.
   */
  private final BatchUpdateIssueNotes13Mutation.Variables variables;

  /**
   * Takes the thirteen pairs positionally, in id-then-body order. Ids are typed Object and a
   * String is also an Object, so a body passed in an id position still compiles. Only the body
   * positions are protected by their String type.
   */
  public BatchUpdateIssueNotes13Mutation(@NotNull Object id0, @NotNull String body0,
      @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2,
      @NotNull Object id3, @NotNull String body3, @NotNull Object id4, @NotNull String body4,
      @NotNull Object id5, @NotNull String body5, @NotNull Object id6, @NotNull String body6,
      @NotNull Object id7, @NotNull String body7, @NotNull Object id8, @NotNull String body8,
      @NotNull Object id9, @NotNull String body9, @NotNull Object id10, @NotNull String body10,
      @NotNull Object id11, @NotNull String body11, @NotNull Object id12,
      @NotNull String body12) {
    // Checks run in argument order, so the first failure names the lowest-numbered missing value,
    // with each id checked before its body. Variables is built only after all twenty-six checks
    // pass.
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
    // Variables has no public constructor, so code outside this package obtains these values only
    // through an instance of this class.
    variables = new BatchUpdateIssueNotes13Mutation.Variables(id0, body0, id1, body1, id2, body2,
        id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10,
        body10, id11, body11, id12, body12);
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
   * Data is both the parsed type and the returned type, so the parser's object is handed back as
   * is and no conversion step exists.
   */
  @Override
  public BatchUpdateIssueNotes13Mutation.Data wrapData(BatchUpdateIssueNotes13Mutation.Data data) {
    return data;
  }

  @Override
  public BatchUpdateIssueNotes13Mutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on every call. The mapper holds thirteen child mappers and keeps
   * nothing from earlier parses.
   */
  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes13Mutation.Data> responseFieldMapper() {
    return new BatchUpdateIssueNotes13Mutation.Data.Mapper();
  }

  /**
   * Builder's constructor is package-private, so outside code obtains a builder here. A new
   * builder starts with all twenty-six fields null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library parser and passes this operation, which lets the parser reach
   * responseFieldMapper() and wrapData(). An IOException raised while reading the source
   * propagates to the caller.
   */
  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes13Mutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes13Mutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer, so the ByteString path ends in the BufferedSource
    // overload above. Both input forms are therefore parsed the same way.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes13Mutation.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes13Mutation.Data> parse(@NotNull final ByteString byteString) throws IOException {
    // For example, parse(bytes) calls parse(bytes, DEFAULT), which calls the Buffer overload,
    // which calls the library parser. That makes four calls ending in one parse.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, as the three-argument
    // overload below names them. The body therefore carries the full document text along with the
    // variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Uses the same false and true flags as the overload above, with ScalarTypeAdapters.DEFAULT in
    // place of caller-supplied adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags. Passing autoPersistQueries as true is the case in which
    // OPERATION_ID matters to the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable, chainable collector for the twenty-six values. Setters store whatever they receive,
   * including null, and all validation waits for build(). build() reads the current fields without
   * clearing them. A second build after changing one body therefore yields a mutation that reuses
   * the other twenty-five values.
   */
  public static final class Builder {
    /**
     * Every field starts null despite its annotation, and an unset field is detected only when
     * build() runs.
     */
    private @NotNull Object id0;

    private @NotNull String body0;

    private @NotNull Object id1;

    private @NotNull String body1;

    private @NotNull Object id2;

    private @NotNull String body2;

    private @NotNull Object id3;

    private @NotNull String body3;

    private @NotNull Object id4;

    private @NotNull String body4;

    private @NotNull Object id5;

    private @NotNull String body5;

    private @NotNull Object id6;

    private @NotNull String body6;

    private @NotNull Object id7;

    private @NotNull String body7;

    private @NotNull Object id8;

    private @NotNull String body8;

    private @NotNull Object id9;

    private @NotNull String body9;

    private @NotNull Object id10;

    private @NotNull String body10;

    private @NotNull Object id11;

    private @NotNull String body11;

    private @NotNull Object id12;

    private @NotNull String body12;

    /**
     * Package-private, so callers outside the package go through
     * BatchUpdateIssueNotes13Mutation.builder().
     */
    Builder() {
    }

    /**
     * Each setter returns this so calls chain, as in builder().id0(a).body0(b). Calling a setter
     * twice keeps the last value.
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

    /**
     * Checks the same twenty-six values in the same order as the constructor, then passes them on.
     * The constructor repeats the checks, so any null is reported by whichever check meets it
     * first.
     */
    public BatchUpdateIssueNotes13Mutation build() {
      // If only id0 and body0 were set, this sequence throws at id1 and names id1 in the message,
      // before any mutation object exists.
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
      // Passes the fields positionally. The order here must follow the constructor's id0, body0,
      // id1 sequence, because a misplaced body in an Object-typed id position would still compile.
      return new BatchUpdateIssueNotes13Mutation(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11, id12, body12);
    }
  }

  /**
   * Holds the thirteen pairs unchanged after construction and exposes them two ways: as typed
   * accessors and as a name-to-value map read by the request writer. The map keys are the variable
   * names declared in QUERY_DOCUMENT, without the dollar sign.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Ids are typed Object because NoteID is declared as a custom scalar in the document, not a
     * built-in one. How such a value is written depends on the ScalarTypeAdapters used when
     * composing.
     */
    final @NotNull Object id0;

    final @NotNull String body0;

    final @NotNull Object id1;

    final @NotNull String body1;

    final @NotNull Object id2;

    final @NotNull String body2;

    final @NotNull Object id3;

    final @NotNull String body3;

    final @NotNull Object id4;

    final @NotNull String body4;

    final @NotNull Object id5;

    final @NotNull String body5;

    final @NotNull Object id6;

    final @NotNull String body6;

    final @NotNull Object id7;

    final @NotNull String body7;

    final @NotNull Object id8;

    final @NotNull String body8;

    final @NotNull Object id9;

    final @NotNull String body9;

    final @NotNull Object id10;

    final @NotNull String body10;

    final @NotNull Object id11;

    final @NotNull String body11;

    final @NotNull Object id12;

    final @NotNull String body12;

    /**
     * A LinkedHashMap keeps insertion order, so iteration yields id0, body0, id1, body1 and so on
     * up to body12, twenty-six entries in all. As a transient field it is left out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Performs no null checks of its own. The outer constructor runs them before calling here.
     */
    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1,
        @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3,
        @NotNull String body3, @NotNull Object id4, @NotNull String body4, @NotNull Object id5,
        @NotNull String body5, @NotNull Object id6, @NotNull String body6, @NotNull Object id7,
        @NotNull String body7, @NotNull Object id8, @NotNull String body8, @NotNull Object id9,
        @NotNull String body9, @NotNull Object id10, @NotNull String body10,
        @NotNull Object id11, @NotNull String body11, @NotNull Object id12,
        @NotNull String body12) {
      // Each field and the matching map entry hold the same reference, so the accessors and
      // valueMap() always agree.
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
      // Insertion order mirrors the order of the variable declarations in QUERY_DOCUMENT. The keys
      // must match those names exactly, because this map is what binds values to $id0, $body0 and
      // the rest.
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
      this.valueMap.put("id8", id8);
      this.valueMap.put("body8", body8);
      this.valueMap.put("id9", id9);
      this.valueMap.put("body9", body9);
      this.valueMap.put("id10", id10);
      this.valueMap.put("body10", body10);
      this.valueMap.put("id11", id11);
      this.valueMap.put("body11", body11);
      this.valueMap.put("id12", id12);
      this.valueMap.put("body12", body12);
    }

    /**
     * Each accessor returns the stored reference unchanged, with one accessor per value from id0
     * through body12.
     */
    public @NotNull Object id0() {
      return id0;
    }

    public @NotNull String body0() {
      return body0;
    }

    public @NotNull Object id1() {
      return id1;
    }

    public @NotNull String body1() {
      return body1;
    }

    public @NotNull Object id2() {
      return id2;
    }

    public @NotNull String body2() {
      return body2;
    }

    public @NotNull Object id3() {
      return id3;
    }

    public @NotNull String body3() {
      return body3;
    }

    public @NotNull Object id4() {
      return id4;
    }

    public @NotNull String body4() {
      return body4;
    }

    public @NotNull Object id5() {
      return id5;
    }

    public @NotNull String body5() {
      return body5;
    }

    public @NotNull Object id6() {
      return id6;
    }

    public @NotNull String body6() {
      return body6;
    }

    public @NotNull Object id7() {
      return id7;
    }

    public @NotNull String body7() {
      return body7;
    }

    public @NotNull Object id8() {
      return id8;
    }

    public @NotNull String body8() {
      return body8;
    }

    public @NotNull Object id9() {
      return id9;
    }

    public @NotNull String body9() {
      return body9;
    }

    public @NotNull Object id10() {
      return id10;
    }

    public @NotNull String body10() {
      return body10;
    }

    public @NotNull Object id11() {
      return id11;
    }

    public @NotNull String body11() {
      return body11;
    }

    public @NotNull Object id12() {
      return id12;
    }

    public @NotNull String body12() {
      return body12;
    }

    /**
     * Returns a read-only view of the internal map, not a copy. Nothing changes the map after the
     * constructor, so every call sees the same twenty-six entries.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Builds a new marshaller object over this Variables instance on each call.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationVariablesClosure(this);
    }
  }

  /**
   * Holds the reply for one execution of the mutation, with one slot per alias. A slot is null
   * when the reply held no object for that alias. Equality and hashing compare all thirteen slots
   * by value, and toString and hashCode are cached after their first use.
   */
  public static class Data implements Operation.Data {
    /**
     * Entry k must carry alias m_k and the variables idk and bodyk, because Mapper.map reads entry
     * k into slot m_k. Each entry records field updateNote under its alias and the argument shape
     * input{id, body}, with each value marked as a variable reference by name. Each is also marked
     * optional (true) and has no conditions. Moving an entry shifts which reply object lands in
     * which slot.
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_7", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_8", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_9", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_10", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_11", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_12", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
            .build(),
        true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable because every updateNote field is declared optional in $responseFields. A null here
     * means the reply gave nothing usable for alias m_0, and the same holds for each later slot.
     */
    final @Nullable M_0 m_0;

    final @Nullable M_1 m_1;

    final @Nullable M_2 m_2;

    final @Nullable M_3 m_3;

    final @Nullable M_4 m_4;

    final @Nullable M_5 m_5;

    final @Nullable M_6 m_6;

    final @Nullable M_7 m_7;

    final @Nullable M_8 m_8;

    final @Nullable M_9 m_9;

    final @Nullable M_10 m_10;

    final @Nullable M_11 m_11;

    final @Nullable M_12 m_12;

    /**
     * Cache for toString. It is volatile, so a value written by one thread is visible to others.
     * Two threads may still build it at once, and each stores a string formed from the same final
     * slots.
     */
    private transient volatile String $toString;

    /**
     * Valid only once $hashCodeMemoized is true. Zero is a legal hash, so a separate flag is used
     * instead of treating 0 as "not yet computed".
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode inside hashCode(). Under volatile ordering, a thread that reads true
     * here also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Public, so a Data can be built without a reply. Every argument may be null.
     */
    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2, @Nullable M_3 m_3,
        @Nullable M_4 m_4, @Nullable M_5 m_5, @Nullable M_6 m_6, @Nullable M_7 m_7,
        @Nullable M_8 m_8, @Nullable M_9 m_9, @Nullable M_10 m_10, @Nullable M_11 m_11,
        @Nullable M_12 m_12) {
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
    }

    /**
     * Each accessor returns the stored slot, which may be null. Check for null before reading
     * __typename or errors from it.
     */
    public @Nullable M_0 m_0() {
      return this.m_0;
    }

    public @Nullable M_1 m_1() {
      return this.m_1;
    }

    public @Nullable M_2 m_2() {
      return this.m_2;
    }

    public @Nullable M_3 m_3() {
      return this.m_3;
    }

    public @Nullable M_4 m_4() {
      return this.m_4;
    }

    public @Nullable M_5 m_5() {
      return this.m_5;
    }

    public @Nullable M_6 m_6() {
      return this.m_6;
    }

    public @Nullable M_7 m_7() {
      return this.m_7;
    }

    public @Nullable M_8 m_8() {
      return this.m_8;
    }

    public @Nullable M_9 m_9() {
      return this.m_9;
    }

    public @Nullable M_10 m_10() {
      return this.m_10;
    }

    public @Nullable M_11 m_11() {
      return this.m_11;
    }

    public @Nullable M_12 m_12() {
      return this.m_12;
    }

    /**
     * Builds a new marshaller over this Data on each call. It writes the object out, the reverse
     * of what Mapper reads in.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationDataClosure(this);
    }

    @Override
    public String toString() {
      // The first call formats all thirteen slots through their own toString, printing null for
      // empty slots. Later calls return the cached text without re-reading the slots.
      if ($toString == null) {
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
          + "m_12=" + m_12
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // A shortcut for comparing an object with itself, skipping all thirteen slot comparisons.
      if (o == this) {
        return true;
      }
      // Any Data instance is compared slot by slot, including a subclass, since the class is not
      // final. A null slot matches only a null slot; otherwise the equals of the M_k object
      // decides.
      if (o instanceof Data) {
        Data that = (Data) o;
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
         && ((this.m_12 == null) ? (that.m_12 == null) : this.m_12.equals(that.m_12));
      }
      // Objects that are not Data, and null, never compare equal.
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1, and for each slot in order it multiplies by 1000003 and xors in the
      // slot's hash, using 0 for null. With every slot null: 1 becomes 1000003, xor 0 leaves it,
      // and times 1000003 gives 1000006000009, which wraps in int arithmetic to -721379959. The
      // remaining eleven steps continue the same way.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Null slots contribute 0, which fits equals treating two nulls as equal.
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
        // The hash is stored before the flag is set, so no reader sees the flag without the value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns one reply object into Data. It holds one child mapper per alias so the closures
     * created in map() can reach them.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Each child mapper is created once per Data.Mapper and reused on every map call. The child
       * mappers have no fields, so reuse carries no state between replies.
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

      @Override
      public Data map(ResponseReader reader) {
        // Reads alias m_0 through descriptor $responseFields[0] with a closure built around this
        // Mapper. The result may be null, because the field is declared optional.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchUpdateIssueNotes13MutationDataMapperClosure(this));
        // Each later slot uses its own numbered closure class, 2 through 13 for m_1 through m_12.
        // The closure number is always one above the slot index.
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchUpdateIssueNotes13MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchUpdateIssueNotes13MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchUpdateIssueNotes13MutationDataMapperClosure4(this));
        final M_4 m_4 = reader.readObject($responseFields[4], new BatchUpdateIssueNotes13MutationDataMapperClosure5(this));
        final M_5 m_5 = reader.readObject($responseFields[5], new BatchUpdateIssueNotes13MutationDataMapperClosure6(this));
        final M_6 m_6 = reader.readObject($responseFields[6], new BatchUpdateIssueNotes13MutationDataMapperClosure7(this));
        final M_7 m_7 = reader.readObject($responseFields[7], new BatchUpdateIssueNotes13MutationDataMapperClosure8(this));
        final M_8 m_8 = reader.readObject($responseFields[8], new BatchUpdateIssueNotes13MutationDataMapperClosure9(this));
        final M_9 m_9 = reader.readObject($responseFields[9], new BatchUpdateIssueNotes13MutationDataMapperClosure10(this));
        final M_10 m_10 = reader.readObject($responseFields[10], new BatchUpdateIssueNotes13MutationDataMapperClosure11(this));
        final M_11 m_11 = reader.readObject($responseFields[11], new BatchUpdateIssueNotes13MutationDataMapperClosure12(this));
        // The last of the thirteen reads: slot index 12, descriptor 12, closure 13.
        final M_12 m_12 = reader.readObject($responseFields[12], new BatchUpdateIssueNotes13MutationDataMapperClosure13(this));
        // Slots are passed positionally in index order, matching the Data constructor's parameter
        // order.
        return new Data(m_0, m_1, m_2, m_3, m_4, m_5, m_6, m_7, m_8, m_9, m_10, m_11, m_12);
      }
    }
  }

  /**
   * Holds the result of the update aliased m_0, the one driven by id0 and body0: the object's
   * GraphQL type name and the error strings returned for that single update.
   */
  public static class M_0 {
    /**
     * Both fields are required (optional false). Positions 0 and 1 here set the read order used by
     * this class's Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Present because the document selects __typename on every alias.
     */
    final @NotNull String __typename;

    /**
     * A non-null list of strings read element by element through the mapper's closure. This class
     * stores it and does not inspect its contents.
     */
    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for both fields through Utils.checkNotNull. That call returns the checked
     * value, so checking and assigning happen in one step.
     */
    public M_0(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Builds a new marshaller over this object on each call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM0Closure(this);
    }

    @Override
    public String toString() {
      // Cached after the first call. For example, a type name T with an empty standard List prints
      // as M_0{__typename=T, errors=[]}.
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
      // Only another M_0 can match. An M_1 with the same type name and errors is a different class
      // and compares false.
      if (o instanceof M_0) {
        M_0 that = (M_0) o;
        // No null guards are needed, because the constructor rejected null in both fields.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A two-field form of the Data hash: h equals (1000003 xor the type-name hash) times
      // 1000003, xor the errors hash, with int overflow wrapping.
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
     * Stateless. Each map call reads __typename, then errors, and builds a new M_0.
     */
    public static final class Mapper implements ResponseFieldMapper<M_0> {
      @Override
      public M_0 map(ResponseReader reader) {
        // Uses positions 0 and 1 of this class's own $responseFields, not those in Data.
        final String __typename = reader.readString($responseFields[0]);
        // List elements are read by a closure built around this mapper.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM0MapperClosure(this));
        // If either read yields null, the constructor's check throws, so a partial M_0 is never
        // built.
        return new M_0(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_1, driven by id1 and body1 and read from Data.$responseFields[1].
   * It has the same two-field shape as M_0 but is a distinct type, so values of the two never
   * compare equal.
   */
  public static class M_1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null for either argument throws before the new object can be used.
     */
    public M_1(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM1Closure(this);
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
      // The instanceof check on M_1 is the gate: equality needs the same slot type, then an equal
      // type name and an equal errors list.
      if (o instanceof M_1) {
        M_1 that = (M_1) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with a type name whose hash is 0 and an empty errors list (List hash 1), h
      // goes 1, 1000003, 1000003, -721379959 after wrapping, then -721379960 after the xor with 1.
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
     * One instance lives in Data.Mapper as m_1FieldMapper and is reused for every reply that
     * mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<M_1> {
      @Override
      public M_1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses its own element closure class, numbered 1 to match the slot.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_2, the update built from id2 and body2, at slot index 2 of Data.
   */
  public static class M_2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The non-null checks mean any M_2 that exists always has both fields set.
     */
    public M_2(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM2Closure(this);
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
      // Compares the type name first; errors is compared only when the names agree, since && stops
      // at the first false.
      if (o instanceof M_2) {
        M_2 that = (M_2) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The memoised hash is reused on later calls. Because the fields are final, recomputing it
      // would give the same result for the same list contents.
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
     * Held by Data.Mapper as m_2FieldMapper, which pairs with descriptor index 2 and closure 3
     * there.
     */
    public static final class Mapper implements ResponseFieldMapper<M_2> {
      @Override
      public M_2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM2MapperClosure(this));
        return new M_2(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_3 (id3, body3), read from Data.$responseFields[3] with closure 4.
   */
  public static class M_3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The same null rule as every other slot type: neither the type name nor the errors list may
     * be missing.
     */
    public M_3(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM3Closure(this);
    }

    @Override
    public String toString() {
      // The text is built once from the two fields. Later calls return the same String instance.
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
      // Equal type names with different error lists, for example one empty and one holding a
      // message, make two M_3 values unequal.
      if (o instanceof M_3) {
        M_3 that = (M_3) o;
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
     * Reads the two fields in descriptor order and never reaches back into Data, so it only sees
     * the m_3 object.
     */
    public static final class Mapper implements ResponseFieldMapper<M_3> {
      @Override
      public M_3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM3MapperClosure(this));
        return new M_3(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_4, tied to $id4 and $body4 in the document and to slot index 4 in
   * Data.
   */
  public static class M_4 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both parameters are checked in declaration order, so a null type name is reported even when
     * errors is also null.
     */
    public M_4(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM4Closure(this);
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
      // Only the class and the two fields are compared. Slot position plays no part, since an M_4
      // does not know which Data holds it.
      if (o instanceof M_4) {
        M_4 that = (M_4) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-step hash as the other slot types, so an M_4 and an M_5 with equal fields hash
      // alike even though equals keeps them apart.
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
     * Instance m_4FieldMapper in Data.Mapper pairs with descriptor 4 and closure 5.
     */
    public static final class Mapper implements ResponseFieldMapper<M_4> {
      @Override
      public M_4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM4MapperClosure(this));
        return new M_4(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_5, from id5 and body5, the sixth of the thirteen updates.
   */
  public static class M_5 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the list reference it is given; equality and hashing later read that same list.
     */
    public M_5(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM5Closure(this);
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
      // instanceof rejects null as well as other slot types, so the null case needs no separate
      // test.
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

    /**
     * Slot index 5 maps to closure 6 in Data.Mapper, keeping the one-above numbering.
     */
    public static final class Mapper implements ResponseFieldMapper<M_5> {
      @Override
      public M_5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Its element closure is numbered 5, the same as the slot.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM5MapperClosure(this));
        return new M_5(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_6, bound to $id6 and $body6.
   */
  public static class M_6 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Non-null checks here make the required flags in $responseFields hold for every instance.
     */
    public M_6(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM6Closure(this);
    }

    @Override
    public String toString() {
      // Volatile field, so a cached string written by one thread is visible to readers on other
      // threads.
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
      // Matching follows the same rule as the other slot types: same class, equal type name, equal
      // errors.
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
     * Read through descriptor 6 and closure 7 in Data.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<M_6> {
      @Override
      public M_6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM6MapperClosure(this));
        return new M_6(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_7 (id7, body7), the eighth update in the batch.
   */
  public static class M_7 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The checked values are stored directly as final fields, so the object never changes after
     * construction.
     */
    public M_7(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM7Closure(this);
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
      // The flag is set only after the hash is stored, matching the order used in Data.hashCode.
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
     * Data.Mapper reaches it as m_7FieldMapper, with descriptor 7 and closure 8.
     */
    public static final class Mapper implements ResponseFieldMapper<M_7> {
      @Override
      public M_7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM7MapperClosure(this));
        return new M_7(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_8, bound to $id8 and $body8.
   */
  public static class M_8 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A failed check stops construction, so Data.Mapper never receives a half-filled M_8.
     */
    public M_8(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM8Closure(this);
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
      // An M_8 never equals an M_7 or M_9, even one built from the same reply strings.
      if (o instanceof M_8) {
        M_8 that = (M_8) o;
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
     * Paired with descriptor 8 and closure 9 in Data.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<M_8> {
      @Override
      public M_8 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM8MapperClosure(this));
        return new M_8(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_9, from id9 and body9, the tenth slot.
   */
  public static class M_9 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, mirroring the optional-false flags in this class's
     * $responseFields.
     */
    public M_9(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM9Closure(this);
    }

    @Override
    public String toString() {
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
      // The hash is computed once per instance, then returned from $hashCode.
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
     * Paired with descriptor 9 and closure 10, the point where closure numbers reach two digits.
     */
    public static final class Mapper implements ResponseFieldMapper<M_9> {
      @Override
      public M_9 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM9MapperClosure(this));
        return new M_9(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_10 (id10, body10), the eleventh update.
   */
  public static class M_10 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same checks as the other slots. A reply whose m_10 object lacks either field cannot produce
     * an M_10.
     */
    public M_10(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM10Closure(this);
    }

    @Override
    public String toString() {
      // The cached text begins with M_10{, which tells this slot's output apart from the other
      // twelve in logs.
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

    /**
     * Paired with descriptor 10 and closure 11 in Data.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<M_10> {
      @Override
      public M_10 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM10MapperClosure(this));
        return new M_10(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_11, bound to $id11 and $body11.
   */
  public static class M_11 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The checked values become final fields, read afterwards by the accessors, equals, hashCode
     * and toString.
     */
    public M_11(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM11Closure(this);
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
      if (o == this) {
        return true;
      }
      // Cross-type comparison with any other M_k class returns false here.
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
     * Paired with descriptor 11 and closure 12 in Data.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<M_11> {
      @Override
      public M_11 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM11MapperClosure(this));
        return new M_11(__typename, errors);
      }
    }
  }

  /**
   * Holds the result of alias m_12, the last of the thirteen updates, driven by id12 and body12.
   */
  public static class M_12 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checked like every other slot, so all thirteen result types share one rule: present fields,
     * never null.
     */
    public M_12(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes13MutationM12Closure(this);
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
      // The last slot type uses the same equality as the rest: class first, then type name and
      // errors.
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
     * Paired with descriptor 12 and closure 13, the final read in Data.Mapper.map.
     */
    public static final class Mapper implements ResponseFieldMapper<M_12> {
      @Override
      public M_12 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes13MutationM12MapperClosure(this));
        // Completes the last slot. Data.Mapper then passes all thirteen results to the Data
        // constructor.
        return new M_12(__typename, errors);
      }
    }
  }
}
