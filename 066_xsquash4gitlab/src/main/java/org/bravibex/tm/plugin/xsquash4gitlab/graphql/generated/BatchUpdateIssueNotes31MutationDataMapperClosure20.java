package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_19;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 19. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure20 implements ObjectReader<M_19> {

    /**
     * The class number runs one ahead of the field it reads. Closure20 reads field 19 through
     * m_19FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_19FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure20(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_19 read(ResponseReader reader) {
        // Delegates to m_19FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_19FieldMapper.map(reader);
    }
}
