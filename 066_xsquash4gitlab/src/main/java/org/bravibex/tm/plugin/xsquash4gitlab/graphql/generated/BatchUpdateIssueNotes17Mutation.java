/*
 * Packs seventeen note updates into one GraphQL mutation request and reads back seventeen results.
 * Callers supply seventeen id/body pairs either through the 34-argument constructor or through
 * Builder. Both paths null-check every value and store them in an immutable Variables object,
 * whose valueMap feeds variables id0..id16 and body0..body16 of QUERY_DOCUMENT. Pair k drives the
 * aliased updateNote call m_k, so its result always lands in Data.m_k. composeRequestBody hands
 * the operation to the Apollo request composer, and every parse overload ends in
 * SimpleOperationResponseParser, which builds one M_k per alias through Data.Mapper. Data and each
 * M_k are immutable and cache their string and hash forms on first use.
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
 * Batch-compatible update of a number of Issue notes in a single graphql query.
 */
public final class BatchUpdateIssueNotes17Mutation implements Mutation<BatchUpdateIssueNotes17Mutation.Data, BatchUpdateIssueNotes17Mutation.Data, BatchUpdateIssueNotes17Mutation.Variables> {
  /**
   * Constant returned by operationId(). It is a literal, not computed from QUERY_DOCUMENT at run
   * time, so editing the document leaves this value unchanged.
   */
  public static final String OPERATION_ID = "637ce3ea12c66143a11b6311eea1924c7e085e97ccdb98cadbd6de7df2994000";

  /**
   * Declares seventeen NoteID!/String! variable pairs and seventeen updateNote calls aliased
   * m_0..m_16. Alias m_k reads $idk and $bodyk, so three sets of names must all agree: the
   * variable names here, the keys put into Variables.valueMap, and the variableName entries in
   * Data.$responseFields. Each call selects only __typename and errors, which are the two fields
   * every M_k reads. Minification runs once when the class is initialised, so queryDocument()
   * returns the compacted text rather than this layout.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchUpdateIssueNotes17($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!, $id2: NoteID!, $body2: String!, $id3: NoteID!, $body3: String!, $id4: NoteID!, $body4: String!, $id5: NoteID!, $body5: String!, $id6: NoteID!, $body6: String!, $id7: NoteID!, $body7: String!, $id8: NoteID!, $body8: String!, $id9: NoteID!, $body9: String!, $id10: NoteID!, $body10: String!, $id11: NoteID!, $body11: String!, $id12: NoteID!, $body12: String!, $id13: NoteID!, $body13: String!, $id14: NoteID!, $body14: String!, $id15: NoteID!, $body15: String!, $id16: NoteID!, $body16: String!) {\n"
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
        + "}"
  );

  /**
   * Name reported by name(). It matches the operation name written after "mutation" in
   * QUERY_DOCUMENT. One shared anonymous instance serves every mutation object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchUpdateIssueNotes17";
    }
  };

  /**
   * Built once in the constructor and final, so variables() hands every caller the same instance.
   */
  private final BatchUpdateIssueNotes17Mutation.Variables variables;

