/*
 * Sends fourteen note updates as one GraphQL mutation and turns the server's reply into typed
 * results. A caller supplies an id and a body for each of the fourteen slots, either through the
 * constructor or through the Builder. Both paths reject any null before a Variables object stores
 * the 28 values. Request bodies come from OperationRequestBodyComposer, which receives this
 * operation object itself. Replies go through SimpleOperationResponseParser, which uses
 * Data.Mapper to read aliases m_0 to m_13 in index order, each into its own M_n holder. The result
 * types are immutable and cache their toString and hashCode after the first call.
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
 * Data is used as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged. Each instance is bound to one fixed set of 28 variables chosen at
 * construction; to send different notes, build a new instance.
 */
public final class BatchUpdateIssueNotes14Mutation implements Mutation<BatchUpdateIssueNotes14Mutation.Data, BatchUpdateIssueNotes14Mutation.Data, BatchUpdateIssueNotes14Mutation.Variables> {
  /**
   * Returned as-is by operationId() and treated as an opaque token. Nothing in this class derives
   * it from QUERY_DOCUMENT, so editing the document text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "b0a99d1bc2d79b5c98f9ab44ca038f806523ee66b75d5dcc37020ca9d90ba372";

  /**
   * Minified once, when the class loads. The document declares 28 required variables and fourteen
   * updateNote calls aliased m_0 to m_13, where alias m_k reads $idk and $bodyk. The aliases must
   * match the response names in Data.$responseFields. Each selection of __typename and errors must
   * match M_n.$responseFields. If either side changes alone, the reader looks up names the server
   * never sent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchUpdateIssueNotes14($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!, $id2: NoteID!, $body2: String!, $id3: NoteID!, $body3: String!, $id4: NoteID!, $body4: String!, $id5: NoteID!, $body5: String!, $id6: NoteID!, $body6: String!, $id7: NoteID!, $body7: String!, $id8: NoteID!, $body8: String!, $id9: NoteID!, $body9: String!, $id10: NoteID!, $body10: String!, $id11: NoteID!, $body11: String!, $id12: NoteID!, $body12: String!, $id13: NoteID!, $body13: String!) {\n"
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
        + "}");

  /**
   * Supplies the operation name through name(). The string matches the name after the mutation
   * keyword in QUERY_DOCUMENT, so a rename has to change both places.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchUpdateIssueNotes14";
    }
  };

  /**
   * Assigned once in the constructor, after all 28 null checks have passed, so it is never null
   * and never holds a null value.
   */
  private final BatchUpdateIssueNotes14Mutation.Variables variables;

  /**
   * Public entry point taking the fourteen id/body pairs in slot order. The ids are typed Object
   * to match the NoteID variable type in the document, and the bodies are String.
   */
  public BatchUpdateIssueNotes14Mutation(@NotNull Object id0, @NotNull String body0,
      @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2,
      @NotNull Object id3, @NotNull String body3, @NotNull Object id4, @NotNull String body4,
      @NotNull Object id5, @NotNull String body5, @NotNull Object id6, @NotNull String body6,
      @NotNull Object id7, @NotNull String body7, @NotNull Object id8, @NotNull String body8,
      @NotNull Object id9, @NotNull String body9, @NotNull Object id10, @NotNull String body10,
      @NotNull Object id11, @NotNull String body11, @NotNull Object id12, @NotNull String body12,
      @NotNull Object id13, @NotNull String body13) {
    // The checks run in argument order, and the first null aborts construction with its own
    // message. For example, with id0 through id3 set and body3 null, construction fails with
    // "body3 == null" and no Variables is created. The Builder repeats these checks, but callers
    // that skip the Builder rely on this list alone.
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
    // Variables performs no checks of its own, so this line must stay after the null checks above.
    variables = new BatchUpdateIssueNotes14Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11, id12, body12, id13, body13);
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
   * Returns the parsed Data unchanged, because the raw and wrapped types are the same class.
   */
  @Override
  public BatchUpdateIssueNotes14Mutation.Data wrapData(BatchUpdateIssueNotes14Mutation.Data data) {
    return data;
  }

