package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_1 object to mapper.m_1FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_1> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure2(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_1 read(ResponseReader reader) {
        // Suffix 2 reads M_1, one above the field index, because the unsuffixed class takes M_0. A
        // null m_1FieldMapper throws NullPointerException here.
        return mapper.m_1FieldMapper.map(reader);
    }
}
