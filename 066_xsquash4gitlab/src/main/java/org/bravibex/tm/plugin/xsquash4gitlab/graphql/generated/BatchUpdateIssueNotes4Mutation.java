/*
 * Builds and decodes one GraphQL request that rewrites the bodies of four notes at once through
 * four aliased updateNote calls, m_0 to m_3. Callers supply four id/body pairs, either to the
 * constructor or through Builder; both paths reject nulls and store the pairs in Variables, whose
 * insertion-ordered map feeds request composition. Requests are built by composeRequestBody, which
 * by default includes QUERY_DOCUMENT. Responses are decoded by the parse overloads, which all end
 * in SimpleOperationResponseParser. Data.Mapper then reads the four aliases in order and hands
 * each to its M_n mapper, which reads __typename and the errors list.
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
 * Uses Data as both the raw and the wrapped result type; the only per-instance state is the
 * Variables object built at construction.
 */
public final class BatchUpdateIssueNotes4Mutation implements Mutation<BatchUpdateIssueNotes4Mutation.Data, BatchUpdateIssueNotes4Mutation.Data, BatchUpdateIssueNotes4Mutation.Variables> {
  /**
   * Fixed identifier handed out by operationId() for request composition; it is a constant and is
   * not computed from QUERY_DOCUMENT at runtime.
   */
  public static final String OPERATION_ID = "59a22aa63dde2b0e5b6e56d3a9057586e9d8341bb143e7e52b46956f51f83e38";

  /**
   * Minified once when the class loads. The variable names $id0 to $body3 must match the keys put
   * into Variables.valueMap, and the aliases m_0 to m_3 must match the response names in
   * Data.$responseFields, or variables go unbound and the parsed result lacks the expected fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchUpdateIssueNotes4($id0: NoteID!, $body0: String!, $id1: NoteID!, $body1: String!, $id2: NoteID!, $body2: String!, $id3: NoteID!, $body3: String!) {\n"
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
        + "}");

  /**
   * Single shared instance; its name repeats the operation name declared at the start of
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchUpdateIssueNotes4";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * object.
   */
  private final BatchUpdateIssueNotes4Mutation.Variables variables;

  /**
   * NoteID values are held as plain Object and passed on untouched, so their wire form is left to
   * the variables marshaller; each body is a String.
   */
  public BatchUpdateIssueNotes4Mutation(@NotNull Object id0, @NotNull String body0,
      @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2,
      @NotNull Object id3, @NotNull String body3) {
    // Checks run in argument order, so with several nulls the exception message names the first
    // one, for example id1 == null before body2 == null.
    Utils.checkNotNull(id0, "id0 == null");
    Utils.checkNotNull(body0, "body0 == null");
    Utils.checkNotNull(id1, "id1 == null");
    Utils.checkNotNull(body1, "body1 == null");
    Utils.checkNotNull(id2, "id2 == null");
    Utils.checkNotNull(body2, "body2 == null");
    Utils.checkNotNull(id3, "id3 == null");
    Utils.checkNotNull(body3, "body3 == null");
    // Reached only after all eight checks pass, so the Variables built here holds no null.
    variables = new BatchUpdateIssueNotes4Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3);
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
   * Data is both the raw and the wrapped type in the Mutation signature, so the value passes
   * through unchanged.
   */
  @Override
  public BatchUpdateIssueNotes4Mutation.Data wrapData(BatchUpdateIssueNotes4Mutation.Data data) {
    return data;
  }

  @Override
  public BatchUpdateIssueNotes4Mutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BatchUpdateIssueNotes4Mutation.Data> responseFieldMapper() {
    // A fresh Data.Mapper per call, and each one creates its own four M_n mappers in turn.
    return new BatchUpdateIssueNotes4Mutation.Data.Mapper();
  }