  /**
   * Returns the same Variables instance on every call; its valueMap() is exposed to callers only
   * as a read-only view.
   */
  @Override
  public BatchUpdateIssueNotes14Mutation.Variables variables() {
    return variables;
  }

  /**
   * Builds a new Data.Mapper on every call. Each Data.Mapper creates its fourteen child mappers
   * when it is constructed, so each call allocates fifteen mapper objects in total.
   */
  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes14Mutation.Data> responseFieldMapper() {
    return new BatchUpdateIssueNotes14Mutation.Data.Mapper();
  }

  /**
   * Every Builder starts with all 28 fields null. Every setter must be called before build(), or
   * build() fails on the first missing value.
   */
  @NotNull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the shared constant, so every instance reports the same name.
   */
  @Override
  public @NotNull OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The main parse path; the other three parse overloads end up here.
   * SimpleOperationResponseParser receives this operation together with the given scalar adapters,
   * and this operation's responseFieldMapper supplies the Data.Mapper that builds the typed
   * result.
   */
  @Override
  public @NotNull Response<BatchUpdateIssueNotes14Mutation.Data> parse(
      @NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a fresh okio Buffer. Buffer.write returns that same buffer, so the
   * BufferedSource overload reads exactly these bytes.
   */
  @Override
  public @NotNull Response<BatchUpdateIssueNotes14Mutation.Data> parse(
      @NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    final Buffer source = new Buffer();
    return parse(source.write(byteString), scalarTypeAdapters);
  }

  /**
   * Convenience overload that uses ScalarTypeAdapters.DEFAULT; callers with custom scalar adapters
   * must use the two-argument form.
   */
  @Override
  public @NotNull Response<BatchUpdateIssueNotes14Mutation.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Like the BufferedSource convenience overload, this one fixes the adapters to DEFAULT and then
   * takes the ByteString path, which wraps the bytes in a Buffer.
   */
  @Override
  public @NotNull Response<BatchUpdateIssueNotes14Mutation.Data> parse(
      @NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The flags passed are autoPersistQueries false and withQueryDocument true, so the full document
   * is requested in the body, with the caller's adapters used to write variable values.
   */
  @Override
  public @NotNull ByteString composeRequestBody(
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Uses the same flags as the adapter-taking overload but fixes the adapters to DEFAULT.
   */
  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged. This is the only overload that lets a caller request
   * automatic persisted queries or leave the document text out of the body.
   */
  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable collector for the 28 values. Setters accept anything and return this for chaining.
   * Setting the same slot twice keeps the last value. Nothing is validated until build().
   */
  public static final class Builder {
    private @NotNull Object id0;

    /**
     * Slot 0's body. It stays null if body0(...) is never called, which makes build() fail with
     * "body0 == null".
     */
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
     * Last id slot; build() checks it only after all earlier slots have passed.
     */
    private @NotNull Object id13;

    private @NotNull String body13;

    /**
     * Package-private, so outside callers obtain a Builder through the static builder() method.
     */
    Builder() {
    }

    /**
     * Stores the value without checking it, so a null passed here is accepted and only rejected
     * later by build().
     */
    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id0(@NotNull Object id0) {
      this.id0 = id0;
      return this;
    }

    /**
     * Bodies are plain Strings. No length or content rule is applied here or anywhere in this
     * class; whatever is stored is sent as $body0.
     */
    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body0(@NotNull String body0) {
      this.body0 = body0;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id1(@NotNull Object id1) {
      this.id1 = id1;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body1(@NotNull String body1) {
      this.body1 = body1;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id2(@NotNull Object id2) {
      this.id2 = id2;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body2(@NotNull String body2) {
      this.body2 = body2;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id3(@NotNull Object id3) {
      this.id3 = id3;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body3(@NotNull String body3) {
      this.body3 = body3;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id4(@NotNull Object id4) {
      this.id4 = id4;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body4(@NotNull String body4) {
      this.body4 = body4;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id5(@NotNull Object id5) {
      this.id5 = id5;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body5(@NotNull String body5) {
      this.body5 = body5;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id6(@NotNull Object id6) {
      this.id6 = id6;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body6(@NotNull String body6) {
      this.body6 = body6;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id7(@NotNull Object id7) {
      this.id7 = id7;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body7(@NotNull String body7) {
      this.body7 = body7;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id8(@NotNull Object id8) {
      this.id8 = id8;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body8(@NotNull String body8) {
      this.body8 = body8;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id9(@NotNull Object id9) {
      this.id9 = id9;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body9(@NotNull String body9) {
      this.body9 = body9;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id10(@NotNull Object id10) {
      this.id10 = id10;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body10(@NotNull String body10) {
      this.body10 = body10;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id11(@NotNull Object id11) {
      this.id11 = id11;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body11(@NotNull String body11) {
      this.body11 = body11;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id12(@NotNull Object id12) {
      this.id12 = id12;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body12(@NotNull String body12) {
      this.body12 = body12;
      return this;
    }

    /**
     * Setting id13 and body13 completes the last pair. Leaving out any pair, even slot 13, makes
     * build() fail, because this class has no form with fewer than fourteen notes.
     */
    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder id13(@NotNull Object id13) {
      this.id13 = id13;
      return this;
    }

    @NotNull
    public BatchUpdateIssueNotes14Mutation.Builder body13(@NotNull String body13) {
      this.body13 = body13;
      return this;
    }

    /**
     * Checks all 28 fields in slot order and stops at the first null. For example, a Builder with
     * slots 0 to 12 filled and slot 13 untouched fails with "id13 == null", before body13 is
     * looked at. On success it calls the public constructor, which runs the same checks again.
     */
    @NotNull
    public BatchUpdateIssueNotes14Mutation build() {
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
      // Hands the collected values to the constructor in slot order. The Builder keeps its fields
      // afterwards, so calling build() again yields a second, equal-content mutation.
      return new BatchUpdateIssueNotes14Mutation(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11, id12, body12, id13, body13);
    }
  }

  /**
   * One response of the mutation, with one nullable holder per alias. Data is not final, so equals
   * accepts subclasses through its instanceof test.
   */
  public static class Data implements Operation.Data {
    /**
     * The index positions matter: Data.Mapper reads entry k into m_k, so entry k must describe
     * alias m_k. Each entry names the alias as the response name and updateNote as the field. Its
     * arguments map the input object's id and body to variable references idk and bodyk. The true
     * flag marks the field optional, and the empty list means no conditions apply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("m_0", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_1", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_2", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_3", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_4", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_5", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_6", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_7", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_8", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_9", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_10", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_11", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_12", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
      ResponseField.forObject("m_13", "updateNote", new UnmodifiableMapBuilder<String, Object>(
            1) 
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
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable because the matching response field is declared optional; a null here reaches the
     * constructor without any check.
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

    final @Nullable M_13 m_13;

    /**
     * Cached text, built on the first toString call. Because every field is final, the cache
     * cannot go stale. Two threads may both build it, but they produce equal strings.
     */
    private transient volatile String $toString;

    /**
     * Holds the computed hash once $hashCodeMemoized is true. A separate flag is needed because 0
     * is a legitimate hash value and so cannot mark an empty cache.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the fourteen holders without null checks, since any alias may be absent from a reply.
     */
    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2, @Nullable M_3 m_3,
        @Nullable M_4 m_4, @Nullable M_5 m_5, @Nullable M_6 m_6, @Nullable M_7 m_7,
        @Nullable M_8 m_8, @Nullable M_9 m_9, @Nullable M_10 m_10, @Nullable M_11 m_11,
        @Nullable M_12 m_12, @Nullable M_13 m_13) {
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
    }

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

    public @Nullable M_13 m_13() {
      return this.m_13;
    }

    /**
     * Returns a new marshaller object on each call, wrapping this Data for writing it back out.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationDataClosure(this);
    }

    /**
     * Nested holders print through their own cached toString, and an absent alias prints as null,
     * e.g. "m_0=null".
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
          + "m_13=" + m_13
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the fourteen holders pairwise, treating two nulls as equal. The && chain stops at
     * the first mismatch, so later holders are not compared.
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
         && (this.m_13 == null ? that.m_13 == null : this.m_13.equals(that.m_13));
      }
      return false;
    }

    /**
     * Starts at 1 and, for each holder in alias order, multiplies by 1000003 and then XORs in that
     * holder's hash, with a null holder adding 0. The int arithmetic wraps on overflow, so a
     * negative result is normal.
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
        // The value is written before the flag is set, so a thread that sees the flag as true also
        // sees the finished hash, because both fields are volatile.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Parses one reply object into Data. The fourteen child mappers are created once per
     * Data.Mapper instance and reused for every map call on it.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Child mapper for alias m_0; the mappers for m_1 to m_13 below follow the same pattern.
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

      /**
       * Reads the aliases strictly in index order 0 to 13, with each readObject call getting a new
       * closure built around this Mapper. The closure names are offset by one: index 0 uses the
       * unnumbered closure, index 1 uses Closure2, and index 13 uses Closure14. Keep this pairing
       * when editing.
       */
      @Override
      public Data map(ResponseReader reader) {
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchUpdateIssueNotes14MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchUpdateIssueNotes14MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchUpdateIssueNotes14MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchUpdateIssueNotes14MutationDataMapperClosure4(this));
        final M_4 m_4 = reader.readObject($responseFields[4], new BatchUpdateIssueNotes14MutationDataMapperClosure5(this));
        final M_5 m_5 = reader.readObject($responseFields[5], new BatchUpdateIssueNotes14MutationDataMapperClosure6(this));
        final M_6 m_6 = reader.readObject($responseFields[6], new BatchUpdateIssueNotes14MutationDataMapperClosure7(this));
        final M_7 m_7 = reader.readObject($responseFields[7], new BatchUpdateIssueNotes14MutationDataMapperClosure8(this));
        final M_8 m_8 = reader.readObject($responseFields[8], new BatchUpdateIssueNotes14MutationDataMapperClosure9(this));
        final M_9 m_9 = reader.readObject($responseFields[9], new BatchUpdateIssueNotes14MutationDataMapperClosure10(this));
        final M_10 m_10 = reader.readObject($responseFields[10], new BatchUpdateIssueNotes14MutationDataMapperClosure11(this));
        final M_11 m_11 = reader.readObject($responseFields[11], new BatchUpdateIssueNotes14MutationDataMapperClosure12(this));
        final M_12 m_12 = reader.readObject($responseFields[12], new BatchUpdateIssueNotes14MutationDataMapperClosure13(this));
        final M_13 m_13 = reader.readObject($responseFields[13], new BatchUpdateIssueNotes14MutationDataMapperClosure14(this));
        // Argument order must follow alias order, because the constructor assigns its arguments to
        // m_0 through m_13 by position.
        return new Data(m_0, m_1, m_2, m_3, m_4, m_5, m_6, m_7, m_8, m_9, m_10, m_11, m_12, m_13);
      }
    }
  }

  /**
   * Holds the reply to alias m_13, which ran updateNote with $id13 and $body13. Data reads it
   * through $responseFields[13] and BatchUpdateIssueNotes14MutationDataMapperClosure14. Both of
   * its fields are required.
   */
  public static class M_13 {
    /**
     * Entry 0 is the __typename string and entry 1 is the errors list. Both are flagged
     * non-optional, and Mapper reads them by these indices, so reordering this array without
     * changing Mapper would swap the fields.
     */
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
     * Utils.checkNotNull returns its argument, which lets each check and its assignment share one
     * statement. A null value fails with the message given, e.g. "errors == null".
     */
    public M_13(@NotNull String __typename, @NotNull List<String> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Returns the same list reference that was given to the constructor; this method neither wraps
     * nor copies it.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Writes this holder out through a BatchUpdateIssueNotes14MutationM13Closure, a new one per
     * call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM13Closure(this);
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

    /**
     * Needs no null branches, unlike Data.equals, because the constructor has already rejected
     * nulls in both fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof M_13) {
        M_13 that = (M_13) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    /**
     * For example, with __typename "A" (hash 65) and an empty errors list (hash 1): 1*1000003 =
     * 1000003, XOR 65 gives 999938, times 1000003 wraps to -786380154, and XOR 1 gives -786380153.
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
     * Reads __typename first, then errors through a list closure, and then builds the holder. If
     * either value is missing, the holder's constructor throws.
     */
    public static final class Mapper implements ResponseFieldMapper<M_13> {
      @Override
      public M_13 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM13MapperClosure(this));
        return new M_13(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_12, which ran updateNote with $id12 and $body12. Data reads it
   * through $responseFields[12] and BatchUpdateIssueNotes14MutationDataMapperClosure13.
   */
  public static class M_12 {
    /**
     * These indices are tied to Mapper.map below: index 0 is read as a string and index 1 as a
     * list.
     */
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
     * Both fields are required, so a reply for alias m_12 that lacks either value makes
     * construction throw.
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

    /**
     * Hands this holder to a BatchUpdateIssueNotes14MutationM12Closure for writing.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM12Closure(this);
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

    /**
     * Uses the same two-step fold as Data.hashCode, over __typename first and then errors;
     * swapping that order would change the resulting value.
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
     * Its list read goes through BatchUpdateIssueNotes14MutationM12MapperClosure, which is given
     * this Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<M_12> {
      @Override
      public M_12 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM12MapperClosure(this));
        return new M_12(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_11, which ran updateNote with $id11 and $body11. Data reads it
   * through $responseFields[11] and BatchUpdateIssueNotes14MutationDataMapperClosure12.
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
     * Rejects a null __typename before it looks at errors, so a reply missing both fields reports
     * "__typename == null".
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

    /**
     * Returns a new BatchUpdateIssueNotes14MutationM11Closure on each call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM11Closure(this);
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

    /**
     * Two holders are equal when both __typename and the errors lists are equal. List equality
     * compares the elements in order, so the same messages in a different order compare unequal.
     */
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

    /**
     * Its list read goes through BatchUpdateIssueNotes14MutationM11MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_11> {
      @Override
      public M_11 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM11MapperClosure(this));
        return new M_11(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_10, which ran updateNote with $id10 and $body10. Data reads it
   * through $responseFields[10] and BatchUpdateIssueNotes14MutationDataMapperClosure11.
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
     * Rejects null in either field, so a partly filled M_10 can never exist.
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

    /**
     * Writes this holder out through a new BatchUpdateIssueNotes14MutationM10Closure.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM10Closure(this);
    }

    /**
     * The text is built only once, since both fields are final. A later change inside the errors
     * list would not show up in it.
     */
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

    /**
     * Its list read goes through BatchUpdateIssueNotes14MutationM10MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_10> {
      @Override
      public M_10 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM10MapperClosure(this));
        return new M_10(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_9, which ran updateNote with $id9 and $body9. Data reads it through
   * $responseFields[9] and BatchUpdateIssueNotes14MutationDataMapperClosure10.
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
     * Both arguments must be non-null; the constructor throws on the first null it finds, checking
     * __typename first.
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

    /**
     * Returns a new BatchUpdateIssueNotes14MutationM9Closure that wraps this holder.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM9Closure(this);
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

    /**
     * Unlike Data.hashCode, this needs no null guard, because both fields are guaranteed non-null
     * by the constructor.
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
     * Its list read goes through BatchUpdateIssueNotes14MutationM9MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_9> {
      @Override
      public M_9 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM9MapperClosure(this));
        return new M_9(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_8, which ran updateNote with $id8 and $body8. Data reads it through
   * $responseFields[8] and BatchUpdateIssueNotes14MutationDataMapperClosure9.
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
     * Applies the same null rules as the other holders: both fields are required, and __typename
     * is checked first.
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

    /**
     * Wraps this holder in a new BatchUpdateIssueNotes14MutationM8Closure.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM8Closure(this);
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

    /**
     * The instanceof test accepts subclasses of M_8, since the class is not final.
     */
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

    /**
     * Its list read goes through BatchUpdateIssueNotes14MutationM8MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_8> {
      @Override
      public M_8 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM8MapperClosure(this));
        return new M_8(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_7, which ran updateNote with $id7 and $body7. Data reads it through
   * $responseFields[7] and BatchUpdateIssueNotes14MutationDataMapperClosure8.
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
     * Throws on a null __typename or a null errors list, so a holder for m_7 always has both.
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

    /**
     * Returns a new BatchUpdateIssueNotes14MutationM7Closure on each call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM7Closure(this);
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

    /**
     * Caches the result after the first call. The value is stable because neither field reference
     * can change after construction.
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
     * Its list read goes through BatchUpdateIssueNotes14MutationM7MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_7> {
      @Override
      public M_7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM7MapperClosure(this));
        return new M_7(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_6, which ran updateNote with $id6 and $body6. Data reads it through
   * $responseFields[6] and BatchUpdateIssueNotes14MutationDataMapperClosure7.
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
     * Rejects null fields exactly as the other holders do, so a missing value in the m_6 reply
     * fails at this point.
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

    /**
     * Writes this holder out through a new BatchUpdateIssueNotes14MutationM6Closure.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM6Closure(this);
    }

    /**
     * Produces text like "M_6{__typename=..., errors=[...]}", which is built once and then reused.
     */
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
     * Its list read goes through BatchUpdateIssueNotes14MutationM6MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_6> {
      @Override
      public M_6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM6MapperClosure(this));
        return new M_6(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_5, which ran updateNote with $id5 and $body5. Data reads it through
   * $responseFields[5] and BatchUpdateIssueNotes14MutationDataMapperClosure6.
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
     * Each required field is checked on its own line, so the failure message names exactly the
     * field that was missing.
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

    /**
     * Returns a new BatchUpdateIssueNotes14MutationM5Closure that wraps this holder.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM5Closure(this);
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

    /**
     * Identity is checked first, so comparing a holder with itself skips the field comparisons.
     */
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

    /**
     * Its list read goes through BatchUpdateIssueNotes14MutationM5MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_5> {
      @Override
      public M_5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM5MapperClosure(this));
        return new M_5(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_4, which ran updateNote with $id4 and $body4. Data reads it through
   * $responseFields[4] and BatchUpdateIssueNotes14MutationDataMapperClosure5.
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
     * Throws on the first null argument it finds, checking __typename before errors.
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

    /**
     * Wraps this holder in a new BatchUpdateIssueNotes14MutationM4Closure.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM4Closure(this);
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

    /**
     * Two holders that are equal under equals also get equal hashes, because both methods use the
     * same two fields.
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
     * Its list read goes through BatchUpdateIssueNotes14MutationM4MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_4> {
      @Override
      public M_4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM4MapperClosure(this));
        return new M_4(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_3, which ran updateNote with $id3 and $body3. Data reads it through
   * $responseFields[3] and BatchUpdateIssueNotes14MutationDataMapperClosure4.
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
     * Both values are required, which matches the non-optional flags in $responseFields above.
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

    /**
     * Returns a new BatchUpdateIssueNotes14MutationM3Closure on each call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM3Closure(this);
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
     * Its list read goes through BatchUpdateIssueNotes14MutationM3MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_3> {
      @Override
      public M_3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM3MapperClosure(this));
        return new M_3(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_2, which ran updateNote with $id2 and $body2. Data reads it through
   * $responseFields[2] and BatchUpdateIssueNotes14MutationDataMapperClosure3.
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
     * A reply for m_2 that is missing __typename or errors fails here, with a message naming the
     * missing field.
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

    /**
     * Writes this holder out through a new BatchUpdateIssueNotes14MutationM2Closure.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM2Closure(this);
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
     * Its list read goes through BatchUpdateIssueNotes14MutationM2MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_2> {
      @Override
      public M_2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM2MapperClosure(this));
        return new M_2(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_1, which ran updateNote with $id1 and $body1. Data reads it through
   * $responseFields[1] and BatchUpdateIssueNotes14MutationDataMapperClosure2.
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
     * Rejects null fields, checking __typename before errors.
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

    /**
     * Returns a new BatchUpdateIssueNotes14MutationM1Closure that wraps this holder.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM1Closure(this);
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

    /**
     * Its list read goes through BatchUpdateIssueNotes14MutationM1MapperClosure.
     */
    public static final class Mapper implements ResponseFieldMapper<M_1> {
      @Override
      public M_1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

  /**
   * Holds the reply to alias m_0, which ran updateNote with $id0 and $body0. Data reads it first,
   * through $responseFields[0] and the unnumbered
   * BatchUpdateIssueNotes14MutationDataMapperClosure.
   */
  public static class M_0 {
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
     * Rejects a null __typename or a null errors list, so a holder for the first alias always
     * carries both values.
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
     * Wraps this holder in a new BatchUpdateIssueNotes14MutationM0Closure.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationM0Closure(this);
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

    /**
     * Its list read goes through BatchUpdateIssueNotes14MutationM0MapperClosure; the other reads
     * follow the same order as in the other holders.
     */
    public static final class Mapper implements ResponseFieldMapper<M_0> {
      @Override
      public M_0 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes14MutationM0MapperClosure(this));
        return new M_0(__typename, errors);
      }
    }
  }

  /**
   * Stores the 28 request values twice: once as typed final fields for the getters, and once in a
   * name-keyed map for valueMap(). Its constructor is package-private, so instances are created
   * only after the outer constructor's null checks have passed.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Value sent as $id0. It is typed Object, so any non-null object passes here; how that object
     * is written out depends on the marshaller and the scalar adapters.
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

    final @NotNull Object id13;

    final @NotNull String body13;

    /**
     * The map is insertion-ordered, so iteration follows the order of the puts below. Its keys
     * must match the variable names in QUERY_DOCUMENT and the variableName entries in
     * Data.$responseFields. The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Performs no null checks and depends on its caller having done them. The arguments arrive in
     * the same interleaved id/body order as the outer constructor.
     */
    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1,
        @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3,
        @NotNull String body3, @NotNull Object id4, @NotNull String body4, @NotNull Object id5,
        @NotNull String body5, @NotNull Object id6, @NotNull String body6, @NotNull Object id7,
        @NotNull String body7, @NotNull Object id8, @NotNull String body8, @NotNull Object id9,
        @NotNull String body9, @NotNull Object id10, @NotNull String body10, @NotNull Object id11,
        @NotNull String body11, @NotNull Object id12, @NotNull String body12, @NotNull Object id13,
        @NotNull String body13) {
      // The fields come first, then the map, so both hold the same 28 references when the
      // constructor returns.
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
      // The keys are all distinct, so the map ends with 28 entries in the order id0, body0, id1,
      // body1 and so on through body13. Repeating a key would overwrite the earlier value without
      // any error.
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
    }

    /**
     * Returns the object stored at construction. The same reference also appears in valueMap()
     * under "id0".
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

    public @NotNull Object id13() {
      return id13;
    }

    public @NotNull String body13() {
      return body13;
    }

    /**
     * Each call returns a new read-only view over the live map. Nothing in this class changes the
     * map after construction, so every view shows the same 28 entries.
     */
    @Override
    public @NotNull Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a new BatchUpdateIssueNotes14MutationVariablesClosure wrapping this Variables
     * object, on each call.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes14MutationVariablesClosure(this);
    }
  }
}
