package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_21;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 21. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure22 implements ObjectReader<M_21> {

    /**
     * Kept as the whole Mapper rather than its m_21FieldMapper, so that field is looked up at each
     * read and must already be set when reading starts.
     */
    final Mapper mapper;

    BatchUpdateIssueNotes31MutationDataMapperClosure22(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_21 read(ResponseReader reader) {
        // Delegates to m_21FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_21FieldMapper.map(reader);
    }
}
