package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_11;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 11. It holds no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure12 implements ObjectReader<M_11> {

    /**
     * The class number runs one ahead of the field it reads. Closure12 reads field 11 through
     * m_11FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_11FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure12(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_11 read(ResponseReader reader) {
        // Delegates to m_11FieldMapper, so a null mapper throws NullPointerException on every
        // read.
        return mapper.m_11FieldMapper.map(reader);
    }
}
