package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_21 object to mapper.m_21FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_21> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure22(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_21 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 22 reads M_21 through
        // m_21FieldMapper. A null field mapper throws here.
        return mapper.m_21FieldMapper.map(reader);
    }
}
