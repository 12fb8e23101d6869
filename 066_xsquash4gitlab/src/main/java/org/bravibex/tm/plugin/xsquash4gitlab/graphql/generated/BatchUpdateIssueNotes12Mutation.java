/*
 * Sends twelve note updates to a GraphQL server in one mutation request and reads back each
 * update's result. Callers supply twelve (id, body) pairs through the constructor or the Builder.
 * The pairs are checked for null and frozen into a Variables object, whose ordered values feed the
 * request body that composeRequestBody builds. The query document repeats the updateNote field
 * under aliases m_0 to m_11, and slot N always pairs variables idN and bodyN with alias m_N. Every
 * parse overload ends in one parser that uses Data.Mapper, which reads each alias into its own
 * payload type M_N holding __typename and an errors list.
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
 * Data appears twice in the Mutation type arguments because the parsed data and the wrapped result
 * are the same type here. The class holds only the variables as instance state; the document, id
 * and name are shared constants.
 */
public final class BatchUpdateIssueNotes12Mutation implements Mutation<BatchUpdateIssueNotes12Mutation.Data, BatchUpdateIssueNotes12Mutation.Data, BatchUpdateIssueNotes12Mutation.Variables> {
  /**
   * Identifier returned by operationId(). Request body composition can use it to refer to the
   * document by id instead of sending the document text.
   */
  public static final String OPERATION_ID = "2c2e487ace75f82c0efcf011bd36dd9ae53c2c9d5452e58434dc368eb0aabf97";

  /**
   * The text goes through QueryDocumentMinifier, which collapses line breaks and indentation
   * before it is sent. Each updateNote call needs its own alias, because GraphQL does not allow
   * one response key to be selected twice with different arguments. The aliases m_0 to m_11 are
   * the keys that Data.$responseFields and Data.Mapper read back, so renaming one here means
   * renaming it there too. Every idN is NoteID! and every bodyN is String!, and the Java side
   * matches this by rejecting nulls.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchUpdateIssueNotes12($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!, $id2: NoteID!, $body2: String!, $id3: NoteID!, $body3: String!, $id4: NoteID!, $body4: String!, $id5: NoteID!, $body5: String!, $id6: NoteID!, $body6: String!, $id7: NoteID!, $body7: String!, $id8: NoteID!, $body8: String!, $id9: NoteID!, $body9: String!, $id10: NoteID!, $body10: String!, $id11: NoteID!, $body11: String!) {\n"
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
        + "}"
  );

  /**
   * Name reported by name(). It matches the operation name written in QUERY_DOCUMENT and goes into
   * request bodies as the operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchUpdateIssueNotes12";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() and every
   * composed body sees the same twelve pairs.
   */
  private final BatchUpdateIssueNotes12Mutation.Variables variables;

  /**
   * Takes the pairs positionally, in the order id0, body0, id1, body1 up to id11, body11. Swapping
   * two arguments of the same type still compiles, whereas Builder names each slot. Ids are typed
   * Object because NoteID has no Java type in this class. Any value passed as an id must be
   * writable by the ScalarTypeAdapters used when the body is composed.
   */
  public BatchUpdateIssueNotes12Mutation(@NotNull Object id0, @NotNull String body0,
      @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2,
      @NotNull Object id3, @NotNull String body3, @NotNull Object id4, @NotNull String body4,
      @NotNull Object id5, @NotNull String body5, @NotNull Object id6, @NotNull String body6,
      @NotNull Object id7, @NotNull String body7, @NotNull Object id8, @NotNull String body8,
      @NotNull Object id9, @NotNull String body9, @NotNull Object id10, @NotNull String body10,
      @NotNull Object id11, @NotNull String body11) {
    // Every argument is checked before Variables is built, in argument order, so the first null
    // found names its slot. For example, a null body5 with everything else set fails with "body5
    // == null", and no partly built mutation is returned.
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
    // Variables does no null checks of its own, so this constructor and Builder.build are the only
    // places where the non-null rule for the twelve pairs is enforced.
    variables = new BatchUpdateIssueNotes12Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11);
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
  public BatchUpdateIssueNotes12Mutation.Data wrapData(BatchUpdateIssueNotes12Mutation.Data data) {
    return data;
  }

  @Override
  public BatchUpdateIssueNotes12Mutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes12Mutation.Data> responseFieldMapper() {
    return new BatchUpdateIssueNotes12Mutation.Data.Mapper();
  }

