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
 * Mutation that adds 2 comments at once, one per alias m_0 to m_1; entry i takes idi and bodyi.
 */
public final class BatchCreateIssueNotes2Mutation implements Mutation<BatchCreateIssueNotes2Mutation.Data, BatchCreateIssueNotes2Mutation.Data, BatchCreateIssueNotes2Mutation.Variables> {
  /**
   * Returned by operationId() to identify this document. It is a fixed constant, so editing
   * QUERY_DOCUMENT leaves it unchanged and the two must be updated together.
   */
  public static final String OPERATION_ID = "a1788c34f59ae4112128e47188376227f4e02dd3e676550e5dd37b3eeaa2b29f";

  /**
   * Minified once at class load. The aliases m_0 and m_1 let createNote appear twice in one
   * request and become the response keys read through Data.$responseFields. The $id0 to $body1
   * names must equal the keys put into Variables.valueMap.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BatchCreateIssueNotes2($id0: NoteableID!, $body0: String!, $id1: NoteableID!, $body1: String!) {\n"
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
        + "}"
  );

  /**
   * Must match the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BatchCreateIssueNotes2";
    }
  };

  private final BatchCreateIssueNotes2Mutation.Variables variables;

  /**
   * All four values are required, and a null one is rejected here before Variables is built. The
   * ids are typed Object because NoteableID is a custom scalar.
   */
  public BatchCreateIssueNotes2Mutation(@NotNull Object id0, @NotNull String body0, @NotNull Object id1, @NotNull String body1) {
    Utils.checkNotNull(id0, "id0 == null");
    Utils.checkNotNull(body0, "body0 == null");
    Utils.checkNotNull(id1, "id1 == null");
    Utils.checkNotNull(body1, "body1 == null");
    variables = new BatchCreateIssueNotes2Mutation.Variables(id0, body0, id1, body1);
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
   * The data and wrapped types are the same class here, so wrapping is the identity.
   */
  @Override
  public BatchCreateIssueNotes2Mutation.Data wrapData(BatchCreateIssueNotes2Mutation.Data data) {
    return data;
  }

  @Override
  public BatchCreateIssueNotes2Mutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call. It carries the nested M_0 and M_1 mappers that the read
   * closures reuse.
   */
  @Override
  public ResponseFieldMapper<BatchCreateIssueNotes2Mutation.Data> responseFieldMapper() {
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
  public Response<BatchCreateIssueNotes2Mutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Custom scalars such as the note id are converted with the given scalarTypeAdapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchCreateIssueNotes2Mutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that both parse paths share the BufferedSource
    // overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<BatchCreateIssueNotes2Mutation.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<BatchCreateIssueNotes2Mutation.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Composes the body without automatic persisted queries and with the query document text
    // included.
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
   * The setters accept anything, null included. Only build() checks that all four values were set,
   * so an omitted setter fails there rather than at the call.
   */
  public static final class Builder {
    private @NotNull Object id0;

    private @NotNull String body0;

    private @NotNull Object id1;

    private @NotNull String body1;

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

    public BatchCreateIssueNotes2Mutation build() {
      Utils.checkNotNull(id0, "id0 == null");
      Utils.checkNotNull(body0, "body0 == null");
      Utils.checkNotNull(id1, "id1 == null");
      Utils.checkNotNull(body1, "body1 == null");
      return new BatchCreateIssueNotes2Mutation(id0, body0, id1, body1);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull final Object id0;

    @NotNull final String body0;

    @NotNull final Object id1;

    @NotNull final String body1;

    /**
     * LinkedHashMap keeps the variables in the order id0, body0, id1, body1. The keys must equal
     * the variable names in QUERY_DOCUMENT. The field is transient, so Java serialization skips
     * it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Object id0, String body0, Object id1, String body1) {
      this.id0 = id0;
      this.body0 = body0;
      this.id1 = id1;
      this.body1 = body1;
      this.valueMap.put("id0", id0);
      this.valueMap.put("body0", body0);
      this.valueMap.put("id1", id1);
      this.valueMap.put("body1", body1);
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

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and writes through it throw UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes2MutationVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 must stay m_0 and index 1 must stay m_1, because Mapper.map reads by position. Each
     * argument refers to a variable by name. The true flag marks the field optional, which matches
     * the nullable m_0 and m_1.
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final M_0 m_0;

    @Nullable final M_1 m_1;

    /**
     * Cached lazily. A race between threads only recomputes the same value, because every field is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * This is a separate flag because 0 is a valid hash. $hashCode is written before this volatile
     * flag, so a thread that sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable M_0 m_0, @Nullable M_1 m_1) {
      this.m_0 = m_0;
      this.m_1 = m_1;
    }

    @Nullable
    public M_0 m_0() {
      return this.m_0;
    }

    @Nullable
    public M_1 m_1() {
      return this.m_1;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new BatchCreateIssueNotes2MutationDataClosure(this);
    }

    @Override
    public String toString() {
      // Computed on the first call and then reused; the fields it reads never change.
      if ($toString == null) {
        $toString = "Data{"
          + "m_0=" + m_0 + ", "
          + "m_1=" + m_1
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof rather than comparing classes, so a subclass of Data with equal members
      // compares equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.m_0 == null) ? (that.m_0 == null) : this.m_0.equals(that.m_0))
         && ((this.m_1 == null) ? (that.m_1 == null) : this.m_1.equals(that.m_1));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: with both members null, h = 1 * 1000003 = 1000003, and the second
        // multiplication by 1000003 wraps in int arithmetic to -721379959.
        h *= 1000003;
        h ^= (m_0 == null) ? 0 : m_0.hashCode();
        h *= 1000003;
        h ^= (m_1 == null) ? 0 : m_1.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused by every closure built in map().
       */
      final M_0.Mapper m_0FieldMapper = new M_0.Mapper();

      final M_1.Mapper m_1FieldMapper = new M_1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reading order follows the $responseFields indices. Either alias is declared optional
        // and may come back null.
        final M_0 m_0 = reader.readObject($responseFields[0], new BatchCreateIssueNotes2MutationDataMapperClosure(this));
        final M_1 m_1 = reader.readObject($responseFields[1], new BatchCreateIssueNotes2MutationDataMapperClosure2(this));
        return new Data(m_0, m_1);
      }
    }
  }

  public static class M_0 {
    /**
     * __typename and errors are non-optional, and the constructor rejects null for them; only note
     * is optional.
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
      return new BatchCreateIssueNotes2MutationM0Closure(this);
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
      final Note.Mapper noteFieldMapper = new Note.Mapper();

      @Override
      public M_0 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // errors is read element by element as strings. note is read through the shared
        // noteFieldMapper and is declared optional, so it may be null.
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes2MutationM0MapperClosure(this));
        final Note note = reader.readObject($responseFields[2], new BatchCreateIssueNotes2MutationM0MapperClosure2(this));
        return new M_0(__typename, errors, note);
      }
    }
  }

  public static class Note {
    /**
     * Entry 1 is declared with forCustomType(CustomType.NOTEID). Mapper.map casts it to
     * CustomTypeField and would throw ClassCastException if that declaration changed.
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

    public Note(@NotNull String __typename, @NotNull Object id, @Nullable String url) {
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
      return new BatchCreateIssueNotes2MutationNoteClosure(this);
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
      // Note and Note1 hold the same fields but are distinct classes, so a Note never equals a
      // Note1 with identical values.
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
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note(__typename, id, url);
      }
    }
  }

  public static class M_1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    @NotNull final List<String> errors;

    /**
     * M_1 uses Note1 rather than Note, and its mapper and marshaller are tied to that class.
     */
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
      return new BatchCreateIssueNotes2MutationM1Closure(this);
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
        final List<String> errors = reader.readList($responseFields[1], new BatchCreateIssueNotes2MutationM1MapperClosure(this));
        final Note1 note = reader.readObject($responseFields[2], new BatchCreateIssueNotes2MutationM1MapperClosure2(this));
        return new M_1(__typename, errors, note);
      }
    }
  }

  public static class Note1 {
    /**
     * Same shape as Note: id is a required NOTEID custom scalar, url is optional, and Mapper.map
     * depends on this index order.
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
      return new BatchCreateIssueNotes2MutationNote1Closure(this);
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

}