  public static Builder builder() {
    // Alternative to the eight-argument constructor; its setters may be called in any order before
    // build().
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public Response<BatchUpdateIssueNotes4Mutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Main parse path; every other parse overload ends here, and this operation is passed along
    // with the source and the adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<BatchUpdateIssueNotes4Mutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, so the stream overload
    // above does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<BatchUpdateIssueNotes4Mutation.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller registers no custom scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<BatchUpdateIssueNotes4Mutation.Data> parse(
      @NotNull final ByteString byteString) throws IOException {
    // Chains ByteString to Buffer to stream parse, with the default adapters.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Same flags as the no-argument overload: autoPersistQueries false and withQueryDocument true,
    // so the full query text travels in the request.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets callers choose both flags; note the order, autoPersistQueries first, then
    // withQueryDocument.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Mutable collector for the eight values. Nothing is checked until build(), and each build()
   * creates a new mutation from the current values, so one Builder can produce several mutations.
   */
  public static final class Builder {
    /**
     * Starts null despite the annotation; if it is left unset, build() throws.
     */
    private @NotNull Object id0;

    private @NotNull String body0;

    private @NotNull Object id1;

    private @NotNull String body1;

    private @NotNull Object id2;

    private @NotNull String body2;

    private @NotNull Object id3;

    private @NotNull String body3;

    /**
     * Package-private, so code outside this package gets a Builder through builder().
     */
    Builder() {
    }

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

    /**
     * Validates before delegating, so a missing value fails here with the same message the
     * constructor would give; the constructor then checks the same values again.
     */
    public BatchUpdateIssueNotes4Mutation build() {
      Utils.checkNotNull(id0, "id0 == null");
      Utils.checkNotNull(body0, "body0 == null");
      Utils.checkNotNull(id1, "id1 == null");
      Utils.checkNotNull(body1, "body1 == null");
      Utils.checkNotNull(id2, "id2 == null");
      Utils.checkNotNull(body2, "body2 == null");
      Utils.checkNotNull(id3, "id3 == null");
      Utils.checkNotNull(body3, "body3 == null");
      return new BatchUpdateIssueNotes4Mutation(id0, body0, id1, body1, id2, body2, id3, body3);
    }
  }

  /**
   * Immutable holder for the eight inputs. The fields serve typed access through the getters, and
   * valueMap carries the same values by name for request composition.
   */
  public static final class Variables extends Operation.Variables {
    final @NotNull Object id0;

    final @NotNull String body0;

    final @NotNull Object id1;

    final @NotNull String body1;

    final @NotNull Object id2;

    final @NotNull String body2;

    final @NotNull Object id3;

    final @NotNull String body3;

    /**
     * Transient, so it is left out of Java serialization. LinkedHashMap keeps insertion order, so
     * iteration yields id0, body0, id1, body1 and so on.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; the values it receives have already been checked by the mutation
     * constructor.
     */
    Variables(@NotNull Object id0, @NotNull String body0, @NotNull Object id1,
        @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3,
        @NotNull String body3) {
      this.id0 = id0;
      this.body0 = body0;
      this.id1 = id1;
      this.body1 = body1;
      this.id2 = id2;
      this.body2 = body2;
      this.id3 = id3;
      this.body3 = body3;
      // Keys must equal the $-prefixed names in QUERY_DOCUMENT without the dollar sign; a mismatch
      // leaves that query variable without a value.
      this.valueMap.put("id0", id0);
      this.valueMap.put("body0", body0);
      this.valueMap.put("id1", id1);
      this.valueMap.put("body1", body1);
      this.valueMap.put("id2", id2);
      this.valueMap.put("body2", body2);
      this.valueMap.put("id3", id3);
      this.valueMap.put("body3", body3);
    }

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

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables, while the view still
      // reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller per call, bound to this instance.
      return new BatchUpdateIssueNotes4MutationVariablesClosure(this);
    }
  }

  /**
   * Result of the fourth alias, m_3: the type name and the list of error messages returned by that
   * updateNote call.
   */
  public static class M_3 {
    /**
     * This order is the contract with Mapper.map, which reads index 0 as __typename and index 1 as
     * errors; the false argument marks both fields as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<String> errors;

    /**
     * Lazily built cache for toString; the fields it reads are final, so once set it stays
     * correct.
     */
    private transient volatile String $toString;

