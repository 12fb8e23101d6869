package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.Data.Mapper;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation.M_0;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Object reader for field 0. It has no parsing logic of its own.
 */
class BatchUpdateIssueNotes31MutationDataMapperClosure implements ObjectReader<M_0> {

    /**
     * The class number runs one ahead of the field it reads. This class, with no number, reads
     * field 0, and Closure2 reads field 1.
     */
    final Mapper mapper;

    /**
     * No check is made here, so a null mapper or a null m_0FieldMapper only fails later, when read
     * runs.
     */
    BatchUpdateIssueNotes31MutationDataMapperClosure(final Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public M_0 read(ResponseReader reader) {
        // Delegates to m_0FieldMapper, so a null mapper throws NullPointerException here.
        return mapper.m_0FieldMapper.map(reader);
    }
}