  /**
   * Takes the seventeen id/body pairs by position. Pair k becomes $idk and $bodyk and so forms the
   * input of alias m_k. Ids are typed Object because the document declares them as NoteID, not as
   * a built-in scalar.
   */
  public BatchUpdateIssueNotes17Mutation(@NotNull Object id0, @NotNull String body0,
      @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2,
      @NotNull Object id3, @NotNull String body3, @NotNull Object id4, @NotNull String body4,
      @NotNull Object id5, @NotNull String body5, @NotNull Object id6, @NotNull String body6,
      @NotNull Object id7, @NotNull String body7, @NotNull Object id8, @NotNull String body8,
      @NotNull Object id9, @NotNull String body9, @NotNull Object id10, @NotNull String body10,
      @NotNull Object id11, @NotNull String body11, @NotNull Object id12, @NotNull String body12,
      @NotNull Object id13, @NotNull String body13, @NotNull Object id14, @NotNull String body14,
      @NotNull Object id15, @NotNull String body15, @NotNull Object id16, @NotNull String body16) {
    // Every argument is checked in parameter order before anything is stored, so one null fails
    // the whole construction. The message names the first null argument: with body3 null and all
    // earlier values set, it reads "body3 == null".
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
    // Created only after all 34 checks pass. That is why Variables can skip null checks of its
    // own.
    variables = new BatchUpdateIssueNotes17Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11, id12, body12, id13, body13, id14, body14, id15, body15, id16, body16);
  }

  /**
   * Returns the shared constant, not a value tied to this instance.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Hands back the minified document built at class initialisation.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped result type in this operation's generic signature, so the
   * parsed object is returned untouched.
   */
  @Override
  public BatchUpdateIssueNotes17Mutation.Data wrapData(BatchUpdateIssueNotes17Mutation.Data data) {
    return data;
  }

  /**
   * Returns the same Variables object on every call. Its fields are final and its map is exposed
   * read-only, so callers cannot swap the values a later composeRequestBody sends.
   */
  @Override
  public BatchUpdateIssueNotes17Mutation.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh Data.Mapper on each call, and each one carries its own seventeen per-alias
   * mappers. A response is turned into Data through it.
   */
  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes17Mutation.Data> responseFieldMapper() {
    return new BatchUpdateIssueNotes17Mutation.Data.Mapper();
  }

  /**
   * Starts an empty Builder. Every setter must be called before build(), or build() fails on the
   * first unset value.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the shared OPERATION_NAME instance.
   */
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Base of the parse chain, where the other three overloads end. Parsing is left to the library
   * parser, which receives this operation so it can reach responseFieldMapper() and the
   * Data.Mapper it yields.
   */
  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes17Mutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into a new okio Buffer so they can be read as a BufferedSource. It then
   * reuses the source-based overload with the same adapters.
   */
  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes17Mutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the library's default scalar adapters. A caller that needs other scalar handling must use
   * the two-argument form.
   */
  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes17Mutation.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Default-adapter variant for raw bytes. It goes through the ByteString overload, which wraps
   * the bytes and then reaches the source-based parser.
   */
  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes17Mutation.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same as the three-argument form with autoPersistQueries false and withQueryDocument true, so
   * the query document is requested in the body.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the overload above, but with the library's default scalar adapters.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload where the caller picks both flags; the other two fix them at false and true.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * The combined data from all mutations.
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one entry per alias, in alias order, and Mapper.map reads entry k to fill m_k, so
     * reordering this array shifts results into the wrong fields. Each entry records the alias
     * m_k, the real field updateNote, and an argument map saying input.id comes from variable idk
     * and input.body from bodyk. The true flag marks the field optional, which is why m_k may be
     * null in Data. Empty condition lists mean no entry depends on a directive.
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_13", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_14", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_15", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_16", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Result of alias m_0, the update driven by id0 and body0. It may be null, as the optional
     * field definition allows.
     */
    @Nullable
    final M_0 m_0;

    /**
     * Result of alias m_1, from id1/body1. It may be null, like every m_k.
     */
    @Nullable
    final M_1 m_1;

    /**
     * Result of alias m_2, read from $responseFields[2].
     */
    @Nullable
    final M_2 m_2;

    /**
     * Result of alias m_3, tied to variables id3 and body3.
     */
    @Nullable
    final M_3 m_3;

    /**
     * Result of alias m_4; its position in the constructor and in equals is fifth.
     */
    @Nullable
    final M_4 m_4;

    /**
     * Result of alias m_5, read from $responseFields[5].
     */
    @Nullable
    final M_5 m_5;

    /**
     * Result of alias m_6, from id6/body6.
     */
    @Nullable
    final M_6 m_6;

    /**
     * Result of alias m_7, read from $responseFields[7].
     */
    @Nullable
    final M_7 m_7;

    /**
     * Result of alias m_8, from id8/body8.
     */
    @Nullable
    final M_8 m_8;

    /**
     * Result of alias m_9, the last single-digit alias.
     */
    @Nullable
    final M_9 m_9;

    /**
     * Result of alias m_10. It pairs with id10/body10 and $responseFields[10], not with id1.
     */
    @Nullable
    final M_10 m_10;

    /**
     * Result of alias m_11, from id11/body11.
     */
    @Nullable
    final M_11 m_11;

    /**
     * Result of alias m_12, read from $responseFields[12].
     */
    @Nullable
    final M_12 m_12;

    /**
     * Result of alias m_13, from id13/body13.
     */
    @Nullable
    final M_13 m_13;

    /**
     * Result of alias m_14, read from $responseFields[14].
     */
    @Nullable
    final M_14 m_14;

    /**
     * Result of alias m_15, from id15/body15.
     */
    @Nullable
    final M_15 m_15;

    /**
     * Result of alias m_16, the last alias and the final field that equals, hashCode and toString
     * visit.
     */
    @Nullable
    final M_16 m_16;

    /**
     * Cached toString text, null until the first call. It is transient so Java serialisation skips
     * it, and volatile so text written by one thread is visible to others.
     */
    private transient volatile String $toString;

    /**
     * Cached hash. It is meaningful only once $hashCodeMemoized is true, because 0 is itself a
     * possible hash and cannot mark "not yet computed".
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written. A thread that reads true here also sees the stored
     * hash, since both fields are volatile.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores each result as given, without null checks, because any alias may be missing from the
     * response.
     */
    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2, @Nullable M_3 m_3,
        @Nullable M_4 m_4, @Nullable M_5 m_5, @Nullable M_6 m_6, @Nullable M_7 m_7,
        @Nullable M_8 m_8, @Nullable M_9 m_9, @Nullable M_10 m_10, @Nullable M_11 m_11,
        @Nullable M_12 m_12, @Nullable M_13 m_13, @Nullable M_14 m_14, @Nullable M_15 m_15,
        @Nullable M_16 m_16) {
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
    }

    /**
     * Accessors m_0() to m_16() are plain reads of the final fields, and any of them may return
     * null, so callers must check before reading __typename or errors.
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

    /**
     * Delegates to a closure that receives this Data and turns it back into response fields, the
     * reverse of Mapper.map.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes17MutationDataClosure(this);
    }

    /**
     * Builds the text once and returns the cached copy afterwards. A null alias prints as "null",
     * giving for example Data{m_0=null, m_1=M_1{...}, ...}. Concurrent first calls may each build
     * the text, and all get the same content.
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
          + "m_7=" + m_7 + ", "
          + "m_8=" + m_8 + ", "
          + "m_9=" + m_9 + ", "
          + "m_10=" + m_10 + ", "
          + "m_11=" + m_11 + ", "
          + "m_12=" + m_12 + ", "
          + "m_13=" + m_13 + ", "
          + "m_14=" + m_14 + ", "
          + "m_15=" + m_15 + ", "
          + "m_16=" + m_16
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all seventeen aliases pairwise. Two nulls count as equal, a null against a non-null
     * does not, and non-null results are compared with M_k.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.m_0 == null ? that.m_0 == null : this.m_0.equals(that.m_0))
         && (this.m_1 == null ? that.m_1 == null : this.m_1.equals(that.m_1))
         && (this.m_2 == null ? that.m_2 == null : this.m_2.equals(that.m_2))
         && (this.m_3 == null ? that.m_3 == null : this.m_3.equals(that.m_3))
         && (this.m_4 == null ? that.m_4 == null : this.m_4.equals(that.m_4))
         && (this.m_5 == null ? that.m_5 == null : this.m_5.equals(that.m_5))
         && (this.m_6 == null ? that.m_6 == null : this.m_6.equals(that.m_6))
         && (this.m_7 == null ? that.m_7 == null : this.m_7.equals(that.m_7))
         && (this.m_8 == null ? that.m_8 == null : this.m_8.equals(that.m_8))
         && (this.m_9 == null ? that.m_9 == null : this.m_9.equals(that.m_9))
         && (this.m_10 == null ? that.m_10 == null : this.m_10.equals(that.m_10))
         && (this.m_11 == null ? that.m_11 == null : this.m_11.equals(that.m_11))
         && (this.m_12 == null ? that.m_12 == null : this.m_12.equals(that.m_12))
         && (this.m_13 == null ? that.m_13 == null : this.m_13.equals(that.m_13))
         && (this.m_14 == null ? that.m_14 == null : this.m_14.equals(that.m_14))
         && (this.m_15 == null ? that.m_15 == null : this.m_15.equals(that.m_15))
         && (this.m_16 == null ? that.m_16 == null : this.m_16.equals(that.m_16));
      }
      // Anything that is not a Data, including null, is unequal.
      return false;
    }

    /**
     * Computed on the first call and then memoised. Starting from 1, each step multiplies by
     * 1000003 and XORs in the next alias hash, using 0 for null, in alias order; int overflow
     * simply wraps. It uses exactly the fields equals compares, so equal Data objects hash alike.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // First step: 1 × 1000003 = 1000003, then XOR with m_0's hash. With every alias null, the
        // result is 1 multiplied by 1000003 seventeen times, wrapped to 32 bits.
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
        // The hash is stored before the flag is set, so the flag check at the top of the method
        // never returns an unset hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns a response reader into Data by reading the seventeen aliases in order. It holds one
     * mapper per alias type, each created with the Mapper itself.
     */
    public static final class Mapper implements ResponseFieldMapper<BatchUpdateIssueNotes17Mutation.Data> {
      /**
       * map() never touches these mapper fields directly. Each closure it builds is given this
       * Mapper, which carries them.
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

      @Override
      public BatchUpdateIssueNotes17Mutation.Data map(ResponseReader reader) {
        // Closure names run one ahead of the index. m_0 uses the unnumbered closure, m_1 uses
        // Closure2, and so on up to m_16 with Closure17; keep this pairing when editing.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchUpdateIssueNotes17MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchUpdateIssueNotes17MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchUpdateIssueNotes17MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchUpdateIssueNotes17MutationDataMapperClosure4(this));
        final M_4 m_4 = reader.readObject($responseFields[4], new BatchUpdateIssueNotes17MutationDataMapperClosure5(this));
        final M_5 m_5 = reader.readObject($responseFields[5], new BatchUpdateIssueNotes17MutationDataMapperClosure6(this));
        final M_6 m_6 = reader.readObject($responseFields[6], new BatchUpdateIssueNotes17MutationDataMapperClosure7(this));
        final M_7 m_7 = reader.readObject($responseFields[7], new BatchUpdateIssueNotes17MutationDataMapperClosure8(this));
        final M_8 m_8 = reader.readObject($responseFields[8], new BatchUpdateIssueNotes17MutationDataMapperClosure9(this));
        final M_9 m_9 = reader.readObject($responseFields[9], new BatchUpdateIssueNotes17MutationDataMapperClosure10(this));
        final M_10 m_10 = reader.readObject($responseFields[10], new BatchUpdateIssueNotes17MutationDataMapperClosure11(this));
        final M_11 m_11 = reader.readObject($responseFields[11], new BatchUpdateIssueNotes17MutationDataMapperClosure12(this));
        final M_12 m_12 = reader.readObject($responseFields[12], new BatchUpdateIssueNotes17MutationDataMapperClosure13(this));
        final M_13 m_13 = reader.readObject($responseFields[13], new BatchUpdateIssueNotes17MutationDataMapperClosure14(this));
        final M_14 m_14 = reader.readObject($responseFields[14], new BatchUpdateIssueNotes17MutationDataMapperClosure15(this));
        final M_15 m_15 = reader.readObject($responseFields[15], new BatchUpdateIssueNotes17MutationDataMapperClosure16(this));
        final M_16 m_16 = reader.readObject($responseFields[16], new BatchUpdateIssueNotes17MutationDataMapperClosure17(this));
        // Results are passed in alias order to match the Data constructor's parameter list.
        return new Data(m_0, m_1, m_2, m_3, m_4, m_5, m_6, m_7, m_8, m_9, m_10, m_11, m_12, m_13, m_14, m_15, m_16);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_0 {
    /**
     * The two selected fields, in the order map() reads them: __typename as a string, then errors
     * as a list. Both carry false for optional, and the constructor rejects a null for either.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * GraphQL type name of the object returned for this alias, as selected by __typename in the
     * document.
     */
    @NotNull
    final String __typename;

    /**
     * Messages the errors field returned for this single update. It is non-null here because the
     * constructor rejects null; an empty list is accepted.
     */
    @NotNull
    final List<String> errors;

    /**
     * Same caching scheme as Data: transient and volatile, and null until the first toString call.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Unlike Data, null is rejected for both fields. checkNotNull returns its argument, which lets
     * the check and the assignment share one statement.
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
     * Marshals through a closure that receives this result, writing __typename and errors back
     * out.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes17MutationM0Closure(this);
    }

    /**
     * Builds the text once, for example M_0{__typename=X, errors=[]} when the list is empty.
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
     * Both fields are non-null by construction, so they are compared directly with no null guards.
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
     * For a two-field class: h = ((1 × 1000003) XOR typenameHash) × 1000003 XOR errorsHash, in
     * wrapping int arithmetic. An empty errors list has List hash 1, so the last step XORs in 1.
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
     * Builds one M_0 from the nested reader that Data.Mapper supplies for alias m_0.
     */
    public static final class Mapper implements ResponseFieldMapper<M_0> {
      @Override
      public M_0 map(ResponseReader reader) {
        // Reads index 0, __typename, first, following the array order.
        final String __typename = reader.readString($responseFields[0]);
        // The list closure receives this mapper and supplies how each item of errors is read. A
        // null __typename or list makes the constructor fail.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM0MapperClosure(this));
        return new M_0(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_1 {
    /**
     * Same two fields as M_0, filled from alias m_1, the update of note id1 with body1.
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
     * Rejects a null __typename or errors, so a response lacking either for alias m_1 fails
     * mapping instead of giving a partial M_1.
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
      return new BatchUpdateIssueNotes17MutationM1Closure(this);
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
      // Only another M_1 can be equal. An M_0 holding identical values is not equal, because each
      // alias has its own class.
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
        // Uses the M1 list closure. In the M_k mappers the closure number equals k, without the
        // offset seen in Data.Mapper.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_2 {
    /**
     * Field definitions for alias m_2 results. Readers index into this array, so __typename must
     * stay at 0 and errors at 1.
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
     * Same null rules as every M_k: both values are required.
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
      return new BatchUpdateIssueNotes17MutationM2Closure(this);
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
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    /**
     * Worked case: with __typename hash t and an empty errors list (hash 1), h = ((1000003 XOR t)
     * × 1000003) XOR 1, wrapping on overflow. The value is then memoised.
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

    public static final class Mapper implements ResponseFieldMapper<M_2> {
      @Override
      public M_2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads __typename, then errors through the M2 list closure, then builds the M_2.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM2MapperClosure(this));
        return new M_2(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_3 {
    /**
     * Definitions for alias m_3, tied to variables id3 and body3.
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
     * Cached text, left null until toString first runs.
     */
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
      return new BatchUpdateIssueNotes17MutationM3Closure(this);
    }

    /**
     * Concatenates both fields once. Later calls return the cached string even if another thread
     * built it.
     */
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
        // Fills M_3 from the reader positioned on alias m_3.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM3MapperClosure(this));
        return new M_3(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_4 {
    /**
     * Definitions for alias m_4, read from Data.$responseFields[4]'s nested object.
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
     * Either null check can fail while mapping alias m_4. The message names the missing field.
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

    /**
     * The marshaller closure is numbered 4, matching the class index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes17MutationM4Closure(this);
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
        // Mapper for alias m_4. Data.Mapper reaches it through Closure5.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM4MapperClosure(this));
        return new M_4(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_5 {
    /**
     * Definitions for alias m_5 results; both fields are non-optional.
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
      return new BatchUpdateIssueNotes17MutationM5Closure(this);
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
        // Compares __typename first; errors is compared only when the names match.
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
        // Builds M_5 from the reader of alias m_5.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM5MapperClosure(this));
        return new M_5(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_6 {
    /**
     * Definitions for alias m_6, tied to id6/body6.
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
      return new BatchUpdateIssueNotes17MutationM6Closure(this);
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
      // The flag guards the cached hash. Without it, a hash that happened to be 0 would be
      // recomputed on every call.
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
        // Fills M_6; index 1 of this class's array holds errors.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM6MapperClosure(this));
        return new M_6(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_7 {
    /**
     * Definitions for alias m_7 results.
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
     * Both values are required here, while Data may hold null for m_7 as a whole.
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
      return new BatchUpdateIssueNotes17MutationM7Closure(this);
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
        // Builds M_7 from its alias reader using the M7 list closure.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM7MapperClosure(this));
        return new M_7(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_8 {
    /**
     * Definitions for alias m_8, tied to id8/body8.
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
      return new BatchUpdateIssueNotes17MutationM8Closure(this);
    }

    @Override
    public String toString() {
      // Text form such as M_8{__typename=..., errors=[...]}, built once and cached.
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
        // Reads alias m_8's two fields in array order and builds the result.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM8MapperClosure(this));
        return new M_8(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_9 {
    /**
     * Definitions for alias m_9, the last single-digit alias.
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
     * The constructor used by the mapper; a null from the response fails here.
     */
    public M_9(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes17MutationM9Closure(this);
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
        // Mapper for alias m_9. Data.Mapper reaches it through Closure10.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM9MapperClosure(this));
        return new M_9(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_10 {
    /**
     * Definitions for alias m_10, the first two-digit alias. It pairs with id10/body10 and
     * Data.$responseFields[10].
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
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      // The closure name carries 10, the class index, not 11.
      return new BatchUpdateIssueNotes17MutationM10Closure(this);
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
        // Builds M_10 with the M10 list closure.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM10MapperClosure(this));
        return new M_10(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_11 {
    /**
     * Definitions for alias m_11 results, tied to id11/body11.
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
     * Requires both values, as every M_k does.
     */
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
      return new BatchUpdateIssueNotes17MutationM11Closure(this);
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

    public static final class Mapper implements ResponseFieldMapper<M_11> {
      @Override
      public M_11 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Mapper for alias m_11. Data.Mapper reaches it through Closure12.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM11MapperClosure(this));
        return new M_11(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_12 {
    /**
     * Definitions for alias m_12, read from Data.$responseFields[12].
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
      return new BatchUpdateIssueNotes17MutationM12Closure(this);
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
      // Memoised the same way as the other results. The first call computes the hash and later
      // calls reuse it.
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

    public static final class Mapper implements ResponseFieldMapper<M_12> {
      @Override
      public M_12 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Builds M_12 from its alias reader.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM12MapperClosure(this));
        return new M_12(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_13 {
    /**
     * Definitions for alias m_13, tied to id13/body13.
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
      return new BatchUpdateIssueNotes17MutationM13Closure(this);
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
      // An M_13 equals only another M_13 with the same name and error list.
      if (o instanceof M_13) {
        M_13 that = (M_13) o;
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
        // Fills M_13 using the M13 list closure.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM13MapperClosure(this));
        return new M_13(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_14 {
    /**
     * Definitions for alias m_14 results.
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
     * A missing __typename or errors for alias m_14 fails here during mapping.
     */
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
      return new BatchUpdateIssueNotes17MutationM14Closure(this);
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
        // Mapper for alias m_14. Data.Mapper reaches it through Closure15.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM14MapperClosure(this));
        return new M_14(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_15 {
    /**
     * Definitions for alias m_15, tied to id15/body15.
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
      return new BatchUpdateIssueNotes17MutationM15Closure(this);
    }

    @Override
    public String toString() {
      // Text built once; the m_15 entry of Data.toString embeds it.
      if ($toString == null) {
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
        // Builds M_15 from its alias reader.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM15MapperClosure(this));
        return new M_15(__typename, errors);
      }
    }
  }

  /**
   * Result of one aliased updateNote mutation.
   */
  public static class M_16 {
    /**
     * Definitions for alias m_16, the last alias of the batch.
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
     * Same required-field rule as the other results.
     */
    public M_16(@NotNull String __typename, @NotNull List<String> errors) {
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
      return new BatchUpdateIssueNotes17MutationM16Closure(this);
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
        // Mapper for the last alias. Data.Mapper reaches it through Closure17, the highest closure
        // number.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes17MutationM16MapperClosure(this));
        return new M_16(__typename, errors);
      }
    }
  }

  public static final class Builder {
    /**
     * Id for alias m_0, null until id0(...) is called.
     */
    @NotNull
    private Object id0;

    /**
     * Body for alias m_0, sent as $body0.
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

    /**
     * Pair for alias m_10, the first two-digit pair.
     */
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

    /**
     * Id for the last alias, m_16.
     */
    @NotNull
    private Object id16;

    @NotNull
    private String body16;

    /**
     * Package-private; code outside the package obtains a Builder through builder().
     */
    Builder() {
    }

    /**
     * Setters accept null without complaint, leaving it for build() to catch. A later call
     * overwrites an earlier one.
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

    public Builder id13(@NotNull Object id13) {
      this.id13 = id13;
      return this;
    }

    public Builder body13(@NotNull String body13) {
      this.body13 = body13;
      return this;
    }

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

    /**
     * Setter for the last id. Leaving it unset makes build() fail on id16, after all earlier
     * checks pass.
     */
    public Builder id16(@NotNull Object id16) {
      this.id16 = id16;
      return this;
    }

    public Builder body16(@NotNull String body16) {
      this.body16 = body16;
      return this;
    }

    /**
     * Checks every value in the order id0, body0, id1, … and fails on the first null. If only
     * body5 is unset, the message is "body5 == null". The mutation constructor then repeats the
     * same checks.
     */
    public BatchUpdateIssueNotes17Mutation build() {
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
      // Values are passed by position in the constructor's id/body order. Swapping two here would
      // send a body as an id.
      return new BatchUpdateIssueNotes17Mutation(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11, id12, body12, id13, body13, id14, body14, id15, body15, id16, body16);
    }
  }

  /**
   * Immutable holder of the 34 values, exposed both through typed getters and as an ordered
   * name-to-value map. Its constructor is package-private and does no null checks, because the
   * mutation constructor validates every value before building it.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Typed copies of the values. Getters read these, while valueMap holds the same objects under
     * their variable names.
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

    /**
     * Insertion-ordered map keyed by GraphQL variable name. LinkedHashMap keeps the order id0,
     * body0, id1, … up to body16. Transient, so Java serialisation leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Assigns the fields, then fills valueMap in the same id/body order, so the getters and the
     * map hold the same objects.
     */
    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1, @NotNull String body1,
        @NotNull Object id2, @NotNull String body2, @NotNull Object id3, @NotNull String body3,
        @NotNull Object id4, @NotNull String body4, @NotNull Object id5, @NotNull String body5,
        @NotNull Object id6, @NotNull String body6, @NotNull Object id7, @NotNull String body7,
        @NotNull Object id8, @NotNull String body8, @NotNull Object id9, @NotNull String body9,
        @NotNull Object id10, @NotNull String body10, @NotNull Object id11, @NotNull String body11,
        @NotNull Object id12, @NotNull String body12, @NotNull Object id13, @NotNull String body13,
        @NotNull Object id14, @NotNull String body14, @NotNull Object id15, @NotNull String body15,
        @NotNull Object id16, @NotNull String body16) {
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
      // Keys are the document's variable names without the $ sign, for example "id0" for $id0. A
      // mismatched key would leave that document variable without a value.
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
      this.valueMap.put("id13", id13);
      this.valueMap.put("body13", body13);
      this.valueMap.put("id14", id14);
      this.valueMap.put("body14", body14);
      this.valueMap.put("id15", id15);
      this.valueMap.put("body15", body15);
      this.valueMap.put("id16", id16);
      this.valueMap.put("body16", body16);
    }

    /**
     * Getters return the stored values unchanged; none can be null on an instance built through
     * the mutation.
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

    /**
     * Returns a read-only view of the internal map. Callers can iterate it in insertion order, but
     * any put or remove throws UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Marshals the variables through a closure given this object; writing the values out is left
     * to that closure.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes17MutationVariablesClosure(this);
    }
  }
}
