package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_13;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 13. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure14 implements ObjectReader<M_13> {

    /**
     * The class number runs one ahead of the field it reads. Closure14 reads field 13 through
     * m_13FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_13FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure14(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_13 read(ResponseReader reader) {
        // Delegates to m_13FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_13FieldMapper.map(reader);
    }
}
