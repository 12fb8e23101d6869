package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_9;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 9. It has no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure10 implements ObjectReader<M_9> {

    /**
     * The class number runs one ahead of the field it reads. Closure10 reads field 9 through
     * m_9FieldMapper.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_9FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure10(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_9 read(ResponseReader reader) {
        // Delegates to m_9FieldMapper, so a null mapper throws NullPointerException here.
        return mapper.m_9FieldMapper.map(reader);
    }
}
