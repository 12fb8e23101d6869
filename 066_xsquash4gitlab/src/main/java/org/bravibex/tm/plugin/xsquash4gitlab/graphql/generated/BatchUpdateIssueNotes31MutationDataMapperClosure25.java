package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_24;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 24. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure25 implements ObjectReader<M_24> {

    /**
     * Kept as the whole Mapper rather than its m_24FieldMapper, so that field is looked up at each
     * read and must already be set when reading starts.
     */
    final Mapper mapper;

    BatchUpdateIssueNotes31MutationDataMapperClosure25(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_24 read(ResponseReader reader) {
        // Delegates to m_24FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_24FieldMapper.map(reader);
    }
}
