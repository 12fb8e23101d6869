package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_22 object to mapper.m_22FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_22> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure23(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_22 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 23 reads M_22 through
        // m_22FieldMapper. A null field mapper throws here.
        return mapper.m_22FieldMapper.map(reader);
    }
}
