package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_12;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 12. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure13 implements ObjectReader<M_12> {

    /**
     * The class number runs one ahead of the field it reads. Closure13 reads field 12 through
     * m_12FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_12FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure13(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_12 read(ResponseReader reader) {
        // Delegates to m_12FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_12FieldMapper.map(reader);
    }
}
