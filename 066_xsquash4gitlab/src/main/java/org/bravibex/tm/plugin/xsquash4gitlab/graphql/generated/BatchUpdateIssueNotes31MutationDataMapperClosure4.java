package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_3;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 3. It has no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure4 implements ObjectReader<M_3> {

    /**
     * Kept as the whole Mapper rather than its m_3FieldMapper, so that field is looked up at each
     * read and must already be set when reading starts.
     */
    final Mapper mapper;

    BatchUpdateIssueNotes31MutationDataMapperClosure4(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_3 read(ResponseReader reader) {
        // Delegates to m_3FieldMapper, so a null mapper throws NullPointerException here.
        return mapper.m_3FieldMapper.map(reader);
    }
}
