package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.CustomType;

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
 * Mutation that adds 24 comments at once, one per alias m_0 to m_23; entry i takes idi and bodyi.
 */
public final class BatchCreateIssueNotes24Mutation implements Mutation<BatchCreateIssueNotes24Mutation.Data, BatchCreateIssueNotes24Mutation.Data, BatchCreateIssueNotes24Mutation.Variables> {
  /**
   * Kept beside QUERY_DOCUMENT and returned by operationId(). If the document text is edited and
   * this value is not replaced, the two no longer match.
   */
  public static final String OPERATION_ID = "5ce453d1f32e7b92e16017298a8d8db3b2e56d6e980dd457ddae5415e2bf0856";

  /**
   * The same createNote field is asked for 24 times with different arguments. GraphQL allows that
   * only under distinct response names, hence the aliases m_0 to m_23. Every $idN and $bodyN is
   * declared with '!', so there is no optional slot: all 24 pairs must be supplied. The $ names
   * here must match the keys put into Variables.valueMap and the variableName entries in
   * Data.$responseFields. Minification runs once, when the class is initialised.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchCreateIssueNotes24($id0: NoteableID!, $body0: String!, $id1: NoteableID!, $body1: String!, $id2: NoteableID!, $body2: String!, $id3: NoteableID!, $body3: String!, $id4: NoteableID!, $body4: String!, $id5: NoteableID!, $body5: String!, $id6: NoteableID!, $body6: String!, $id7: NoteableID!, $body7: String!, $id8: NoteableID!, $body8: String!, $id9: NoteableID!, $body9: String!, $id10: NoteableID!, $body10: String!, $id11: NoteableID!, $body11: String!, $id12: NoteableID!, $body12: String!, $id13: NoteableID!, $body13: String!, $id14: NoteableID!, $body14: String!, $id15: NoteableID!, $body15: String!, $id16: NoteableID!, $body16: String!, $id17: NoteableID!, $body17: String!, $id18: NoteableID!, $body18: String!, $id19: NoteableID!, $body19: String!, $id20: NoteableID!, $body20: String!, $id21: NoteableID!, $body21: String!, $id22: NoteableID!, $body22: String!, $id23: NoteableID!, $body23: String!) {\n"
        + "  m_0: createNote(input: {noteableId: $id0, body: $body0}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_1: createNote(input: {noteableId: $id1, body: $body1}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_2: createNote(input: {noteableId: $id2, body: $body2}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_3: createNote(input: {noteableId: $id3, body: $body3}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_4: createNote(input: {noteableId: $id4, body: $body4}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_5: createNote(input: {noteableId: $id5, body: $body5}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_6: createNote(input: {noteableId: $id6, body: $body6}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_7: createNote(input: {noteableId: $id7, body: $body7}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_8: createNote(input: {noteableId: $id8, body: $body8}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_9: createNote(input: {noteableId: $id9, body: $body9}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_10: createNote(input: {noteableId: $id10, body: $body10}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_11: createNote(input: {noteableId: $id11, body: $body11}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_12: createNote(input: {noteableId: $id12, body: $body12}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_13: createNote(input: {noteableId: $id13, body: $body13}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_14: createNote(input: {noteableId: $id14, body: $body14}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_15: createNote(input: {noteableId: $id15, body: $body15}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_16: createNote(input: {noteableId: $id16, body: $body16}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_17: createNote(input: {noteableId: $id17, body: $body17}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_18: createNote(input: {noteableId: $id18, body: $body18}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_19: createNote(input: {noteableId: $id19, body: $body19}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_20: createNote(input: {noteableId: $id20, body: $body20}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_21: createNote(input: {noteableId: $id21, body: $body21}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_22: createNote(input: {noteableId: $id22, body: $body22}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "  m_23: createNote(input: {noteableId: $id23, body: $body23}) {\n"
        + "    __typename\n"
        + "    errors\n"
        + "    note {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must equal the name after "mutation" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchCreateIssueNotes24";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final BatchCreateIssueNotes24Mutation.Variables variables;

  /**
   * Ids are typed Object because NoteableID is a custom scalar, and they are stored as given.
   * Arguments run id then body for each entry from 0 to 23; swapping two positions gives a note
   * the wrong body. All 48 values are checked before Variables is built, so a null anywhere fails
   * here and no half-built mutation exists.
   */
  public BatchCreateIssueNotes24Mutation(@NotNull Object id0, @NotNull String body0, @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3, @NotNull String body3, @NotNull Object id4, @NotNull String body4, @NotNull Object id5, @NotNull String body5, @NotNull Object id6, @NotNull String body6, @NotNull Object id7, @NotNull String body7, @NotNull Object id8, @NotNull String body8, @NotNull Object id9, @NotNull String body9, @NotNull Object id10, @NotNull String body10, @NotNull Object id11, @NotNull String body11, @NotNull Object id12, @NotNull String body12, @NotNull Object id13, @NotNull String body13, @NotNull Object id14, @NotNull String body14, @NotNull Object id15, @NotNull String body15, @NotNull Object id16, @NotNull String body16, @NotNull Object id17, @NotNull String body17, @NotNull Object id18, @NotNull String body18, @NotNull Object id19, @NotNull String body19, @NotNull Object id20, @NotNull String body20, @NotNull Object id21, @NotNull String body21, @NotNull Object id22, @NotNull String body22, @NotNull Object id23, @NotNull String body23) {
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
    variables = new BatchCreateIssueNotes24Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11, id12, body12, id13, body13, id14, body14, id15, body15, id16, body16, id17, body17, id18, body18, id19, body19, id20, body20, id21, body21, id22, body22, id23, body23);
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
   * Data serves as both the raw and the wrapped type, so wrapping is the identity.
   */
  @Override
  public BatchCreateIssueNotes24Mutation.Data wrapData(BatchCreateIssueNotes24Mutation.Data data) {
    return data;
  }

