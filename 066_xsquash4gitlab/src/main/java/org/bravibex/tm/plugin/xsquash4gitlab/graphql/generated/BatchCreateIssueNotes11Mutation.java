/*
 * Builds and parses one GraphQL mutation that creates eleven notes in a single request. Each note
 * is made by its own aliased createNote call, bound to its own pair of id and body variables.
 * Callers supply the eleven pairs through the constructor or through Builder, and both paths
 * reject a null before any Variables object exists. The Apollo runtime composes the request body
 * from QUERY_DOCUMENT and Variables. It parses the reply by giving a ResponseReader to
 * Data.Mapper, which reads each alias m_0 to m_10 into its M_k object and that object's note into
 * the matching Note type. The positional $responseFields arrays tie every mapper read to a
 * declared field, so their order must stay in step with the mappers.
 */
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
 * Data fills both the data and the wrapped-data type parameters, which is why wrapData can return
 * its argument unchanged; Variables carries the twenty-two input values.
 */
public final class BatchCreateIssueNotes11Mutation implements Mutation<BatchCreateIssueNotes11Mutation.Data, BatchCreateIssueNotes11Mutation.Data, BatchCreateIssueNotes11Mutation.Variables> {
  /**
   * Returned unchanged by operationId(); the Apollo runtime can use it to name this operation when
   * a request is composed with autoPersistQueries set, instead of relying only on the query text.
   */
  public static final String OPERATION_ID = "7e72fc352aab111f64beef814e38285763705f02eb5e99259b10d90b7765f62e";

  /**
   * Minified once, when the class is loaded. GraphQL allows a field to appear more than once with
   * different arguments only under distinct aliases, hence m_0 to m_10 for the eleven createNote
   * calls. Each variable is declared non-null (NoteableID! and String!). Each selection asks for
   * __typename, errors and note { __typename id url }, which are exactly the fields the
   * $responseFields arrays below describe. The variable names must match the valueMap keys without
   * the leading dollar sign.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchCreateIssueNotes11($id0: NoteableID!, $body0: String!, $id1: NoteableID!, $body1: String!, $id2: NoteableID!, $body2: String!, $id3: NoteableID!, $body3: String!, $id4: NoteableID!, $body4: String!, $id5: NoteableID!, $body5: String!, $id6: NoteableID!, $body6: String!, $id7: NoteableID!, $body7: String!, $id8: NoteableID!, $body8: String!, $id9: NoteableID!, $body9: String!, $id10: NoteableID!, $body10: String!) {\n"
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
      + "}"
  );

  /**
   * Shared by all instances; the name it returns matches the operation name written at the start
   * of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchCreateIssueNotes11";
    }
  };

  /**
   * Assigned once, at the end of the constructor, after all twenty-two null checks have passed, so
   * it is never null on a constructed mutation.
   */
  private final BatchCreateIssueNotes11Mutation.Variables variables;

  /**
   * The id parameters are typed Object because the NoteableID scalar has no Java type in this
   * file; they are stored as given. The bodies are plain strings. Pair k (idk, bodyk) becomes the
   * input of alias m_k, so argument order decides which note lands on which target.
   */
  public BatchCreateIssueNotes11Mutation(@NotNull Object id0, @NotNull String body0,
      @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2,
      @NotNull Object id3, @NotNull String body3, @NotNull Object id4, @NotNull String body4,
      @NotNull Object id5, @NotNull String body5, @NotNull Object id6, @NotNull String body6,
      @NotNull Object id7, @NotNull String body7, @NotNull Object id8, @NotNull String body8,
      @NotNull Object id9, @NotNull String body9, @NotNull Object id10,
      @NotNull String body10) {
    // The checks run in parameter order and stop at the first null. For example, if id2 and body7
    // are both null, the failure names "id2 == null" and body7 is never examined.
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
    // Built only after every check has passed, so a failed check leaves no half-filled Variables
    // behind.
    variables = new BatchCreateIssueNotes11Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10);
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
   * Identity, because the raw and wrapped data types are the same Data class; no conversion
   * happens here.
   */
  @Override
  public BatchCreateIssueNotes11Mutation.Data wrapData(BatchCreateIssueNotes11Mutation.Data data) {
    return data;
  }

