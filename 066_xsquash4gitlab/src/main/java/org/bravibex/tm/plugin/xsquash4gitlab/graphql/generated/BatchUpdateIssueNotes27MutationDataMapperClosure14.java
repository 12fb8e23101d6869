package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_13 object to mapper.m_13FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_13> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure14(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_13 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 14 reads M_13 through
        // m_13FieldMapper. A null field mapper throws here.
        return mapper.m_13FieldMapper.map(reader);
    }
}