  @Override
  public BatchCreateIssueNotes24Mutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BatchCreateIssueNotes24Mutation.Data> responseFieldMapper() {
    // Returns a new Mapper on each call, and each new Mapper builds its own 24 nested mappers.
    return new Data.Mapper();
  }

  /**
   * The alternative to the 48-argument constructor. Its setters accept anything, and every check
   * runs in build().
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
  public Response<BatchCreateIssueNotes24Mutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All the other parse overloads end here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchCreateIssueNotes24Mutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is put into a fresh Buffer so it can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchCreateIssueNotes24Mutation.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Same as the two-argument form, using ScalarTypeAdapters.DEFAULT for the custom id types.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<BatchCreateIssueNotes24Mutation.Data> parse(@NotNull final ByteString byteString) throws IOException {
    // Same as the two-argument form, using ScalarTypeAdapters.DEFAULT.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // false, true: automatic persisted queries off and the full document text always included in
    // the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Only this overload lets a caller turn on persisted queries or leave out the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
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

    private @NotNull Object id13;

    private @NotNull String body13;

    private @NotNull Object id14;

    private @NotNull String body14;

    private @NotNull Object id15;

    private @NotNull String body15;

    private @NotNull Object id16;

    private @NotNull String body16;

    private @NotNull Object id17;

    private @NotNull String body17;

    private @NotNull Object id18;

    private @NotNull String body18;

    private @NotNull Object id19;

    private @NotNull String body19;

    private @NotNull Object id20;

    private @NotNull String body20;

    private @NotNull Object id21;

    private @NotNull String body21;

    private @NotNull Object id22;

    private @NotNull String body22;

    private @NotNull Object id23;

    private @NotNull String body23;

    /**
     * Package-private; code outside the package gets a Builder only through builder().
     */
    Builder() {
    }

