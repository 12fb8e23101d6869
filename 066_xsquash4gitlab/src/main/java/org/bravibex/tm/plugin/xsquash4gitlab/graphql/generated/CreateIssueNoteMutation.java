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
 * Mutation that adds one comment to an issue.
 */
public final class CreateIssueNoteMutation implements Mutation<CreateIssueNoteMutation.Data, CreateIssueNoteMutation.Data, CreateIssueNoteMutation.Variables> {
  public static final String OPERATION_ID = "7ee03a6772f4ed44acc37a5170977bda37448266804014282397fd69cba3f540";

  /**
   * Every field named here must have a matching entry in the $responseFields of Data, CreateNote
   * and Note, because the mappers read the response by those names. Adding a field here without
   * adding it there leaves the new field unread.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateIssueNote($id: NoteableID!, $body: String!) {\n"
        + "  createNote(input: {noteableId: $id, body: $body}) {\n"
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

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateIssueNote";
    }
  };

  private final CreateIssueNoteMutation.Variables variables;

  /**
   * Both variables are required, and a null id or body throws here. The Builder path reaches the
   * same checks.
   */
  public CreateIssueNoteMutation(@NotNull Object id, @NotNull String body) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(body, "body == null");
    variables = new CreateIssueNoteMutation.Variables(id, body);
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
  public CreateIssueNoteMutation.Data wrapData(CreateIssueNoteMutation.Data data) {
    return data;
  }

  @Override
  public CreateIssueNoteMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateIssueNoteMutation.Data> responseFieldMapper() {
    // A new Data.Mapper is built on each call, so its nested CreateNote.Mapper is never shared
    // between parses.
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
  public Response<CreateIssueNoteMutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<CreateIssueNoteMutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh okio Buffer so that both input forms go through the same
    // BufferedSource parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<CreateIssueNoteMutation.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT. A custom NOTEID adapter applies only through the overloads
    // that take adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<CreateIssueNoteMutation.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Persisted queries are off and the query document is included, so this overload always sends
    // the full document text.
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
   * The setters accept null; nulls are rejected only when build() runs.
   */
  public static final class Builder {
    private @NotNull Object id;

    private @NotNull String body;

    Builder() {
    }

    public Builder id(@NotNull Object id) {
      this.id = id;
      return this;
    }

    public Builder body(@NotNull String body) {
      this.body = body;
      return this;
    }

    public CreateIssueNoteMutation build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(body, "body == null");
      return new CreateIssueNoteMutation(id, body);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull final Object id;

    @NotNull final String body;

    /**
     * The LinkedHashMap keeps id before body, so valueMap() iterates in declaration order. Because
     * the map is transient, it is not serialized with the Variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Object id, String body) {
      this.id = id;
      this.body = body;
      this.valueMap.put("id", id);
      this.valueMap.put("body", body);
    }

    public Object id() {
      return id;
    }

    public String body() {
      return body;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map held by this object, not a copy of it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new CreateIssueNoteMutationVariablesClosure(this);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * createNote takes one input object made from the id and body variables. The true flag marks
     * the field as nullable, so createNote may be null after mapping.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createNote", "createNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("noteableId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
          .put("body", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "body")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final CreateNote createNote;

    /**
     * These caches are filled lazily. Every field is final, so a cached value never goes stale,
     * and a race between threads only recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateNote createNote) {
      this.createNote = createNote;
    }

    @Nullable
    public CreateNote createNote() {
      return this.createNote;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new CreateIssueNoteMutationDataClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createNote=" + createNote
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
        return ((this.createNote == null) ? (that.createNote == null) : this.createNote.equals(that.createNote));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: h starts at 1 and becomes 1000003 after the multiply. With a null
        // createNote the final hash is therefore 1000003.
        h *= 1000003;
        h ^= (createNote == null) ? 0 : createNote.hashCode();
        // $hashCode is stored before the volatile flag is set, so any thread that sees the flag
        // set also sees the hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateNote.Mapper createNoteFieldMapper = new CreateNote.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CreateNote createNote = reader.readObject($responseFields[0], new CreateIssueNoteMutationDataMapperClosure(this));
        return new Data(createNote);
      }
    }
  }

  public static class CreateNote {
    /**
     * The Mapper reads these by index: 0 is __typename, 1 is errors and 2 is note. Only note is
     * nullable.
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

    public CreateNote(@NotNull String __typename, @NotNull List<String> errors, @Nullable Note note) {
      // A null __typename or errors throws; note stays null when the response has none.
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
      return new CreateIssueNoteMutationCreateNoteClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateNote{"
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
      if (o instanceof CreateNote) {
        CreateNote that = (CreateNote) o;
        // Only note is null-checked here, because __typename and errors are guaranteed non-null by
        // the constructor.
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
        // Worked example: the fields fold in the order __typename, errors, note. Each step is h =
        // (h * 1000003) ^ fieldHash, and a null note contributes 0.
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

    public static final class Mapper implements ResponseFieldMapper<CreateNote> {
      final Note.Mapper noteFieldMapper = new Note.Mapper();

      @Override
      public CreateNote map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> errors = reader.readList($responseFields[1], new CreateIssueNoteMutationCreateNoteMapperClosure(this));
        final Note note = reader.readObject($responseFields[2], new CreateIssueNoteMutationCreateNoteMapperClosure2(this));
        return new CreateNote(__typename, errors, note);
      }
    }
  }

  public static class Note {
    /**
     * id is a NOTEID custom scalar, so it is held as an Object whose class depends on the adapter
     * that decoded it. url may be null.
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
      return new CreateIssueNoteMutationNoteClosure(this);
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
        // Because id is an Object, equals and hashCode follow whatever type the NOTEID adapter
        // produced.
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
        // This cast holds only while index 1 is declared with forCustomType.
        final Object id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Note(__typename, id, url);
      }
    }
  }

}
