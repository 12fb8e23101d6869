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
 * Mutation that adds 4 comments at once, one per alias m_0 to m_3; entry i takes idi and bodyi.
 */
public final class BatchCreateIssueNotes4Mutation implements Mutation<BatchCreateIssueNotes4Mutation.Data, BatchCreateIssueNotes4Mutation.Data, BatchCreateIssueNotes4Mutation.Variables> {
  /**
   * Goes into the request body in place of, or next to, the query text when auto-persisted queries
   * are asked for. It is tied to the text of QUERY_DOCUMENT, so if one is edited without the other
   * they no longer match.
   */
  public static final String OPERATION_ID = "c71deacd835791a9f08795ad9213377832c27308300d67f9a33e8bbbbfadaf63";

  /**
   * GraphQL allows one response key per field, so the aliases m_0 to m_3 are what let createNote
   * appear four times in one request. The variable names here must match the keys put into
   * Variables.valueMap and the variableName entries in Data.$responseFields. The aliases must
   * match the response names read by Data.Mapper. Whitespace is removed once, when the class
   * loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchCreateIssueNotes4($id0: NoteableID!, $body0: String!, $id1: NoteableID!, $body1: String!, $id2: NoteableID!, $body2: String!, $id3: NoteableID!, $body3: String!) {\n"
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
        + "}"
  );

  /**
   * Matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchCreateIssueNotes4";
    }
  };

  private final BatchCreateIssueNotes4Mutation.Variables variables;

  /**
   * All eight checks run before Variables is built, so a null in any slot fails with a message
   * naming that slot and no half-filled mutation is ever created.
   */
  public BatchCreateIssueNotes4Mutation(@NotNull Object id0, @NotNull String body0, @NotNull Object id1, @NotNull String body1, @NotNull Object id2, @NotNull String body2, @NotNull Object id3, @NotNull String body3) {
    Utils.checkNotNull(id0, "id0 == null");
    Utils.checkNotNull(body0, "body0 == null");
    Utils.checkNotNull(id1, "id1 == null");
    Utils.checkNotNull(body1, "body1 == null");
    Utils.checkNotNull(id2, "id2 == null");
    Utils.checkNotNull(body2, "body2 == null");
    Utils.checkNotNull(id3, "id3 == null");
    Utils.checkNotNull(body3, "body3 == null");
    variables = new BatchCreateIssueNotes4Mutation.Variables(id0, body0, id1, body1, id2, body2, id3, body3);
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
   * Data is both the raw and the wrapped type, so there is nothing to convert.
   */
  @Override
  public BatchCreateIssueNotes4Mutation.Data wrapData(BatchCreateIssueNotes4Mutation.Data data) {
    return data;
  }

  @Override
  public BatchCreateIssueNotes4Mutation.Variables variables() {
    return variables;
  }

  /**
   * A new Mapper is made on each call; each one holds its own nested mappers and keeps no state
   * between reads.
   */
  @Override
  public ResponseFieldMapper<BatchCreateIssueNotes4Mutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<BatchCreateIssueNotes4Mutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchCreateIssueNotes4Mutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is copied into a Buffer so that it can be read through the BufferedSource
    // overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchCreateIssueNotes4Mutation.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters registered elsewhere apply;
    // call the two-argument form to supply them.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<BatchCreateIssueNotes4Mutation.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // false, true means the request does not use auto-persisted queries and carries the full
    // QUERY_DOCUMENT.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * The setters accept null without checking. build repeats the constructor's checks, so a slot
   * left unset fails there with its own name.
   */
  public static final class Builder {
    private @NotNull Object id0;

    private @NotNull String body0;

    private @NotNull Object id1;

    private @NotNull String body1;

    private @NotNull Object id2;

    private @NotNull String body2;

    private @NotNull Object id3;

    private @NotNull String body3;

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

    public BatchCreateIssueNotes4Mutation build() {
      Utils.checkNotNull(id0, "id0 == null");
      Utils.checkNotNull(body0, "body0 == null");
      Utils.checkNotNull(id1, "id1 == null");
      Utils.checkNotNull(body1, "body1 == null");
      Utils.checkNotNull(id2, "id2 == null");
      Utils.checkNotNull(body2, "body2 == null");
      Utils.checkNotNull(id3, "id3 == null");
      Utils.checkNotNull(body3, "body3 == null");
      return new BatchCreateIssueNotes4Mutation(id0, body0, id1, body1, id2, body2, id3, body3);
    }
  }

  /**
   * The eight fields and valueMap hold the same values. LinkedHashMap keeps the insertion order
   * id0, body0, id1, body1 and so on up to body3. transient leaves the map out of Java
   * serialization.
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

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Object id0, String body0, Object id1, String body1, Object id2, String body2, Object id3, String body3) {
      this.id0 = id0;
      this.body0 = body0;
      this.id1 = id1;
      this.body1 = body1;
      this.id2 = id2;
      this.body2 = body2;
      this.id3 = id3;
      this.body3 = body3;
      this.valueMap.put("id0", id0);
      this.valueMap.put("body0", body0);
      this.valueMap.put("id1", id1);
      this.valueMap.put("body1", body1);
      this.valueMap.put("id2", id2);
      this.valueMap.put("body2", body2);
      this.valueMap.put("id3", id3);
      this.valueMap.put("body3", body3);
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

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, not a copy, so callers cannot change the variables that get
      // sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes4MutationVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * There is one entry per alias, and index i is what Mapper reads for m_i. Each arguments map
     * refers to a variable by name, so renaming one means editing QUERY_DOCUMENT, Variables and
     * these maps together. The true flag marks each alias as optional, which is why m_0 to m_3 may
     * be null.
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final M_0 m_0;

    @Nullable final M_1 m_1;

    @Nullable final M_2 m_2;

    @Nullable final M_3 m_3;

    /**
     * These cache toString and hashCode. volatile lets a value computed on one thread be seen on
     * others. Two threads calling at once may both compute it, but they get the same result
     * because every input field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1, @Nullable M_2 m_2, @Nullable M_3 m_3) {
      this.m_0 = m_0;
      this.m_1 = m_1;
      this.m_2 = m_2;
      this.m_3 = m_3;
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

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes4MutationDataClosure(this);
    }

    @Override
    public String toString() {
      // Built once, on the first call. A null alias shows as the text "null" through string
      // concatenation.
      if ($toString == null) {
        $toString = "Data{"
          + "m_0=" + m_0 + ", "
          + "m_1=" + m_1 + ", "
          + "m_2=" + m_2 + ", "
          + "m_3=" + m_3
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares each alias null-safely, so two Data objects that both lack an alias are still
      // equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.m_0 == null) ? (that.m_0 == null) : this.m_0.equals(that.m_0))
         && ((this.m_1 == null) ? (that.m_1 == null) : this.m_1.equals(that.m_1))
         && ((this.m_2 == null) ? (that.m_2 == null) : this.m_2.equals(that.m_2))
         && ((this.m_3 == null) ? (that.m_3 == null) : this.m_3.equals(that.m_3));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is written after $hashCode, so a thread that sees it as true also sees the stored
      // hash. A null alias adds 0 through the xor. With all four null, h is 1 multiplied by
      // 1000003 four times, wrapping in int.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final M_0.Mapper m_0FieldMapper = new M_0.Mapper();

      final M_1.Mapper m_1FieldMapper = new M_1.Mapper();

      final M_2.Mapper m_2FieldMapper = new M_2.Mapper();

      final M_3.Mapper m_3FieldMapper = new M_3.Mapper();

      /**
       * Reads in $responseFields order, index 0 to 3 for m_0 to m_3. Any of them may come back
       * null because each field is optional.
       */
      @Override
      public Data map(ResponseReader reader) {
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchCreateIssueNotes4MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchCreateIssueNotes4MutationDataMapperClosure2(this));
        final M_2 m_2 = reader.readObject($responseFields[2], new BatchCreateIssueNotes4MutationDataMapperClosure3(this));
        final M_3 m_3 = reader.readObject($responseFields[3], new BatchCreateIssueNotes4MutationDataMapperClosure4(this));
        return new Data(m_0, m_1, m_2, m_3);
      }
    }
  }

  /**
   * Payload of alias m_0. __typename and errors are required and note is optional. Keep the shape
   * in step with QUERY_DOCUMENT and with M_1 to M_3.
   */
  public static class M_0 {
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
     * checkNotNull rejects a missing __typename or errors list with the given message. note is
     * accepted as null.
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

    @NotNull
    public List<String> errors() {
      return this.errors;
    }

    @Nullable
    public Note note() {
      return this.note;
    }

    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes4MutationM0Closure(this);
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
        // __typename and errors are compared directly because the constructor never lets them be
        // null. note is compared null-safely.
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

    public static final class Mapper implements ResponseFieldMapper<M_0> {
      /**
       * Kept as a field so that the closure given this Mapper can reach it.
       */
      final Note.Mapper noteFieldMapper = new Note.Mapper();

      @Override
      public M_0 map(ResponseReader reader) {
        // The three reads follow $responseFields index order. The list and object reads are
        // delegated to closures that receive this Mapper.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes4MutationM0MapperClosure(this));
        final Note note = reader.readObject($responseFields[2], new BatchCreateIssueNotes4MutationM0MapperClosure2(this));
        return new M_0(__typename, errors, note);
      }
    }
  }

  /**
   * The note created by alias m_0. id is an Object because NOTEID is a custom scalar read through
   * readCustomType. url is optional.
   */
  public static class Note {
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

    public Note(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is required and fails here if it is missing. url may be null.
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
      return new BatchCreateIssueNotes4MutationNoteClosure(this);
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
        // The cast holds because index 1 is built with forCustomType. If that entry is changed to
        // another factory, this throws ClassCastException.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note(__typename, id, url);
      }
    }
  }

  /**
   * Same shape as M_0 but for alias m_1, with its own Note1 type. Each alias has a separate class
   * even though they are identical, so an edit to one has to be repeated in the others.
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
      return new BatchCreateIssueNotes4MutationM1Closure(this);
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

    public static final class Mapper implements ResponseFieldMapper<M_1> {
      final Note1.Mapper note1FieldMapper = new Note1.Mapper();

      @Override
      public M_1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes4MutationM1MapperClosure(this));
        final Note1 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes4MutationM1MapperClosure2(this));
        return new M_1(__typename, errors, note);
      }
    }
  }

  /**
   * Identical to Note apart from its name and marshaller. Keep the field order in step with Note
   * and the other note classes.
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
      return new BatchCreateIssueNotes4MutationNote1Closure(this);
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
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note1(__typename, id, url);
      }
    }
  }

  /**
   * Same shape as M_0 for alias m_2, holding a Note2.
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
      return new BatchCreateIssueNotes4MutationM2Closure(this);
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

    public static final class Mapper implements ResponseFieldMapper<M_2> {
      final Note2.Mapper note2FieldMapper = new Note2.Mapper();

      @Override
      public M_2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes4MutationM2MapperClosure(this));
        final Note2 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes4MutationM2MapperClosure2(this));
        return new M_2(__typename, errors, note);
      }
    }
  }

  /**
   * Identical to Note for alias m_2.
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
      return new BatchCreateIssueNotes4MutationNote2Closure(this);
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
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note2(__typename, id, url);
      }
    }
  }

  /**
   * Same shape as M_0 for alias m_3, holding a Note3.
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
      return new BatchCreateIssueNotes4MutationM3Closure(this);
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

    public static final class Mapper implements ResponseFieldMapper<M_3> {
      final Note3.Mapper note3FieldMapper = new Note3.Mapper();

      @Override
      public M_3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes4MutationM3MapperClosure(this));
        final Note3 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes4MutationM3MapperClosure2(this));
        return new M_3(__typename, errors, note);
      }
    }
  }

  /**
   * Identical to Note for alias m_3.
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
      return new BatchCreateIssueNotes4MutationNote3Closure(this);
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
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note3(__typename, id, url);
      }
    }
  }

}
