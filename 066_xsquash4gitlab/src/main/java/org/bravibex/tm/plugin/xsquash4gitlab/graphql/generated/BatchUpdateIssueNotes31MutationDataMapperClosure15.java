package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_14;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 14. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure15 implements ObjectReader<M_14> {

    /**
     * The class number runs one ahead of the field it reads. Closure15 reads field 14 through
     * m_14FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_14FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure15(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_14 read(ResponseReader reader) {
        // Delegates to m_14FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_14FieldMapper.map(reader);
    }
}
