package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_20;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 20. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure21 implements ObjectReader<M_20> {

    /**
     * The class number runs one ahead of the field it reads. Closure21 reads field 20 through
     * m_20FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_20FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure21(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_20 read(ResponseReader reader) {
        // Delegates to m_20FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_20FieldMapper.map(reader);
    }
}
