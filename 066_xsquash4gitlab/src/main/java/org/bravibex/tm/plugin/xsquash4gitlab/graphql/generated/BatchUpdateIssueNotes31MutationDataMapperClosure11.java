package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_10;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 10. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure11 implements ObjectReader<M_10> {

    /**
     * The class number runs one ahead of the field it reads. Closure11 reads field 10 through
     * m_10FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_10FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure11(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_10 read(ResponseReader reader) {
        // Delegates to m_10FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_10FieldMapper.map(reader);
    }
}
