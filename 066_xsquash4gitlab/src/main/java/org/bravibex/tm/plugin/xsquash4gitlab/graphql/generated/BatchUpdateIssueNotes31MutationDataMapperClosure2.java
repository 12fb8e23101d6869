package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_1;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 1. It has no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure2 implements ObjectReader<M_1> {

    /**
     * The class number runs one ahead of the field it reads. Closure2 reads field 1, and the
     * unnumbered class reads field 0.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null m_1FieldMapper only fails when read runs, since it is
     * looked up on each call.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure2(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_1 read(ResponseReader reader) {
        // Delegates to m_1FieldMapper, so a null mapper throws NullPointerException here.
        return mapper.m_1FieldMapper.map(reader);
    }
}
