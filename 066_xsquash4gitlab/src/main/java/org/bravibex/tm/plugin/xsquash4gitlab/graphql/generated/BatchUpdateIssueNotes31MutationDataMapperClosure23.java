package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_22;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 22. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure23 implements ObjectReader<M_22> {

    /**
     * Kept as the whole Mapper rather than its m_22FieldMapper, so that field is looked up at each
     * read and must already be set when reading starts.
     */
    final Mapper mapper;

    BatchUpdateIssueNotes31MutationDataMapperClosure23(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_22 read(ResponseReader reader) {
        // Delegates to m_22FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_22FieldMapper.map(reader);
    }
}
