package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_17;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 17. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure18 implements ObjectReader<M_17> {

    /**
     * The class number runs one ahead of the field it reads. Closure18 reads field 17 through
     * m_17FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_17FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure18(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_17 read(ResponseReader reader) {
        // Delegates to m_17FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_17FieldMapper.map(reader);
    }
}