  /**
   * Only way for outside code to get a Builder, because the Builder constructor is
   * package-private.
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
  public Response<BatchUpdateIssueNotes12Mutation.Data> parse(
      @NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Every parse overload ends here. The shared response parser reads the JSON response from
    // source, builds Data through responseFieldMapper(), and passes it through wrapData. An
    // IOException while reading the source reaches the caller unchanged.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes12Mutation.Data> parse(
      @NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload above can read
    // them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes12Mutation.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    // The response selects only __typename and errors, which are plain strings and a list of
    // strings, so the default adapters are enough for parsing.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<BatchUpdateIssueNotes12Mutation.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    // Same defaulting as the source form, for byte input. It goes through the ByteString overload
    // that takes explicit adapters and then reaches the BufferedSource overload.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The second and third arguments are autoPersistQueries = false and withQueryDocument = true,
    // as the parameter names of the three-argument overload below show. The body therefore carries
    // the full QUERY_DOCUMENT text together with the operation name and the variables.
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
    // Like the one-argument form, but with ScalarTypeAdapters.DEFAULT. The idN values are typed
    // Object, so under this overload they must be values that the default adapters can write.
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick both flags. With autoPersistQueries true, the body can refer to the
    // document by OPERATION_ID. With withQueryDocument false, the document text is left out, which
    // only works if the server can find the document by that id.
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  /**
   * Mutable collector for the twelve pairs. Setters may be called in any order and more than once,
   * and the last value set wins. Nothing is checked until build() runs.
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

    /**
     * Package-private, so callers obtain a Builder through
     * BatchUpdateIssueNotes12Mutation.builder().
     */
    Builder() {
    }

    /**
     * Each setter stores its value without checking it, null included, and returns this for
     * chaining. A null stored here is only caught when build() runs.
     */
    public Builder id0(@NotNull Object id0) {
      this.id0 = id0;
      return this;
    }

    /**
     * body0 is the body sent with id0 in the updateNote call aliased m_0. The two values always
     * travel together as slot 0.
     */
    public Builder body0(@NotNull String body0) {
      this.body0 = body0;
      return this;
    }

    /**
     * id1 and body1 form slot 1 and go to alias m_1. In the same way, each idN and bodyN pair
     * below feeds alias m_N.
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

    /**
     * Slot 4 setters. They have no link to the other slots, so setting id4 without body4 is only
     * detected by build().
     */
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

    /**
     * Slot 7 body. Calling this again before build() replaces the earlier value.
     */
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

    /**
     * Last setter. After it, all twenty-four fields may be set, and build() can succeed.
     */
    public Builder body11(@NotNull String body11) {
      this.body11 = body11;
      return this;
    }

