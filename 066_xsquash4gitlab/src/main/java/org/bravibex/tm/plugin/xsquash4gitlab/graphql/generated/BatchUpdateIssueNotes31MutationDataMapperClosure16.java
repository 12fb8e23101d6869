package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_15;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 15. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure16 implements ObjectReader<M_15> {

    /**
     * The class number runs one ahead of the field it reads. Closure16 reads field 15 through
     * m_15FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_15FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure16(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_15 read(ResponseReader reader) {
        // Delegates to m_15FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_15FieldMapper.map(reader);
    }
}
