package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_16;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 16. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure17 implements ObjectReader<M_16> {

    /**
     * The class number runs one ahead of the field it reads. Closure17 reads field 16 through
     * m_16FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_16FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure17(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_16 read(ResponseReader reader) {
        // Delegates to m_16FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_16FieldMapper.map(reader);
    }
}