    /**
     * Setters store the value without checking it. A null or a slot that was never set is caught
     * only by build().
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

    /**
     * Fails on the first null slot in the order id0, body0, id1 and so on, so the message names
     * that slot only. The constructor it calls repeats the same checks.
     */
    public BatchCreateIssueNotes24Mutation build() {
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
      return new BatchCreateIssueNotes24Mutation(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11, id12, body12, id13, body13, id14, body14, id15, body15, id16, body16, id17, body17, id18, body18, id19, body19, id20, body20, id21, body21, id22, body22, id23, body23);
    }
  }

  /**
   * Holds the 48 values twice: as fields for the getters and in valueMap for the request. Both are
   * filled from the same arguments and neither is changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull final Object id0;

    @NotNull final String body0;

    @NotNull final Object id1;

    @NotNull final String body1;

    @NotNull final Object id2;

    @NotNull final String body2;

    @NotNull final Object id3;

    @NotNull final String body3;

    @NotNull final Object id4;

    @NotNull final String body4;

    @NotNull final Object id5;

    @NotNull final String body5;

    @NotNull final Object id6;

    @NotNull final String body6;

    @NotNull final Object id7;

    @NotNull final String body7;

    @NotNull final Object id8;

    @NotNull final String body8;

    @NotNull final Object id9;

    @NotNull final String body9;

    @NotNull final Object id10;

    @NotNull final String body10;

    @NotNull final Object id11;

    @NotNull final String body11;

    @NotNull final Object id12;

    @NotNull final String body12;

    @NotNull final Object id13;

    @NotNull final String body13;

    @NotNull final Object id14;

    @NotNull final String body14;

    @NotNull final Object id15;

    @NotNull final String body15;

    @NotNull final Object id16;

    @NotNull final String body16;

    @NotNull final Object id17;

    @NotNull final String body17;

    @NotNull final Object id18;

    @NotNull final String body18;

    @NotNull final Object id19;

    @NotNull final String body19;

    @NotNull final Object id20;

    @NotNull final String body20;

    @NotNull final Object id21;

    @NotNull final String body21;

    @NotNull final Object id22;

    @NotNull final String body22;

    @NotNull final Object id23;

    @NotNull final String body23;

    /**
     * LinkedHashMap keeps insertion order, so entries run id0, body0, id1 and on to body23.
     * Because it is transient, Java serialisation of a Variables would skip it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * No null checks here; both callers in this file have already checked every argument.
     */
    Variables(Object id0, String body0, Object id1, String body1, Object id2, String body2, Object id3, String body3, Object id4, String body4, Object id5, String body5, Object id6, String body6, Object id7, String body7, Object id8, String body8, Object id9, String body9, Object id10, String body10, Object id11, String body11, Object id12, String body12, Object id13, String body13, Object id14, String body14, Object id15, String body15, Object id16, String body16, Object id17, String body17, Object id18, String body18, Object id19, String body19, Object id20, String body20, Object id21, String body21, Object id22, String body22, Object id23, String body23) {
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
      // The keys are written out by hand. A misspelt key would send a variable the document does
      // not declare and leave the declared one without a value.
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
      this.valueMap.put("id17", id17);
      this.valueMap.put("body17", body17);
      this.valueMap.put("id18", id18);
      this.valueMap.put("body18", body18);
      this.valueMap.put("id19", id19);
      this.valueMap.put("body19", body19);
      this.valueMap.put("id20", id20);
      this.valueMap.put("body20", body20);
      this.valueMap.put("id21", id21);
      this.valueMap.put("body21", body21);
      this.valueMap.put("id22", id22);
      this.valueMap.put("body22", body22);
      this.valueMap.put("id23", id23);
      this.valueMap.put("body23", body23);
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

    public Object id2() {
      return id2;
    }

    public String body2() {
      return body2;
    }

    public Object id3() {
      return id3;
    }

    public String body3() {
      return body3;
    }

    public Object id4() {
      return id4;
    }

    public String body4() {
      return body4;
    }

    public Object id5() {
      return id5;
    }

    public String body5() {
      return body5;
    }

    public Object id6() {
      return id6;
    }

    public String body6() {
      return body6;
    }

    public Object id7() {
      return id7;
    }

    public String body7() {
      return body7;
    }

    public Object id8() {
      return id8;
    }

    public String body8() {
      return body8;
    }

    public Object id9() {
      return id9;
    }

    public String body9() {
      return body9;
    }

    public Object id10() {
      return id10;
    }

    public String body10() {
      return body10;
    }

    public Object id11() {
      return id11;
    }

    public String body11() {
      return body11;
    }

    public Object id12() {
      return id12;
    }

    public String body12() {
      return body12;
    }

    public Object id13() {
      return id13;
    }

    public String body13() {
      return body13;
    }

    public Object id14() {
      return id14;
    }

    public String body14() {
      return body14;
    }

    public Object id15() {
      return id15;
    }

    public String body15() {
      return body15;
    }

    public Object id16() {
      return id16;
    }

    public String body16() {
      return body16;
    }

    public Object id17() {
      return id17;
    }

    public String body17() {
      return body17;
    }

    public Object id18() {
      return id18;
    }

    public String body18() {
      return body18;
    }

    public Object id19() {
      return id19;
    }

    public String body19() {
      return body19;
    }

    public Object id20() {
      return id20;
    }

    public String body20() {
      return body20;
    }

    public Object id21() {
      return id21;
    }

    public String body21() {
      return body21;
    }

    public Object id22() {
      return id22;
    }

    public String body22() {
      return body22;
    }

    public Object id23() {
      return id23;
    }

    public String body23() {
      return body23;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The backing map is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller wrapping this instance is built on every call.
      return new BatchCreateIssueNotes24MutationVariablesClosure(this);
    }
  }

  /**
   * One result per alias. Each m_i is nullable because its $responseFields entry is declared with
   * optional true. A null result for one alias therefore stays local, and the other results can
   * still be present.
   */
  public static class Data implements Operation.Data {
    /**
     * Entry i describes alias m_i and binds its input to $idi and $bodyi. Mapper.map reads by
     * these indices, so the entry order, the aliases and the variable names must stay aligned. The
     * nested maps mirror the input object in QUERY_DOCUMENT: one key "input" holding "noteableId"
     * and "body", each marked as a variable reference. The builder sizes 1 and 2 match those key
     * counts.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("m_0", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id0")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body0")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_1", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id1")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body1")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_2", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id2")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body2")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_3", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id3")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body3")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_4", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id4")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body4")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_5", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id5")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body5")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_6", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id6")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body6")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_7", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id7")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body7")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_8", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id8")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body8")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_9", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id9")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body9")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_10", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id10")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body10")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_11", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id11")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body11")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_12", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id12")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body12")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_13", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id13")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body13")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_14", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id14")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body14")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_15", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id15")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body15")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_16", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id16")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body16")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_17", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id17")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body17")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_18", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id18")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body18")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_19", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id19")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body19")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_20", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id20")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body20")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_21", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id21")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body21")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_22", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id22")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body22")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_23", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id23")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body23")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final M_0 m_0;

    @Nullable final M_1 m_1;

    @Nullable final M_2 m_2;

    @Nullable final M_3 m_3;

    @Nullable final M_4 m_4;

    @Nullable final M_5 m_5;

    @Nullable final M_6 m_6;

    @Nullable final M_7 m_7;

    @Nullable final M_8 m_8;

    @Nullable final M_9 m_9;

    @Nullable final M_10 m_10;

    @Nullable final M_11 m_11;

    @Nullable final M_12 m_12;

    @Nullable final M_13 m_13;

    @Nullable final M_14 m_14;

    @Nullable final M_15 m_15;

    @Nullable final M_16 m_16;

    @Nullable final M_17 m_17;

    @Nullable final M_18 m_18;

    @Nullable final M_19 m_19;

    @Nullable final M_20 m_20;

    @Nullable final M_21 m_21;

    @Nullable final M_22 m_22;

    @Nullable final M_23 m_23;

    /**
     * The toString and hashCode results are cached lazily. All data fields are final, so two
     * threads racing only compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * $hashCode is written before this volatile flag is set, so a thread that reads the flag as
     * true also sees the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2, @Nullable M_3 m_3, @Nullable M_4 m_4, @Nullable M_5 m_5, @Nullable M_6 m_6, @Nullable M_7 m_7, @Nullable M_8 m_8, @Nullable M_9 m_9, @Nullable M_10 m_10, @Nullable M_11 m_11, @Nullable M_12 m_12, @Nullable M_13 m_13, @Nullable M_14 m_14, @Nullable M_15 m_15, @Nullable M_16 m_16, @Nullable M_17 m_17, @Nullable M_18 m_18, @Nullable M_19 m_19, @Nullable M_20 m_20, @Nullable M_21 m_21, @Nullable M_22 m_22, @Nullable M_23 m_23) {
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

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationDataClosure(this);
    }

    @Override
    public String toString() {
      // Built on the first call and kept. It includes every nested result with its errors and
      // note, so it can get long.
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
          + "m_16=" + m_16 + ", "
          + "m_17=" + m_17 + ", "
          + "m_18=" + m_18 + ", "
          + "m_19=" + m_19 + ", "
          + "m_20=" + m_20 + ", "
          + "m_21=" + m_21 + ", "
          + "m_22=" + m_22 + ", "
          + "m_23=" + m_23
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof rather than a class comparison. Data is not final, so an instance of a
      // subclass can compare equal to a plain Data.
      if (o instanceof Data) {
        Data that = (Data) o;
        // A pair counts as equal when both sides are null or equals says so. A null on one side
        // only makes the objects differ.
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
         && ((this.m_23 == null) ? (that.m_23 == null) : this.m_23.equals(that.m_23));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1, and each field is folded in as h = h * 1000003 ^ fieldHash, with int
      // overflow wrapping. For two fields hashing to 2 and 3: 1 * 1000003 = 1000003; ^ 2 gives
      // 1000001; * 1000003 wraps to -723379965; ^ 3 gives -723379968. A null field and a field
      // whose hash is 0 contribute the same.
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
        // The hash is stored before the flag is set. If the order is reversed, another thread
        // could see the flag and read a stale 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the 24 aliases in index order. It always returns a Data, even when every alias came
     * back null.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The nested mappers are fields, not locals, because the closures built in map receive this
       * Mapper rather than the nested mappers themselves.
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

      @Override
      public Data map(ResponseReader reader) {
        // The closure suffix runs one ahead of the index: none for m_0, 2 for m_1, and so on up to
        // 24 for m_23. readObject yields null when the alias is null in the response.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchCreateIssueNotes24MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchCreateIssueNotes24MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchCreateIssueNotes24MutationDataMapperClosure4(this));
        final M_4 m_4 = reader.readObject($responseFields[4], new BatchCreateIssueNotes24MutationDataMapperClosure5(this));
        final M_5 m_5 = reader.readObject($responseFields[5], new BatchCreateIssueNotes24MutationDataMapperClosure6(this));
        final M_6 m_6 = reader.readObject($responseFields[6], new BatchCreateIssueNotes24MutationDataMapperClosure7(this));
        final M_7 m_7 = reader.readObject($responseFields[7], new BatchCreateIssueNotes24MutationDataMapperClosure8(this));
        final M_8 m_8 = reader.readObject($responseFields[8], new BatchCreateIssueNotes24MutationDataMapperClosure9(this));
        final M_9 m_9 = reader.readObject($responseFields[9], new BatchCreateIssueNotes24MutationDataMapperClosure10(this));
        final M_10 m_10 = reader.readObject($responseFields[10], new BatchCreateIssueNotes24MutationDataMapperClosure11(this));
        final M_11 m_11 = reader.readObject($responseFields[11], new BatchCreateIssueNotes24MutationDataMapperClosure12(this));
        final M_12 m_12 = reader.readObject($responseFields[12], new BatchCreateIssueNotes24MutationDataMapperClosure13(this));
        final M_13 m_13 = reader.readObject($responseFields[13], new BatchCreateIssueNotes24MutationDataMapperClosure14(this));
        final M_14 m_14 = reader.readObject($responseFields[14], new BatchCreateIssueNotes24MutationDataMapperClosure15(this));
        final M_15 m_15 = reader.readObject($responseFields[15], new BatchCreateIssueNotes24MutationDataMapperClosure16(this));
        final M_16 m_16 = reader.readObject($responseFields[16], new BatchCreateIssueNotes24MutationDataMapperClosure17(this));
        final M_17 m_17 = reader.readObject($responseFields[17], new BatchCreateIssueNotes24MutationDataMapperClosure18(this));
        final M_18 m_18 = reader.readObject($responseFields[18], new BatchCreateIssueNotes24MutationDataMapperClosure19(this));
        final M_19 m_19 = reader.readObject($responseFields[19], new BatchCreateIssueNotes24MutationDataMapperClosure20(this));
        final M_20 m_20 = reader.readObject($responseFields[20], new BatchCreateIssueNotes24MutationDataMapperClosure21(this));
        final M_21 m_21 = reader.readObject($responseFields[21], new BatchCreateIssueNotes24MutationDataMapperClosure22(this));
        final M_22 m_22 = reader.readObject($responseFields[22], new BatchCreateIssueNotes24MutationDataMapperClosure23(this));
        final M_23 m_23 = reader.readObject($responseFields[23], new BatchCreateIssueNotes24MutationDataMapperClosure24(this));
        // Argument order must follow m_0 to m_23, the order of the Data constructor's parameters.
        return new Data(m_0, m_1, m_2, m_3, m_4, m_5, m_6, m_7, m_8, m_9, m_10, m_11, m_12, m_13, m_14, m_15, m_16, m_17, m_18, m_19, m_20, m_21, m_22, m_23);
      }
    }
  }

  /**
   * Result of alias m_0, the createNote call fed by id0 and body0. Its note has type Note. M_1 to
   * M_23 use Note1 to Note23, which have the same shape but are distinct types and cannot be
   * assigned to one another.
   */
  public static class M_0 {
    /**
     * __typename and errors are declared non-null (false) and note nullable (true). The
     * constructor enforces the first two, and Mapper.map reads these entries by index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A missing __typename or errors fails here in checkNotNull. The failure propagates out of
     * Data.Mapper.map, so the whole response fails to map. A missing note is kept as null.
     */
    public M_0(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Returns the stored list itself. Changing it would change equals and could leave the cached
     * hash stale.
     */
    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM0Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_0{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
        // __typename and errors are compared without null checks because the constructor rejects
        // null for both.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data.hashCode over three fields; only note can be null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= errors.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<M_0> {
      /**
       * Used only through the closures in map, which receive this Mapper.
       */
      final Note.Mapper noteFieldMapper = new Note.Mapper();

      @Override
      public M_0 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // MapperClosure reads the errors list and MapperClosure2 reads the note; both receive this
        // Mapper.
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM0MapperClosure(this));
        final Note note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM0MapperClosure2(this));
        return new M_0(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_0. id is a NOTEID custom scalar, read through the scalar
   * adapters. url may be null.
   */
  public static class Note {
    /**
     * Entry 1 is built with forCustomType and entry 2 is nullable; Mapper.map and the marshaller
     * both rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or id fails here and ends mapping of the whole response; a null url is
     * accepted.
     */
    public Note(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Typed Object: its runtime class is whatever the NOTEID adapter produced, and equals and
     * hashCode call that class's own methods.
     */
    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNoteClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note) {
        Note that = (Note) o;
        // id is compared with equals, so two notes match only if the adapter produced equal
        // objects for them.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note> {
      @Override
      public Note map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only while entry 1 is built with forCustomType.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_1, fed by id1 and body1. Same shape as M_0, but its note has type Note1.
   */
  public static class M_1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note1 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or errors from the response; note stays null when the server sent
     * none.
     */
    public M_1(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note1 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note1 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM1Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_1{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shaped like M_0.Mapper. Its closures, MapperClosure for errors and MapperClosure2 for the
     * note, receive this Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<M_1> {
      final Note1.Mapper note1FieldMapper = new Note1.Mapper();

      @Override
      public M_1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM1MapperClosure(this));
        // A null note in the response for m_1 gives null here, not an exception.
        final Note1 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM1MapperClosure2(this));
        return new M_1(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_1. Same fields as Note, but a distinct type.
   */
  public static class Note1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or id fails here; url may be null.
     */
    public Note1(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote1Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note1) {
        Note1 that = (Note1) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note1> {
      @Override
      public Note1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the NOTEID custom scalar through the adapters. The cast assumes entry 1 is a
        // custom-type field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note1(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_2, fed by id2 and body2. Its note has type Note2.
   */
  public static class M_2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note2 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and errors must be present in the response; note may be absent.
     */
    public M_2(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note2 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note2 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM2Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_2{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure reads errors and MapperClosure2 reads the note for m_2; both receive this
     * Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<M_2> {
      final Note2.Mapper note2FieldMapper = new Note2.Mapper();

      @Override
      public M_2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM2MapperClosure(this));
        // Yields null when m_2 carries no note.
        final Note2 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM2MapperClosure2(this));
        return new M_2(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_2. id is required and url is optional.
   */
  public static class Note2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A missing id fails mapping of the whole response here.
     */
    public Note2(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote2Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note2{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note2) {
        Note2 that = (Note2) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note2> {
      @Override
      public Note2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast depends on entry 1 of this class's $responseFields being built with
        // forCustomType.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note2(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_3, fed by id3 and body3. Its note has type Note3.
   */
  public static class M_3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note3 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same rules as M_0: __typename and errors must not be null, note may be.
     */
    public M_3(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note3 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note3 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM3Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_3{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads entries 0 to 2 in order through its own two closures, which receive this Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<M_3> {
      final Note3.Mapper note3FieldMapper = new Note3.Mapper();

      @Override
      public M_3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM3MapperClosure(this));
        // Yields null when m_3 carries no note.
        final Note3 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM3MapperClosure2(this));
        return new M_3(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_3, with a required id and an optional url.
   */
  public static class Note3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Null checks mirror the non-null flags in $responseFields: entries 0 and 1 are required,
     * entry 2 is not.
     */
    public Note3(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote3Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note3{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note3) {
        Note3 that = (Note3) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note3> {
      @Override
      public Note3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the NOTEID value through the scalar adapters; the cast needs a custom-type field
        // at index 1.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note3(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_4, fed by id4 and body4. Its note has type Note4.
   */
  public static class M_4 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note4 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A response without __typename or errors for m_4 fails here.
     */
    public M_4(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note4 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note4 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM4Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_4{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure handles errors and MapperClosure2 handles the note for m_4.
     */
    public static final class Mapper implements ResponseFieldMapper<M_4> {
      final Note4.Mapper note4FieldMapper = new Note4.Mapper();

      @Override
      public M_4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM4MapperClosure(this));
        // Yields null when m_4 carries no note.
        final Note4 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM4MapperClosure2(this));
        return new M_4(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_4. url may be null.
   */
  public static class Note4 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and __typename are required; url is stored as it came.
     */
    public Note4(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote4Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note4{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note4) {
        Note4 that = (Note4) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note4> {
      @Override
      public Note4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast relies on index 1 being the custom-type id field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note4(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_5, fed by id5 and body5. Its note has type Note5.
   */
  public static class M_5 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note5 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or errors; note may be null.
     */
    public M_5(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note5 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note5 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM5Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_5{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields of m_5 in $responseFields order.
     */
    public static final class Mapper implements ResponseFieldMapper<M_5> {
      final Note5.Mapper note5FieldMapper = new Note5.Mapper();

      @Override
      public M_5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM5MapperClosure(this));
        // Yields null when m_5 carries no note.
        final Note5 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM5MapperClosure2(this));
        return new M_5(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_5.
   */
  public static class Note5 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or __typename fails here; url may be null.
     */
    public Note5(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote5Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note5{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note5) {
        Note5 that = (Note5) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note5> {
      @Override
      public Note5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id passes through the NOTEID adapter; the cast assumes index 1 is a custom-type
        // field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note5(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_6, fed by id6 and body6. Its note has type Note6.
   */
  public static class M_6 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note6 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and errors are required; note is optional.
     */
    public M_6(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note6 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note6 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM6Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_6{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure reads errors and MapperClosure2 reads the note for m_6.
     */
    public static final class Mapper implements ResponseFieldMapper<M_6> {
      final Note6.Mapper note6FieldMapper = new Note6.Mapper();

      @Override
      public M_6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM6MapperClosure(this));
        // Yields null when m_6 carries no note.
        final Note6 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM6MapperClosure2(this));
        return new M_6(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_6.
   */
  public static class Note6 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or __typename fails here; url may be null.
     */
    public Note6(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote6Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note6{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note6) {
        Note6 that = (Note6) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note6> {
      @Override
      public Note6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only while entry 1 is built with forCustomType.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note6(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_7, fed by id7 and body7. Its note has type Note7.
   */
  public static class M_7 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note7 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or errors fails here; note may be null.
     */
    public M_7(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note7 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note7 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM7Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_7{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields of m_7 in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<M_7> {
      final Note7.Mapper note7FieldMapper = new Note7.Mapper();

      @Override
      public M_7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM7MapperClosure(this));
        // Yields null when m_7 carries no note.
        final Note7 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM7MapperClosure2(this));
        return new M_7(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_7.
   */
  public static class Note7 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and __typename are required; url may be null.
     */
    public Note7(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote7Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note7{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note7) {
        Note7 that = (Note7) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note7> {
      @Override
      public Note7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the id through the NOTEID adapter; the cast needs a custom-type field at index 1.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note7(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_8, fed by id8 and body8. Its note has type Note8 of this class, which
   * differs from the Note8 of BatchCreateIssueNotes23Mutation.
   */
  public static class M_8 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note8 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and errors must not be null; note may be.
     */
    public M_8(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note8 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note8 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM8Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_8{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure reads errors and MapperClosure2 reads the note for m_8.
     */
    public static final class Mapper implements ResponseFieldMapper<M_8> {
      final Note8.Mapper note8FieldMapper = new Note8.Mapper();

      @Override
      public M_8 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM8MapperClosure(this));
        // Yields null when m_8 carries no note.
        final Note8 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM8MapperClosure2(this));
        return new M_8(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_8. It has the same fields as
   * BatchCreateIssueNotes23Mutation.Note8 but is a different type.
   */
  public static class Note8 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or __typename fails here; url may be null.
     */
    public Note8(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote8Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note8{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note8) {
        Note8 that = (Note8) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note8> {
      @Override
      public Note8 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only while entry 1 is a custom-type field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note8(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_9, fed by id9 and body9. Its note has type Note9.
   */
  public static class M_9 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note9 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or errors fails here; note may be null.
     */
    public M_9(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note9 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note9 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM9Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_9{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields of m_9 in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<M_9> {
      final Note9.Mapper note9FieldMapper = new Note9.Mapper();

      @Override
      public M_9 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM9MapperClosure(this));
        // Yields null when m_9 carries no note.
        final Note9 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM9MapperClosure2(this));
        return new M_9(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_9.
   */
  public static class Note9 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and __typename are required; url may be null.
     */
    public Note9(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote9Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note9{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note9) {
        Note9 that = (Note9) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note9> {
      @Override
      public Note9 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the id through the NOTEID adapter; the cast needs index 1 to be a custom-type
        // field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note9(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_10, fed by id10 and body10. Its note has type Note10. Its mapper's closures
   * are named with M10, while Data.Mapper reaches it through DataMapperClosure11.
   */
  public static class M_10 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note10 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and errors are required; note is optional.
     */
    public M_10(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note10 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note10 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM10Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_10{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure reads errors and MapperClosure2 reads the note for m_10.
     */
    public static final class Mapper implements ResponseFieldMapper<M_10> {
      final Note10.Mapper note10FieldMapper = new Note10.Mapper();

      @Override
      public M_10 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM10MapperClosure(this));
        // Yields null when m_10 carries no note.
        final Note10 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM10MapperClosure2(this));
        return new M_10(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_10.
   */
  public static class Note10 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or __typename fails here; url may be null.
     */
    public Note10(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote10Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note10{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note10) {
        Note10 that = (Note10) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note10> {
      @Override
      public Note10 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only while entry 1 is built with forCustomType.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note10(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_11, fed by id11 and body11. Its note has type Note11.
   */
  public static class M_11 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note11 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or errors fails here; note may be null.
     */
    public M_11(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note11 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note11 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM11Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_11{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields of m_11 in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<M_11> {
      final Note11.Mapper note11FieldMapper = new Note11.Mapper();

      @Override
      public M_11 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM11MapperClosure(this));
        // Yields null when m_11 carries no note.
        final Note11 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM11MapperClosure2(this));
        return new M_11(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_11.
   */
  public static class Note11 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and __typename are required; url may be null.
     */
    public Note11(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote11Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note11{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note11) {
        Note11 that = (Note11) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note11> {
      @Override
      public Note11 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the id through the NOTEID adapter; the cast needs index 1 to be a custom-type
        // field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note11(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_12, fed by id12 and body12. Its note has type Note12.
   */
  public static class M_12 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note12 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and errors must not be null; note may be.
     */
    public M_12(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note12 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note12 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM12Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_12{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure reads errors and MapperClosure2 reads the note for m_12.
     */
    public static final class Mapper implements ResponseFieldMapper<M_12> {
      final Note12.Mapper note12FieldMapper = new Note12.Mapper();

      @Override
      public M_12 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM12MapperClosure(this));
        // Yields null when m_12 carries no note.
        final Note12 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM12MapperClosure2(this));
        return new M_12(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_12.
   */
  public static class Note12 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or __typename fails here; url may be null.
     */
    public Note12(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote12Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note12{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note12) {
        Note12 that = (Note12) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note12> {
      @Override
      public Note12 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only while entry 1 is a custom-type field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note12(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_13, fed by id13 and body13. Its note has type Note13.
   */
  public static class M_13 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note13 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or errors fails here; note may be null.
     */
    public M_13(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note13 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note13 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM13Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_13{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields of m_13 in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<M_13> {
      final Note13.Mapper note13FieldMapper = new Note13.Mapper();

      @Override
      public M_13 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM13MapperClosure(this));
        // Yields null when m_13 carries no note.
        final Note13 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM13MapperClosure2(this));
        return new M_13(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_13.
   */
  public static class Note13 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and __typename are required; url may be null.
     */
    public Note13(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote13Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note13{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note13) {
        Note13 that = (Note13) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note13> {
      @Override
      public Note13 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the id through the NOTEID adapter; the cast needs index 1 to be a custom-type
        // field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note13(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_14, fed by id14 and body14. Its note has type Note14.
   */
  public static class M_14 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note14 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and errors are required; note is optional.
     */
    public M_14(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note14 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note14 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM14Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_14{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure reads errors and MapperClosure2 reads the note for m_14.
     */
    public static final class Mapper implements ResponseFieldMapper<M_14> {
      final Note14.Mapper note14FieldMapper = new Note14.Mapper();

      @Override
      public M_14 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM14MapperClosure(this));
        // Yields null when m_14 carries no note.
        final Note14 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM14MapperClosure2(this));
        return new M_14(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_14.
   */
  public static class Note14 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or __typename fails here; url may be null.
     */
    public Note14(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote14Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note14{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note14) {
        Note14 that = (Note14) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note14> {
      @Override
      public Note14 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only while entry 1 is built with forCustomType.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note14(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_15, fed by id15 and body15. Its note has type Note15.
   */
  public static class M_15 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note15 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or errors fails here; note may be null.
     */
    public M_15(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note15 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note15 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM15Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_15{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields of m_15 in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<M_15> {
      final Note15.Mapper note15FieldMapper = new Note15.Mapper();

      @Override
      public M_15 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM15MapperClosure(this));
        // Yields null when m_15 carries no note.
        final Note15 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM15MapperClosure2(this));
        return new M_15(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_15.
   */
  public static class Note15 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and __typename are required; url may be null.
     */
    public Note15(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote15Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note15{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note15) {
        Note15 that = (Note15) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note15> {
      @Override
      public Note15 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the id through the NOTEID adapter; the cast needs index 1 to be a custom-type
        // field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note15(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_16, fed by id16 and body16. Its note has type Note16.
   */
  public static class M_16 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note16 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and errors must not be null; note may be.
     */
    public M_16(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note16 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note16 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM16Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_16{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure reads errors and MapperClosure2 reads the note for m_16.
     */
    public static final class Mapper implements ResponseFieldMapper<M_16> {
      final Note16.Mapper note16FieldMapper = new Note16.Mapper();

      @Override
      public M_16 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM16MapperClosure(this));
        // Yields null when m_16 carries no note.
        final Note16 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM16MapperClosure2(this));
        return new M_16(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_16.
   */
  public static class Note16 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or __typename fails here; url may be null.
     */
    public Note16(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote16Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note16{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note16) {
        Note16 that = (Note16) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note16> {
      @Override
      public Note16 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only while entry 1 is a custom-type field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note16(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_17, fed by id17 and body17. Its note has type Note17.
   */
  public static class M_17 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note17 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or errors fails here; note may be null.
     */
    public M_17(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note17 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note17 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM17Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_17{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields of m_17 in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<M_17> {
      final Note17.Mapper note17FieldMapper = new Note17.Mapper();

      @Override
      public M_17 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM17MapperClosure(this));
        // Yields null when m_17 carries no note.
        final Note17 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM17MapperClosure2(this));
        return new M_17(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_17.
   */
  public static class Note17 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and __typename are required; url may be null.
     */
    public Note17(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote17Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note17{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note17) {
        Note17 that = (Note17) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note17> {
      @Override
      public Note17 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the id through the NOTEID adapter; the cast needs index 1 to be a custom-type
        // field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note17(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_18, fed by id18 and body18. Its note has type Note18.
   */
  public static class M_18 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note18 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and errors are required; note is optional.
     */
    public M_18(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note18 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note18 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM18Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_18{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure reads errors and MapperClosure2 reads the note for m_18.
     */
    public static final class Mapper implements ResponseFieldMapper<M_18> {
      final Note18.Mapper note18FieldMapper = new Note18.Mapper();

      @Override
      public M_18 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM18MapperClosure(this));
        // Yields null when m_18 carries no note.
        final Note18 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM18MapperClosure2(this));
        return new M_18(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_18.
   */
  public static class Note18 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or __typename fails here; url may be null.
     */
    public Note18(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote18Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note18{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note18) {
        Note18 that = (Note18) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note18> {
      @Override
      public Note18 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only while entry 1 is built with forCustomType.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note18(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_19, fed by id19 and body19. Its note has type Note19.
   */
  public static class M_19 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note19 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or errors fails here; note may be null.
     */
    public M_19(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note19 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note19 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM19Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_19{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields of m_19 in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<M_19> {
      final Note19.Mapper note19FieldMapper = new Note19.Mapper();

      @Override
      public M_19 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM19MapperClosure(this));
        // Yields null when m_19 carries no note.
        final Note19 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM19MapperClosure2(this));
        return new M_19(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_19.
   */
  public static class Note19 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and __typename are required; url may be null.
     */
    public Note19(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote19Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note19{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note19) {
        Note19 that = (Note19) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note19> {
      @Override
      public Note19 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the id through the NOTEID adapter; the cast needs index 1 to be a custom-type
        // field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note19(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_20, fed by id20 and body20. Its note has type Note20.
   */
  public static class M_20 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note20 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and errors must not be null; note may be.
     */
    public M_20(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note20 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note20 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM20Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_20{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure reads errors and MapperClosure2 reads the note for m_20.
     */
    public static final class Mapper implements ResponseFieldMapper<M_20> {
      final Note20.Mapper note20FieldMapper = new Note20.Mapper();

      @Override
      public M_20 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM20MapperClosure(this));
        // Yields null when m_20 carries no note.
        final Note20 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM20MapperClosure2(this));
        return new M_20(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_20.
   */
  public static class Note20 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or __typename fails here; url may be null.
     */
    public Note20(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote20Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note20{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note20) {
        Note20 that = (Note20) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note20> {
      @Override
      public Note20 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only while entry 1 is a custom-type field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note20(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_21, fed by id21 and body21. Its note has type Note21.
   */
  public static class M_21 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note21 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or errors fails here; note may be null.
     */
    public M_21(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note21 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note21 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM21Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_21{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields of m_21 in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<M_21> {
      final Note21.Mapper note21FieldMapper = new Note21.Mapper();

      @Override
      public M_21 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM21MapperClosure(this));
        // Yields null when m_21 carries no note.
        final Note21 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM21MapperClosure2(this));
        return new M_21(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_21.
   */
  public static class Note21 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and __typename are required; url may be null.
     */
    public Note21(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote21Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note21{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note21) {
        Note21 that = (Note21) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note21> {
      @Override
      public Note21 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the id through the NOTEID adapter; the cast needs index 1 to be a custom-type
        // field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note21(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_22, fed by id22 and body22. Its note has type Note22.
   */
  public static class M_22 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note22 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and errors are required; note is optional.
     */
    public M_22(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note22 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note22 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM22Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_22{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * MapperClosure reads errors and MapperClosure2 reads the note for m_22.
     */
    public static final class Mapper implements ResponseFieldMapper<M_22> {
      final Note22.Mapper note22FieldMapper = new Note22.Mapper();

      @Override
      public M_22 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM22MapperClosure(this));
        // Yields null when m_22 carries no note.
        final Note22 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM22MapperClosure2(this));
        return new M_22(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_22.
   */
  public static class Note22 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null id or __typename fails here; url may be null.
     */
    public Note22(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote22Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note22{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note22) {
        Note22 that = (Note22) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note22> {
      @Override
      public Note22 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast holds only while entry 1 is built with forCustomType.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note22(__typename, id, url);
      }
    }
  }

  /**
   * Result of alias m_23, the last of the 24, fed by id23 and body23. Its note has type Note23.
   * Data.Mapper reaches it through DataMapperClosure24, the highest suffix.
   */
  public static class M_23 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    @Nullable final Note23 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or errors fails here; note may be null.
     */
    public M_23(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note23 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note23 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationM23Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_23{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "note=" + note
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
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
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
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields of m_23 in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<M_23> {
      final Note23.Mapper note23FieldMapper = new Note23.Mapper();

      @Override
      public M_23 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes24MutationM23MapperClosure(this));
        // Yields null when m_23 carries no note.
        final Note23 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes24MutationM23MapperClosure2(this));
        return new M_23(__typename, errors, note);
      }
    }
  }

  /**
   * The note created through alias m_23.
   */
  public static class Note23 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final Object id;

    @Nullable final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * id and __typename are required; url may be null.
     */
    public Note23(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object id() {
      return this.id;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes24MutationNote23Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note23{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Note23) {
        Note23 that = (Note23) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Note23> {
      @Override
      public Note23 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the id through the NOTEID adapter; the cast needs index 1 to be a custom-type
        // field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note23(__typename, id, url);
      }
    }
  }

}