    /**
     * Cache for hashCode. The separate flag, not a zero value, marks it as computed, because 0 is
     * a legal hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * checkNotNull returns its argument, so each check and assignment happen in one step; a null
     * read from the response fails here.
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
      // A new ResponseFieldMarshaller per call, bound to this instance.
      return new BatchUpdateIssueNotes4MutationM3Closure(this);
    }

    @Override
    public String toString() {
      // Built on the first call. Concurrent first calls may each build it, but they produce equal
      // strings.
      if ($toString == null) {
        $toString = "M_3{"
          + "__typename=" + this.__typename + ", "
          + "errors=" + this.errors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also rejects null, so equals(null) returns false without a separate check.
      if (o instanceof M_3) {
        M_3 that = (M_3) o;
        return this.__typename.equals(that.__typename)
         && this.errors.equals(that.errors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the volatile flag is set, so a thread that sees the flag true
      // also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiplies then XORs for each field, and int overflow wraps silently. An empty errors
        // list contributes 1, as List.hashCode defines for an empty list.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no fields; each map call builds a new M_3 from the object the reader is positioned on.
     */
    public static final class Mapper implements ResponseFieldMapper<M_3> {
      @Override
      public M_3 map(ResponseReader reader) {
        // Reads by position, matching the order in $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the supplied item reader once per element. errors is read after
        // __typename, following the field order.
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes4MutationM3MapperClosure(this));
        return new M_3(__typename, errors);
      }
    }
  }

  /**
   * Same shape and rules as M_3, filled from alias m_2.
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
      return new BatchUpdateIssueNotes4MutationM2Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_2{"
          + "__typename=" + this.__typename + ", "
          + "errors=" + this.errors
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<M_2> {
      @Override
      public M_2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes4MutationM2MapperClosure(this));
        return new M_2(__typename, errors);
      }
    }
  }

  /**
   * Same shape and rules as M_3, filled from alias m_1.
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
      return new BatchUpdateIssueNotes4MutationM1Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_1{"
          + "__typename=" + this.__typename + ", "
          + "errors=" + this.errors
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<M_1> {
      @Override
      public M_1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes4MutationM1MapperClosure(this));
        return new M_1(__typename, errors);
      }
    }
  }

  /**
   * Same shape and rules as M_3, filled from alias m_0.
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

    public ResponseFieldMarshaller marshaller() {
      return new BatchUpdateIssueNotes4MutationM0Closure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "M_0{"
          + "__typename=" + this.__typename + ", "
          + "errors=" + this.errors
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<M_0> {
      @Override
      public M_0 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchUpdateIssueNotes4MutationM0MapperClosure(this));
        return new M_0(__typename, errors);
      }
    }
  }

  /**
   * Top-level result with one entry per alias; each entry may be null because the four updateNote
   * fields are declared optional in $responseFields.
   */
  public static class Data implements Operation.Data {
    /**
     * Each entry names the alias as its response name and updateNote as the real field, followed
     * by its arguments. The input object's id and body are references of kind Variable naming id0
     * and body0 and so on, not literal values. The true flag marks the field optional. Indexes 0
     * to 3 must stay aligned with Mapper.map.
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for m_0; each alias is read and stored independently of
     * the others.
     */
    final @Nullable M_0 m_0;

    final @Nullable M_1 m_1;

    final @Nullable M_2 m_2;

    final @Nullable M_3 m_3;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null checks here, unlike the M_n constructors, since every alias is optional.
     */
    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1,
        @Nullable M_2 m_2, @Nullable M_3 m_3) {
      this.m_0 = m_0;
      this.m_1 = m_1;
      this.m_2 = m_2;
      this.m_3 = m_3;
    }

    /**
     * May return null, so callers must check it before reading errors from it.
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

    @Override
    public ResponseFieldMarshaller marshaller() {
      // A new ResponseFieldMarshaller per call, bound to this instance.
      return new BatchUpdateIssueNotes4MutationDataClosure(this);
    }

    @Override
    public String toString() {
      // A null alias prints as null, for example Data{m_0=null, m_1=...}.
      if ($toString == null) {
        $toString = "Data{"
          + "m_0=" + this.m_0 + ", "
          + "m_1=" + this.m_1 + ", "
          + "m_2=" + this.m_2 + ", "
          + "m_3=" + this.m_3
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Each alias is compared null-aware: two nulls match, while a null and a non-null do not.
        return (this.m_0 == null ? that.m_0 == null : this.m_0.equals(that.m_0))
         && (this.m_1 == null ? that.m_1 == null : this.m_1.equals(that.m_1))
         && (this.m_2 == null ? that.m_2 == null : this.m_2.equals(that.m_2))
         && (this.m_3 == null ? that.m_3 == null : this.m_3.equals(that.m_3));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null alias contributes 0 to the XOR. With all four null the result is 1000003 raised
        // to the fourth power, wrapped to int.
        h ^= (m_0 == null) ? 0 : this.m_0.hashCode();
        h *= 1000003;
        h ^= (m_1 == null) ? 0 : this.m_1.hashCode();
        h *= 1000003;
        h ^= (m_2 == null) ? 0 : this.m_2.hashCode();
        h *= 1000003;
        h ^= (m_3 == null) ? 0 : this.m_3.hashCode();
        // Same ordering as in M_3: the value is written first, then the volatile flag.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper per alias, created together with this Data.Mapper and reused across map
     * calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final M_0.Mapper m_0FieldMapper = new M_0.Mapper();

      final M_1.Mapper m_1FieldMapper = new M_1.Mapper();

      final M_2.Mapper m_2FieldMapper = new M_2.Mapper();

      final M_3.Mapper m_3FieldMapper = new M_3.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the four aliases in index order. readObject takes a reader bound to this
        // Data.Mapper for each nested object and returns null when the field is null.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchUpdateIssueNotes4MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchUpdateIssueNotes4MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchUpdateIssueNotes4MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchUpdateIssueNotes4MutationDataMapperClosure4(this));
        // Passes the possibly-null aliases straight through, since no alias is required.
        return new Data(m_0, m_1, m_2, m_3);
      }
    }
  }
}