    /**
     * Checks all twenty-four fields in slot order before constructing. A builder missing both
     * body3 and id7 fails with "body3 == null", because that check comes first. The constructor
     * then repeats the same checks, so the message and the exception type are the same whichever
     * path a caller uses.
     */
    public BatchUpdateIssueNotes12Mutation build() {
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
      // The builder is only read here. It can be changed and built again to make further
      // mutations, and each new mutation gets its own Variables.
      return new BatchUpdateIssueNotes12Mutation(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10, id11, body11);
    }
  }

  /**
   * Immutable holder of the twelve pairs that is passed to the request writer. The fields and
   * valueMap are filled together in the constructor and never changed afterwards, so the accessors
   * and the map always agree.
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

    /**
     * LinkedHashMap keeps insertion order, so valueMap() iterates id0, body0, id1, body1 up to
     * id11, body11. Its keys are the variable names from QUERY_DOCUMENT without the leading $.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked. It relies on the mutation constructor having rejected nulls
     * before it is called.
     */
    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1, @NotNull String body1,
        @NotNull Object id2, @NotNull String body2, @NotNull Object id3, @NotNull String body3,
        @NotNull Object id4, @NotNull String body4, @NotNull Object id5, @NotNull String body5,
        @NotNull Object id6, @NotNull String body6, @NotNull Object id7, @NotNull String body7,
        @NotNull Object id8, @NotNull String body8, @NotNull Object id9, @NotNull String body9,
        @NotNull Object id10, @NotNull String body10, @NotNull Object id11,
        @NotNull String body11) {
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
      // The map is filled after the fields and from the same arguments, so valueMap() and the
      // accessors report identical values. Each key is distinct, so the map always ends up with
      // exactly twenty-four entries.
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
    }

    /**
     * Returns the id exactly as it was given, still as an Object. No conversion to any NoteID form
     * happens in this class.
     */
    @NotNull
    public Object id0() {
      return id0;
    }

    /**
     * Body text for slot 0, unchanged from the constructor argument.
     */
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
     * Id for the last slot, paired with body11 and alias m_11.
     */
    @NotNull
    public Object id11() {
      return id11;
    }

    @NotNull
    public String body11() {
      return body11;
    }

    /**
     * Returns a read-only view over the internal map, not a copy. Nothing can be changed through
     * the view, and the map itself is never changed after construction, so the view's contents
     * stay fixed.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call wraps this Variables in a new marshaller object.
      return new BatchUpdateIssueNotes12MutationVariablesClosure(this);
    }
  }

  /**
   * Parsed result, with one nullable payload per alias. A null slot means the server sent null for
   * that updateNote alias, which the optional field allows. Problems that the server reports for
   * an update arrive instead in the errors list of that slot's payload.
   */
  public static class Data implements Operation.Data {
    /**
     * One ResponseField per alias: $responseFields[N] describes alias m_N of field updateNote. The
     * arguments map mirrors the document. Its input holds id and body, each marked as kind
     * Variable with a variable name, which means the value comes from the operation's variables
     * and not from a literal. The true flag marks each field as optional, and the empty condition
     * list means no conditional directive applies. Mapper reads these entries by index, so they
     * must not be reordered.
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("m_1", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      , ResponseField.forObject("m_2", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      , ResponseField.forObject("m_3", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("m_4", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("m_5", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      , ResponseField.forObject("m_6", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      , ResponseField.forObject("m_7", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("m_8", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("m_9", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("m_10", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("m_11", "updateNote", new UnmodifiableMapBuilder<String, Object>(1)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Payload for alias m_0. It may be null, unlike the fields inside the payload.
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

    /**
     * Payload for alias m_11, the last of the twelve slots.
     */
    @Nullable
    final M_11 m_11;

    /**
     * Cache for toString(). It is volatile so that a string built by one thread is seen whole by
     * other threads. Two threads may both build it at first use, which only repeats work, because
     * the fields are final and both threads produce the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Public, and accepts a null in any slot, matching the optional response fields.
     */
    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2, @Nullable M_3 m_3,
        @Nullable M_4 m_4, @Nullable M_5 m_5, @Nullable M_6 m_6, @Nullable M_7 m_7,
        @Nullable M_8 m_8, @Nullable M_9 m_9, @Nullable M_10 m_10, @Nullable M_11 m_11) {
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
    }

    /**
     * Result of the update sent as slot 0 (id0, body0), or null if the server returned none.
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
      // Result of the update sent as slot 11 (id11, body11), or null.
      return this.m_11;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Each call wraps this Data in a new marshaller object.
      return new BatchUpdateIssueNotes12MutationDataClosure(this);
    }

    @Override
    public String toString() {
      // Built once and then reused. Each payload adds its own cached toString, and a null slot
      // prints as "null". For example, a Data with every slot null prints as "Data{m_0=null,
      // m_1=null, ... , m_11=null}".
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
          + "m_11=" + m_11
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares the twelve slots in order and stops at the first difference. Two nulls in a slot
      // count as equal, but a null against a non-null does not. The instanceof test accepts
      // subclass instances too, because Data is not final.
      if (o instanceof BatchUpdateIssueNotes12Mutation.Data) {
        BatchUpdateIssueNotes12Mutation.Data that = (BatchUpdateIssueNotes12Mutation.Data) o;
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
         && ((this.m_11 == null) ? (that.m_11 == null) : this.m_11.equals(that.m_11));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, and for each slot multiplies by 1000003 and then XORs in that slot's hash,
      // using 0 for null; int overflow simply wraps. For example, with every slot null, h is 1 ×
      // 1000003 = 1000003 after slot 0. After slot 1 it is 1000003 × 1000003, which wraps to
      // -721379959 in 32-bit arithmetic. Equal Data objects go through the same steps, so they get
      // the same hash, as equals requires.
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
        // The value is stored before the flag is set. Both fields are volatile, so a thread that
        // reads the flag as true also sees the finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per payload type. They are created along with this Mapper and reused on
     * every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<BatchUpdateIssueNotes12Mutation.Data> {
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

      @Override
      public BatchUpdateIssueNotes12Mutation.Data map(ResponseReader reader) {
        // Reads the aliases in order from m_0 to m_11. Alias m_N uses $responseFields[N], and each
        // read gets a reader object built from this Mapper. For a null value of an optional field,
        // readObject gives null. The results go to the Data constructor in the same order, so
        // indexes, locals and constructor arguments must stay aligned.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchUpdateIssueNotes12MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchUpdateIssueNotes12MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchUpdateIssueNotes12MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchUpdateIssueNotes12MutationDataMapperClosure4(this));
        final M_4 m_4 = reader.readObject($responseFields[4], new BatchUpdateIssueNotes12MutationDataMapperClosure5(this));
        final M_5 m_5 = reader.readObject($responseFields[5], new BatchUpdateIssueNotes12MutationDataMapperClosure6(this));
        final M_6 m_6 = reader.readObject($responseFields[6], new BatchUpdateIssueNotes12MutationDataMapperClosure7(this));
        final M_7 m_7 = reader.readObject($responseFields[7], new BatchUpdateIssueNotes12MutationDataMapperClosure8(this));
        final M_8 m_8 = reader.readObject($responseFields[8], new BatchUpdateIssueNotes12MutationDataMapperClosure9(this));
        final M_9 m_9 = reader.readObject($responseFields[9], new BatchUpdateIssueNotes12MutationDataMapperClosure10(this));
        final M_10 m_10 = reader.readObject($responseFields[10], new BatchUpdateIssueNotes12MutationDataMapperClosure11(this));
        final M_11 m_11 = reader.readObject($responseFields[11], new BatchUpdateIssueNotes12MutationDataMapperClosure12(this));
        return new BatchUpdateIssueNotes12Mutation.Data(m_0, m_1, m_2, m_3, m_4, m_5, m_6, m_7, m_8, m_9, m_10, m_11);
      }
    }
  }

  /**
   * Result of the updateNote call aliased m_0: the GraphQL type name of the payload and the error
   * messages the server reported for that update. errors cannot be null here, so code that looks
   * for a failed update should check whether the list is empty.
   */
  public static class M_0 {
    /**
     * The Mapper reads these two fields by index: [0] is __typename as a string and [1] is errors
     * as a list. Both are flagged as not optional (false) and have no arguments and no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or errors with an exception that names the field. So every M_0,
     * whether built by the Mapper or by hand, has both fields set, and equals and hashCode depend
     * on that.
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
      // Returns the stored list itself, not a copy. It should not be modified, or the cached
      // toString and hashCode would no longer match it.
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      // Each call wraps this payload in a new marshaller object.
      return new BatchUpdateIssueNotes12MutationM0Closure(this);
    }

    @Override
    public String toString() {
      // Built on first use and then reused. For example, a payload with type name T and no errors
      // prints as "M_0{__typename=T, errors=[]}".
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_0) {
        BatchUpdateIssueNotes12Mutation.M_0 that = (BatchUpdateIssueNotes12Mutation.M_0) o;
        // No null checks are needed, because the constructor guarantees both fields are set. The
        // errors lists are compared element by element in order, so the same messages in a
        // different order are not equal.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data.hashCode, over two fields. For example, if the hash of __typename were
      // 5, h would go from 1 to 1000003 and then to 1000003 XOR 5 = 1000006. It would then be
      // multiplied by 1000003, wrapping on overflow, and XORed with errors.hashCode().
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
        // Reads __typename first and then the errors list, whose elements are read through a
        // reader object built from this mapper, and then constructs M_0. A null in either value
        // would be rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM0MapperClosure(this));
        return new M_0(__typename, errors);
      }
    }
  }

  /**
   * Result for alias m_1, from the update of id1 with body1. It has the same shape and rules as
   * M_0 but is a separate type, so an M_1 never equals an M_0 with the same contents.
   */
  public static class M_1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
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
      return new BatchUpdateIssueNotes12MutationM1Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_1) {
        BatchUpdateIssueNotes12Mutation.M_1 that = (BatchUpdateIssueNotes12Mutation.M_1) o;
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
        // Reads from M_1's own $responseFields, which match M_0's entries one for one.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

  /**
   * Result for alias m_2 (id2, body2). Data.Mapper reaches it through Data.$responseFields[2].
   */
  public static class M_2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * These checks keep __typename and errors non-null for M_2 as well, so Data.m_2 is either null
     * or fully populated.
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
      return new BatchUpdateIssueNotes12MutationM2Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_2) {
        BatchUpdateIssueNotes12Mutation.M_2 that = (BatchUpdateIssueNotes12Mutation.M_2) o;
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
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM2MapperClosure(this));
        return new M_2(__typename, errors);
      }
    }
  }

  /**
   * Result for slot 3. Like the other payloads, its toString and hashCode are computed on first
   * use and then reused.
   */
  public static class M_3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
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
      return new BatchUpdateIssueNotes12MutationM3Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_3) {
        BatchUpdateIssueNotes12Mutation.M_3 that = (BatchUpdateIssueNotes12Mutation.M_3) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The memoized hash stays correct only while the errors list is left unchanged.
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
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM3MapperClosure(this));
        return new M_3(__typename, errors);
      }
    }
  }

  /**
   * Result for alias m_4, sent with id4 and body4.
   */
  public static class M_4 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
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

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes12MutationM4Closure(this);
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
      // The instanceof target is M_4, so a payload from another slot never matches here, even with
      // equal contents.
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_4) {
        BatchUpdateIssueNotes12Mutation.M_4 that = (BatchUpdateIssueNotes12Mutation.M_4) o;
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
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM4MapperClosure(this));
        return new M_4(__typename, errors);
      }
    }
  }

  /**
   * Result for alias m_5, sent with id5 and body5.
   */
  public static class M_5 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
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
      return new BatchUpdateIssueNotes12MutationM5Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_5) {
        BatchUpdateIssueNotes12Mutation.M_5 that = (BatchUpdateIssueNotes12Mutation.M_5) o;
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
        // Type name first, because it is entry [0], and then the list through the slot-5 element
        // reader object.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM5MapperClosure(this));
        return new M_5(__typename, errors);
      }
    }
  }

  /**
   * Result for alias m_6, sent with id6 and body6.
   */
  public static class M_6 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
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
      // As in the other slots, each call wraps this payload in a new marshaller object of its own
      // type.
      return new BatchUpdateIssueNotes12MutationM6Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_6) {
        BatchUpdateIssueNotes12Mutation.M_6 that = (BatchUpdateIssueNotes12Mutation.M_6) o;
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
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM6MapperClosure(this));
        return new M_6(__typename, errors);
      }
    }
  }

  /**
   * Result for alias m_7, sent with id7 and body7.
   */
  public static class M_7 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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
      return new BatchUpdateIssueNotes12MutationM7Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // For example, a payload with type name T and two messages a and b prints as
        // "M_7{__typename=T, errors=[a, b]}".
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_7) {
        BatchUpdateIssueNotes12Mutation.M_7 that = (BatchUpdateIssueNotes12Mutation.M_7) o;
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
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM7MapperClosure(this));
        return new M_7(__typename, errors);
      }
    }
  }

  /**
   * Result for alias m_8, sent with id8 and body8.
   */
  public static class M_8 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final List<String> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required, so a response missing either one for m_8 cannot produce an M_8.
     */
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
      return new BatchUpdateIssueNotes12MutationM8Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_8) {
        BatchUpdateIssueNotes12Mutation.M_8 that = (BatchUpdateIssueNotes12Mutation.M_8) o;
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
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM8MapperClosure(this));
        return new M_8(__typename, errors);
      }
    }
  }

  /**
   * Result for alias m_9, sent with id9 and body9.
   */
  public static class M_9 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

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
      return this.__typename;
    }

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes12MutationM9Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_9) {
        BatchUpdateIssueNotes12Mutation.M_9 that = (BatchUpdateIssueNotes12Mutation.M_9) o;
        // The fields are compared directly, without null handling, which the constructor's checks
        // make possible.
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
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM9MapperClosure(this));
        return new M_9(__typename, errors);
      }
    }
  }

  /**
   * Result for alias m_10, sent with id10 and body10.
   */
  public static class M_10 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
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
      return new BatchUpdateIssueNotes12MutationM10Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_10) {
        BatchUpdateIssueNotes12Mutation.M_10 that = (BatchUpdateIssueNotes12Mutation.M_10) o;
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
        // Reads in entry order, [0] then [1], using M_10's own field table.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM10MapperClosure(this));
        return new M_10(__typename, errors);
      }
    }
  }

  /**
   * Last slot. Data.$responseFields[11] and the alias m_11 in QUERY_DOCUMENT both refer here. A
   * thirteenth slot would need a new payload type, a document alias, a pair of variables, a field
   * entry and a Mapper read, all kept at matching indexes.
   */
  public static class M_11 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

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
      return new BatchUpdateIssueNotes12MutationM11Closure(this);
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
      if (o instanceof BatchUpdateIssueNotes12Mutation.M_11) {
        BatchUpdateIssueNotes12Mutation.M_11 that = (BatchUpdateIssueNotes12Mutation.M_11) o;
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
        // Completes the last slot. Data.Mapper calls the readers in slot order, so this read runs
        // after slots 0 to 10.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes12MutationM11MapperClosure(this));
        return new M_11(__typename, errors);
      }
    }
  }
}