  @Override
  public BatchCreateIssueNotes11Mutation.Variables variables() {
    // Returns the single Variables instance made in the constructor, so repeated calls observe the
    // same values and the same valueMap.
    return variables;
  }

  @Override
  public ResponseFieldMapper<BatchCreateIssueNotes11Mutation.Data> responseFieldMapper() {
    // Each call creates a new Data.Mapper, which in turn creates its own eleven M_k mappers; no
    // mapper state is shared between calls.
    return new BatchCreateIssueNotes11Mutation.Data.Mapper();
  }

  /**
   * Builder's constructor is package-private, so code outside this package obtains a Builder only
   * through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands this operation and the given adapters to SimpleOperationResponseParser; the Data inside
   * the returned Response comes from the mapper this operation supplies.
   */
  @Override
  public @NotNull Response<BatchCreateIssueNotes11Mutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<BatchCreateIssueNotes11Mutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the ByteString can be read through the
    // BufferedSource overload; the ByteString itself is left as it was.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<BatchCreateIssueNotes11Mutation.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT; callers whose custom id scalars need a specific adapter
    // must use the two-argument overload instead.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<BatchCreateIssueNotes11Mutation.Data> parse(@NotNull final ByteString byteString) throws IOException {
    // Chains through the ByteString overload above, which wraps the bytes and then reaches the
    // source-based parse.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments false and true mean no automatic persisted-query handling and the full query
    // text included, with the caller's adapters used for the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    // Same flags as the overload above but with ScalarTypeAdapters.DEFAULT, so both produce the
    // same body when the default adapters suffice.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged; for example, autoPersistQueries true with
    // withQueryDocument false composes a body without the query text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable and chainable. Every field starts as null, and no setter checks its argument, so a
   * missing or null value is only reported by build(). The same Builder can call build()
   * repeatedly; each call returns a new mutation from the values held at that moment.
   */
  public static final class Builder {
    /**
     * Holds null until id0(...) is called, despite the annotation; build() is where that gets
     * enforced.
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

    /**
     * Package-private so that instances are created through
     * BatchCreateIssueNotes11Mutation.builder().
     */
    Builder() {
    }

    /**
     * Stores the value as given and returns this for chaining; calling it twice keeps only the
     * last value.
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

    /**
     * The last id setter; like all the others, it accepts null without complaint and leaves the
     * check to build().
     */
    public Builder id10(@NotNull Object id10) {
      this.id10 = id10;
      return this;
    }

    public Builder body10(@NotNull String body10) {
      this.body10 = body10;
      return this;
    }

    /**
     * Checks all twenty-two values, then calls the public constructor, which checks them again;
     * the outcome is the same either way, but a failure here names the first unset value.
     */
    public BatchCreateIssueNotes11Mutation build() {
      // Order is id0, body0, id1, body1 and so on; if only body3 was never set, the message is
      // "body3 == null".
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
      // Arguments go in the constructor's interleaved order (id then body for each index), which
      // ties pair k to alias m_k.
      return new BatchCreateIssueNotes11Mutation(id0, body0, id1, body1, id2, body2, id3, body3, id4, body4, id5, body5, id6, body6, id7, body7, id8, body8, id9, body9, id10, body10);
    }
  }

