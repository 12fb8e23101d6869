package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_19 object to mapper.m_19FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_19> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure20(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_19 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 20 reads M_19 through
        // m_19FieldMapper. A null field mapper throws here.
        return mapper.m_19FieldMapper.map(reader);
    }
}
