package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import java.io.IOException;
import java.util.Collections;

import xsquash4gitlab.com.apollographql.apollo.api.Operation;
import xsquash4gitlab.com.apollographql.apollo.api.OperationName;
import xsquash4gitlab.com.apollographql.apollo.api.Query;
import xsquash4gitlab.com.apollographql.apollo.api.Response;
import xsquash4gitlab.com.apollographql.apollo.api.ResponseField;
import xsquash4gitlab.com.apollographql.apollo.api.ScalarTypeAdapters;
import xsquash4gitlab.com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import xsquash4gitlab.com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMapper;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import xsquash4gitlab.com.apollographql.apollo.api.internal.Utils;
import xsquash4gitlab.okio.Buffer;
import xsquash4gitlab.okio.BufferedSource;
import xsquash4gitlab.okio.ByteString;
import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

/**
 * Query that tells whether the GitLab instance is an Enterprise (Premium) edition.
 */
public final class IsEnterpriseEditionQuery implements Query<IsEnterpriseEditionQuery.Data, IsEnterpriseEditionQuery.Data, Operation.Variables> {
  /**
   * Identifier of this exact document. It has to be kept in step with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "b62ad853a24ba7c2c5fb9bae3e1416a443eb3b47b11ed84b9a966c626a694e7b";

  /**
   * Takes no variables. The only value read is metadata.enterprise.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query IsEnterpriseEdition {\n"
        + "  metadata {\n"
        + "    __typename\n"
        + "    enterprise\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "IsEnterpriseEdition";
    }
  };

  private final Operation.Variables variables;

  public IsEnterpriseEditionQuery() {
    // Uses the shared empty variables object, because the query has no arguments.
    this.variables = Operation.EMPTY_VARIABLES;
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
  public IsEnterpriseEditionQuery.Data wrapData(IsEnterpriseEditionQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<IsEnterpriseEditionQuery.Data> responseFieldMapper() {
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
  public Response<IsEnterpriseEditionQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<IsEnterpriseEditionQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<IsEnterpriseEditionQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<IsEnterpriseEditionQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Sends the full document and does not use automatic persisted queries.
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
   * There is nothing to set here; build() is equivalent to the no-argument constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public IsEnterpriseEditionQuery build() {
      return new IsEnterpriseEditionQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * metadata is optional, so Data.metadata can be null and callers must check it before reading
     * enterprise.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final Metadata metadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Metadata metadata) {
      this.metadata = metadata;
    }

    @Nullable
    public Metadata metadata() {
      return this.metadata;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new IsEnterpriseEditionQueryDataClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "metadata=" + metadata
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
        return ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null metadata, the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Metadata metadata = reader.readObject($responseFields[0], new IsEnterpriseEditionQueryDataMapperClosure(this));
        return new Data(metadata);
      }
    }
  }

  public static class Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enterprise", "enterprise", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull final String __typename;

    final boolean enterprise;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Metadata(@NotNull String __typename, boolean enterprise) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enterprise = enterprise;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public boolean enterprise() {
      return this.enterprise;
    }

    public ResponseFieldMarshaller marshaller() {
      return new IsEnterpriseEditionQueryMetadataClosure(this);
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Metadata{"
          + "__typename=" + __typename + ", "
          + "enterprise=" + enterprise
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Metadata) {
        Metadata that = (Metadata) o;
        return this.__typename.equals(that.__typename)
         && this.enterprise == that.enterprise;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is written after $hashCode, so a thread that reads it as true also sees the
      // stored hash. The separate flag is needed because 0 is a valid hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Boolean hashes are 1231 for true and 1237 for false. For an enterprise instance, h =
        // ((1000003 ^ __typename.hashCode()) * 1000003) ^ 1231.
        h ^= Boolean.valueOf(enterprise).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Metadata> {
      @Override
      public Metadata map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns a Boolean, which is unboxed at the constructor call. A null
        // enterprise would throw NullPointerException there.
        final Boolean enterprise = reader.readBoolean($responseFields[1]);
        return new Metadata(__typename, enterprise);
      }
    }
  }

}