  /**
   * Immutable after construction. Each value is held twice: in its own field for the typed
   * accessors, and in valueMap for the runtime, which looks variables up by name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Package-private and final; read through id0() or directly by code in this package.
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

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() yields id0, body0, id1, body1 up to
     * body10. Being transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Performs no null checks of its own; the mutation constructor is its only caller here and has
     * already rejected nulls.
     */
    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1,
        @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3,
        @NotNull String body3, @NotNull Object id4, @NotNull String body4, @NotNull Object id5,
        @NotNull String body5, @NotNull Object id6, @NotNull String body6, @NotNull Object id7,
        @NotNull String body7, @NotNull Object id8, @NotNull String body8, @NotNull Object id9,
        @NotNull String body9, @NotNull Object id10, @NotNull String body10) {
      // Plain field copies; the objects passed in are stored by reference.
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
      // Keys must equal the variable names declared in QUERY_DOCUMENT without the dollar sign; a
      // mismatched key would leave that variable without a value in the request.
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
    }

    /**
     * Returns the id exactly as passed to the constructor, with its runtime type unchanged from
     * Object.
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

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the same map rather than a copy; attempts to change it throw
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call makes a new marshaller object bound to this Variables instance.
      return new BatchCreateIssueNotes11MutationVariablesClosure(this);
    }
  }

  /**
   * mutation BatchCreateIssueNotes11($id0: NoteableID!, $body0: String!, $id1: NoteableID!, $body1: String!, $id2: NoteableID!, $body2: String!, $id3: NoteableID!, $body3: String!, $id4: NoteableID!, $body4: String!, $id5: NoteableID!, $body5: String!, $id6: NoteableID!, $body6: String!, $id7: NoteableID!, $body7: String!, $id8: NoteableID!, $body8: String!, $id9: NoteableID!, $body9: String!, $id10: NoteableID!, $body10: String!) {
   *   m_0: createNote(input: {noteableId: $id0, body: $body0}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   *   m_1: createNote(input: {noteableId: $id1, body: $body1}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   *   m_2: createNote(input: {noteableId: $id2, body: $body2}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   *   m_3: createNote(input: {noteableId: $id3, body: $body3}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   *   m_4: createNote(input: {noteableId: $id4, body: $body4}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   *   m_5: createNote(input: {noteableId: $id5, body: $body5}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   *   m_6: createNote(input: {noteableId: $id6, body: $body6}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   *   m_7: createNote(input: {noteableId: $id7, body: $body7}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   *   m_8: createNote(input: {noteableId: $id8, body: $body8}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   *   m_9: createNote(input: {noteableId: $id9, body: $body9}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   *   m_10: createNote(input: {noteableId: $id10, body: $body10}) {
   *     __typename
   *     errors
   *     note {
   *       __typename
   *       id
   *       url
   *     }
   *   }
   * }
   */
  public static class Data implements Operation.Data {
    /**
     * One entry per alias, in alias order: index k has response name m_k and field name
     * createNote. Its arguments map records input.noteableId and input.body as references, through
     * kind "Variable", to the variables idk and bodyk rather than as literal values. The fourth
     * argument, true, marks each result as optional, so a null object is allowed. Mapper.map reads
     * these entries by index, so reordering the array would feed one alias's data into another's
     * field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("m_0", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id0")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body0")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_1", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id1")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body1")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_2", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id2")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body2")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_3", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id3")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body3")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_4", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id4")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body4")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_5", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id5")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body5")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_6", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id6")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body6")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_7", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id7")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body7")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_8", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id8")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body8")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_9", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id9")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body9")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("m_10", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("noteableId", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "id10")
          .build())
          .put("body", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "body10")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for alias m_0; the other ten aliases follow the same
     * rule.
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

    /**
     * The last of eleven nullable results; since the constructor checks none of them, any
     * combination of nulls is a valid Data.
     */
    final @Nullable M_10 m_10;

    /**
     * Caches the text built by toString(); stays null until the first call.
     */
    private transient volatile String $toString;

    /**
     * Holds the memoized hash; it is read only after $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can legitimately be 0, so $hashCode == 0
     * cannot serve as the "not yet computed" marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores all eleven values without checks; null means that alias came back null.
     */
    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2, @Nullable M_3 m_3,
        @Nullable M_4 m_4, @Nullable M_5 m_5, @Nullable M_6 m_6, @Nullable M_7 m_7,
        @Nullable M_8 m_8, @Nullable M_9 m_9, @Nullable M_10 m_10) {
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

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Each call returns a new marshaller object bound to this Data.
      return new BatchCreateIssueNotes11MutationDataClosure(this);
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterward; the eleven fields are final, so the same
      // references appear on every later call.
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
          + "m_10=" + m_10
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also filters out null, so equals(null) returns false.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Each nullable field is compared null-aware: two nulls match, and a null never matches a
        // non-null. The && chain stops at the first differing alias.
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
         && ((this.m_10 == null) ? (that.m_10 == null) : this.m_10.equals(that.m_10));
      }
      // Anything that is not a Data, including an M_k or a Note, is never equal.
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call only; later calls return the stored value.
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003, then XORs in one field's hash, with 0 for a null field,
        // wrapping on int overflow. For example, if m_0's hash is 5: 1 * 1000003 = 1000003;
        // 1000003 ^ 5 = 1000006; the next multiply gives 1000009000018, which wraps to -718379950
        // before m_1 is XORed in.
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
        // The value is stored before the flag is set, and both are volatile, so a thread that sees
        // the flag as true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the top-level response object into Data by reading the eleven aliases in array order.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per alias, each created when this Mapper is created; a Mapper is
       * therefore tied to the eleven M_k types, not shared across operations.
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

      /**
       * The last of the child mappers; its index, 10, matches both $responseFields[10] and alias
       * m_10.
       */
      final M_10.Mapper m_10FieldMapper = new M_10.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each readObject call pairs the entry at index k with a closure built from this mapper; a
        // null object in the response yields a null M_k here.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchCreateIssueNotes11MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchCreateIssueNotes11MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchCreateIssueNotes11MutationDataMapperClosure4(this));
        final M_4 m_4 = reader.readObject($responseFields[4], new BatchCreateIssueNotes11MutationDataMapperClosure5(this));
        final M_5 m_5 = reader.readObject($responseFields[5], new BatchCreateIssueNotes11MutationDataMapperClosure6(this));
        final M_6 m_6 = reader.readObject($responseFields[6], new BatchCreateIssueNotes11MutationDataMapperClosure7(this));
        final M_7 m_7 = reader.readObject($responseFields[7], new BatchCreateIssueNotes11MutationDataMapperClosure8(this));
        final M_8 m_8 = reader.readObject($responseFields[8], new BatchCreateIssueNotes11MutationDataMapperClosure9(this));
        final M_9 m_9 = reader.readObject($responseFields[9], new BatchCreateIssueNotes11MutationDataMapperClosure10(this));
        // The last read; it must use index 10, since m_10 is the eleventh entry in
        // $responseFields.
        final M_10 m_10 = reader.readObject($responseFields[10], new BatchCreateIssueNotes11MutationDataMapperClosure11(this));
        // Argument order is m_0 to m_10, the same as the Data constructor's parameters; a missing
        // alias simply passes null.
        return new Data(m_0, m_1, m_2, m_3, m_4, m_5, m_6, m_7, m_8, m_9, m_10);
      }
    }
  }

  /**
   * The result of alias m_0, meaning the first note in the batch. It holds the type name, the
   * error list and the created note, and the same shape repeats for M_1 through M_10.
   */
  public static class M_0 {
    /**
     * Index 0 is the non-optional __typename string, index 1 the non-optional errors list, and
     * index 2 the optional note object. Mapper.map relies on these exact positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null, because the constructor rejects null with "__typename == null".
     */
    final @NotNull String __typename;

    /**
     * Never null, but it may be empty. The list is stored by reference, not copied.
     */
    final @NotNull List<String> errors;

    /**
     * May be null, for instance when the response gives no note object for this alias.
     */
    final @Nullable Note note;

    /**
     * Same caching scheme as Data: built once on the first toString call.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or a null errors list by throwing with the matching message. A
     * null note is accepted.
     */
    public M_0(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      // No check here, because the note field is declared optional in $responseFields.
      this.note = note;
    }

    /**
     * Returns the type name exactly as read from the response.
     */
    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note note() {
      return this.note;
    }

    /**
     * Each call makes a new marshaller object bound to this M_0.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM0Closure(this);
    }

    @Override
    public String toString() {
      // Prints the errors list through its own toString, and prints a null note as "null".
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
      // An M_1 with identical contents is still not equal, because only M_0 instances pass this
      // test.
      if (o instanceof M_0) {
        M_0 that = (M_0) o;
        // __typename and errors are compared directly, since the constructor guarantees they are
        // non-null; only note needs the null-aware form.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-XOR scheme as Data, over three fields; a null note
      // contributes 0.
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
     * Builds an M_0 from the reader positioned on alias m_0's object.
     */
    public static final class Mapper implements ResponseFieldMapper<M_0> {
      /**
       * The Note mapper for the nested object; it is made once per M_0.Mapper.
       */
      final Note.Mapper noteFieldMapper = new Note.Mapper();

      @Override
      public M_0 map(ResponseReader reader) {
        // A null here makes the M_0 constructor throw "__typename == null".
        final String __typename = reader.readString($responseFields[0]);
        // The list is read through a closure given this mapper; if the result is null,
        // construction fails with "errors == null".
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM0MapperClosure(this));
        // Reads index 2; a missing or null note object gives null, which the constructor accepts.
        final Note note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM0MapperClosure2(this));
        // Arguments follow the constructor's order: type name, errors, note.
        return new M_0(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note {
    /**
     * Index 0 is the non-optional __typename, index 1 the non-optional id declared as the custom
     * scalar CustomType.NOTEID, and index 2 the optional url. The mapper casts index 1 to
     * CustomTypeField, so that entry must stay the forCustomType one.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Checked non-null in the constructor.
     */
    final @NotNull String __typename;

    /**
     * Typed Object because the custom scalar is decoded through ScalarTypeAdapters; its runtime
     * class depends on the adapter in use.
     */
    final @NotNull Object id;

    /**
     * Optional in the schema entries, so it may be null.
     */
    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null __typename or id; a null url is stored as is.
     */
    public Note(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // Left unchecked to match the optional url entry at index 2.
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    /**
     * Each call makes a new marshaller object bound to this Note.
     */
    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNoteClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints the id through its own toString, whatever class the scalar adapter produced.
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
      // Only Note instances qualify; a Note1 with identical fields is not equal.
      if (o instanceof Note) {
        Note that = (Note) o;
        // id equality defers to the equals of whatever class the adapter produced for the scalar.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null url, the last XOR adds 0, so the result is just the product after the id
        // step: ((1000003 ^ typeHash) * 1000003 ^ idHash) * 1000003, wrapped to int.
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

    /**
     * Holds no state, so one instance can map any number of note objects.
     */
    public static final class Mapper implements ResponseFieldMapper<Note> {
      @Override
      public Note map(ResponseReader reader) {
        // A null type name fails in the constructor with "__typename == null".
        final String __typename = reader.readString($responseFields[0]);
        // The cast is valid only because index 1 was built with forCustomType; the adapter chosen
        // for CustomType.NOTEID decides the returned object.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // url is optional, so null passes straight through.
        final String url = reader.readString($responseFields[2]);
        // Arguments go in the constructor's order: type name, id, url.
        return new Note(__typename, id, url);
      }
    }
  }

  /**
   * The result of alias m_1, the second note in the batch; its structure and checks match M_0, and
   * only the nested note type differs (Note1).
   */
  public static class M_1 {
    /**
     * Same three positions as M_0: __typename, errors, then the optional note, which this class's
     * Mapper reads at indexes 0, 1 and 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    /**
     * Typed as Note1, a separate class from Note, even though both are read from the same kind of
     * note object.
     */
    final @Nullable Note1 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null type name or errors list fails here; a null note1 is stored.
     */
    public M_1(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note1 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note1 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM1Closure(this);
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
        // Only M_1 instances reach this comparison; the note is compared null-aware.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once; a hash of 0 is still treated as memoized, because the separate flag records
      // it.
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
     * Maps alias m_1's object into M_1.
     */
    public static final class Mapper implements ResponseFieldMapper<M_1> {
      final Note1.Mapper note1FieldMapper = new Note1.Mapper();

      @Override
      public M_1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The errors list for the second note, read through a closure given this mapper.
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM1MapperClosure(this));
        // Reads index 2; a null nested object yields a null note.
        final Note1 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM1MapperClosure2(this));
        return new M_1(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note1 {
    /**
     * The note created by alias m_1. Its fields and indexes mirror Note: the non-optional
     * __typename, the non-optional NOTEID custom id at index 1, and the optional url.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Its runtime class depends on the adapter registered for CustomType.NOTEID.
     */
    final @NotNull Object id;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name or id; url may be null.
     */
    public Note1(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNote1Closure(this);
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
      // A Note or Note2 with the same values is never equal to a Note1.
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
      // Same three-step hash as Note: type name, then id, then url, with 0 when url is null.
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

    /**
     * Stateless mapper for the nested note of alias m_1.
     */
    public static final class Mapper implements ResponseFieldMapper<Note1> {
      @Override
      public Note1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Depends on index 1 being the custom-type entry for the cast to succeed.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note1(__typename, id, url);
      }
    }
  }

  /**
   * The result of alias m_2, the third note in the batch, mapped by its own Mapper; its nested
   * note type is Note2.
   */
  public static class M_2 {
    /**
     * Same positional layout as M_0; the Mapper below indexes it directly.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    final @Nullable Note2 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null __typename or errors list, so a mapped M_2 always has both.
     */
    public M_2(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note2 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note2 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM2Closure(this);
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
        // An empty errors list equals only another empty list.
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
     * Maps alias m_2's object into M_2.
     */
    public static final class Mapper implements ResponseFieldMapper<M_2> {
      final Note2.Mapper note2FieldMapper = new Note2.Mapper();

      @Override
      public M_2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM2MapperClosure(this));
        // A null or missing note gives a null note2.
        final Note2 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM2MapperClosure2(this));
        return new M_2(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note2 {
    /**
     * The note created by alias m_2, built from the same three fields as Note: __typename, the
     * custom id and url.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Object id;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name or id; url stays optional.
     */
    public Note2(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNote2Closure(this);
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
        // Only Note2 instances qualify, compared on type name, id and url, with a null url
        // matching only null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Calculated lazily and stored; the flag lets a genuine 0 result avoid recomputation.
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

    /**
     * Stateless mapper for alias m_2's note.
     */
    public static final class Mapper implements ResponseFieldMapper<Note2> {
      @Override
      public Note2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Decoded through the adapter for CustomType.NOTEID, then cast-dependent on index 1 being
        // a custom-type field.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note2(__typename, id, url);
      }
    }
  }

  /**
   * The result of alias m_3, the fourth note in the batch; its nested note type is Note3.
   */
  public static class M_3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    final @Nullable Note3 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same null rules as M_0: the type name and errors are required, the note is optional.
     */
    public M_3(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note3 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note3 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM3Closure(this);
    }

    @Override
    public String toString() {
      // The string is built once and cached, so later calls return the same instance.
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
      // Only M_3 instances pass this test.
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
     * Maps alias m_3's object into M_3.
     */
    public static final class Mapper implements ResponseFieldMapper<M_3> {
      final Note3.Mapper note3FieldMapper = new Note3.Mapper();

      @Override
      public M_3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Errors for the fourth note; a null list makes the constructor throw "errors == null".
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM3MapperClosure(this));
        final Note3 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM3MapperClosure2(this));
        return new M_3(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note3 {
    /**
     * The note created by alias m_3, with the same layout as Note.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Object id;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null type name or id; url may be null.
     */
    public Note3(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNote3Closure(this);
    }

    @Override
    public String toString() {
      // Prints null url values as "null".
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
        // id is compared with its own equals, never null-checked, since the constructor rejects a
        // null id.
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

    /**
     * Stateless mapper for alias m_3's note.
     */
    public static final class Mapper implements ResponseFieldMapper<Note3> {
      @Override
      public Note3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note3(__typename, id, url);
      }
    }
  }

  /**
   * The result of alias m_4, the fifth note in the batch; its nested note type is Note4.
   */
  public static class M_4 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    final @Nullable Note4 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The type name and errors must be non-null; the note may be null.
     */
    public M_4(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note4 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note4 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM4Closure(this);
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
        // Errors are compared with List.equals, so both order and content matter.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as the other result types; a null note contributes 0.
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
     * Maps alias m_4's object into M_4.
     */
    public static final class Mapper implements ResponseFieldMapper<M_4> {
      final Note4.Mapper note4FieldMapper = new Note4.Mapper();

      @Override
      public M_4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM4MapperClosure(this));
        // Reads index 2; absent data gives a null note.
        final Note4 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM4MapperClosure2(this));
        return new M_4(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note4 {
    /**
     * The note created by alias m_4, with the same three positional entries as Note.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Object id;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name or id; url is stored even when null.
     */
    public Note4(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNote4Closure(this);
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
        // Only Note4 instances compare equal here.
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

    /**
     * Stateless mapper for alias m_4's note.
     */
    public static final class Mapper implements ResponseFieldMapper<Note4> {
      @Override
      public Note4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id comes back as whatever the NOTEID adapter returns, typed as Object.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note4(__typename, id, url);
      }
    }
  }

  /**
   * The result of alias m_5, the sixth note in the batch; its nested note type is Note5.
   */
  public static class M_5 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    final @Nullable Note5 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same null rules as the other result types: the type name and errors are required.
     */
    public M_5(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note5 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note5 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM5Closure(this);
    }

    @Override
    public String toString() {
      // Built once, then reused on every later call.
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
      // Hash over three fields in order; the flag is set only after the value is stored.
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
     * Maps alias m_5's object into M_5.
     */
    public static final class Mapper implements ResponseFieldMapper<M_5> {
      final Note5.Mapper note5FieldMapper = new Note5.Mapper();

      @Override
      public M_5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM5MapperClosure(this));
        // A null note object gives a null note5 without error.
        final Note5 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM5MapperClosure2(this));
        return new M_5(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note5 {
    /**
     * The note created by alias m_5, with the same field layout as Note.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Object id;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name or id.
     */
    public Note5(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNote5Closure(this);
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
        // Only Note5 instances qualify; url is compared null-aware.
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

    /**
     * Stateless mapper for alias m_5's note.
     */
    public static final class Mapper implements ResponseFieldMapper<Note5> {
      @Override
      public Note5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Optional url; null passes through to the constructor unchanged.
        final String url = reader.readString($responseFields[2]);
        return new Note5(__typename, id, url);
      }
    }
  }

  /**
   * The result of alias m_6, the seventh note in the batch; its nested note type is Note6.
   */
  public static class M_6 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    final @Nullable Note6 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws with a message naming whichever of __typename or errors is null, checking __typename
     * first.
     */
    public M_6(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note6 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note6 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM6Closure(this);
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
        // Only M_6 instances are compared; each field is checked in order and the chain stops at
        // the first difference.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once per instance, then reused.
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
     * Maps alias m_6's object into M_6.
     */
    public static final class Mapper implements ResponseFieldMapper<M_6> {
      final Note6.Mapper note6FieldMapper = new Note6.Mapper();

      @Override
      public M_6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Errors for the seventh note, read through a closure given this mapper.
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM6MapperClosure(this));
        final Note6 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM6MapperClosure2(this));
        return new M_6(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note6 {
    /**
     * The note created by alias m_6, with the same layout as Note.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Object id;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null type name or id throws; url may be null.
     */
    public Note6(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNote6Closure(this);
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
        // Note6 only; no other note class compares equal even with identical values.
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

    /**
     * Stateless mapper for alias m_6's note.
     */
    public static final class Mapper implements ResponseFieldMapper<Note6> {
      @Override
      public Note6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Depends on index 1 staying the CustomTypeField entry for the cast to hold.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note6(__typename, id, url);
      }
    }
  }

  /**
   * The result of alias m_7, the eighth note in the batch; its nested note type is Note7.
   */
  public static class M_7 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    final @Nullable Note7 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The type name and errors are required, while the note may be null.
     */
    public M_7(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note7 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note7 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM7Closure(this);
    }

    @Override
    public String toString() {
      // The cached text lists the type name, the errors and the note in that order.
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
        // Only M_7 instances reach the field comparison.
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
     * Maps alias m_7's object into M_7.
     */
    public static final class Mapper implements ResponseFieldMapper<M_7> {
      final Note7.Mapper note7FieldMapper = new Note7.Mapper();

      @Override
      public M_7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM7MapperClosure(this));
        // A null nested object yields a null note7.
        final Note7 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM7MapperClosure2(this));
        return new M_7(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note7 {
    /**
     * The note created by alias m_7, with the same three entries as Note.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Object id;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name or id; url stays optional.
     */
    public Note7(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNote7Closure(this);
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
        // Only Note7 instances can be equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same three-step hash as Note; a null url adds 0.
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

    /**
     * Stateless mapper for alias m_7's note.
     */
    public static final class Mapper implements ResponseFieldMapper<Note7> {
      @Override
      public Note7 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note7(__typename, id, url);
      }
    }
  }

  /**
   * The result of alias m_8, the ninth note in the batch; its nested note type is Note8.
   */
  public static class M_8 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    final @Nullable Note8 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Type name and errors are checked non-null; note is not checked.
     */
    public M_8(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note8 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note8 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM8Closure(this);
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
        // Only M_8 instances are compared.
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
     * Maps alias m_8's object into M_8.
     */
    public static final class Mapper implements ResponseFieldMapper<M_8> {
      final Note8.Mapper note8FieldMapper = new Note8.Mapper();

      @Override
      public M_8 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Errors for the ninth note; a null result fails in the constructor.
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM8MapperClosure(this));
        final Note8 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM8MapperClosure2(this));
        return new M_8(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note8 {
    /**
     * The note created by alias m_8, with the same layout as Note.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Object id;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null type name or id throws; url may be null.
     */
    public Note8(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNote8Closure(this);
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
        // Only Note8 instances can match, compared on type name, id and url.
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

    /**
     * Stateless mapper for alias m_8's note.
     */
    public static final class Mapper implements ResponseFieldMapper<Note8> {
      @Override
      public Note8 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The url is read as an optional string; null is kept.
        final String url = reader.readString($responseFields[2]);
        return new Note8(__typename, id, url);
      }
    }
  }

  /**
   * The result of alias m_9, the tenth note in the batch; its nested note type is Note9.
   */
  public static class M_9 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    final @Nullable Note9 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same checks as M_0: a null type name or errors list throws.
     */
    public M_9(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note9 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note9 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM9Closure(this);
    }

    @Override
    public String toString() {
      // Built once and cached in $toString.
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
        // Only M_9 instances pass, with note compared null-aware.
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
     * Maps alias m_9's object into M_9.
     */
    public static final class Mapper implements ResponseFieldMapper<M_9> {
      final Note9.Mapper note9FieldMapper = new Note9.Mapper();

      @Override
      public M_9 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM9MapperClosure(this));
        // Reads index 2; a null object gives a null note9.
        final Note9 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM9MapperClosure2(this));
        return new M_9(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note9 {
    /**
     * The note created by alias m_9, with the same layout as Note.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Object id;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name or id.
     */
    public Note9(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNote9Closure(this);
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
        // Only Note9 instances are compared; the id uses its own equals.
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

    /**
     * Stateless mapper for alias m_9's note.
     */
    public static final class Mapper implements ResponseFieldMapper<Note9> {
      @Override
      public Note9 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Requires index 1 to be the custom-type entry, or the cast fails with ClassCastException.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note9(__typename, id, url);
      }
    }
  }

  /**
   * The result of alias m_10, the eleventh and last note in the batch; its nested note type is
   * Note10.
   */
  public static class M_10 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    final @Nullable Note10 note;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null type name or errors list throws; a null note10 is accepted.
     */
    public M_10(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note10 note) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = Utils.checkNotNull(errors, "errors == null");
      this.note = note;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Possible problems with your mutation.
     */
    public @NotNull List<String> errors() {
      return this.errors;
    }

    /**
     * Information about the note created.
     */
    public @Nullable Note10 note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationM10Closure(this);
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
        // Only M_10 instances are compared.
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once; the value is stored before the flag is set.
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
     * Maps alias m_10's object into M_10.
     */
    public static final class Mapper implements ResponseFieldMapper<M_10> {
      final Note10.Mapper note10FieldMapper = new Note10.Mapper();

      @Override
      public M_10 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes11MutationM10MapperClosure(this));
        // Reads the optional note at index 2; null gives a null note10.
        final Note10 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes11MutationM10MapperClosure2(this));
        // Arguments go in the constructor's order: type name, errors, note.
        return new M_10(__typename, errors, note);
      }
    }
  }

  /**
   * Information about the note created.
   */
  public static class Note10 {
    /**
     * The note created by alias m_10, with the same three entries as Note: __typename, the NOTEID
     * custom id and the optional url.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.NOTEID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Object id;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name or id; url may be null.
     */
    public Note10(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the note.
     */
    public @NotNull Object id() {
      return this.id;
    }

    /**
     * The URL of the note.
     */
    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes11MutationNote10Closure(this);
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
        // Only Note10 instances qualify; a null url matches only another null url.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-XOR steps as every other type here, with 0 for a null url.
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

    /**
     * Stateless mapper for alias m_10's note.
     */
    public static final class Mapper implements ResponseFieldMapper<Note10> {
      @Override
      public Note10 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast is valid because index 1 was made with forCustomType for CustomType.NOTEID.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // Arguments go in the constructor's order: type name, id, url.
        return new Note10(__typename, id, url);
      }
    }
  }
}
