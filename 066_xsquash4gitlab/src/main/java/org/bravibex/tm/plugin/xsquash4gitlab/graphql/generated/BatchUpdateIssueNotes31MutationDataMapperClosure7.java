package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_6;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 6. It has no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure7 implements ObjectReader<M_6> {

    /**
     * Kept as the whole Mapper rather than its m_6FieldMapper, so that field is looked up at each
     * read and must already be set when reading starts.
     */
    final Mapper mapper;

    BatchUpdateIssueNotes31MutationDataMapperClosure7(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_6 read(ResponseReader reader) {
        // Delegates to m_6FieldMapper, so a null mapper throws NullPointerException here.
        return mapper.m_6FieldMapper.map(reader);
    }
}
