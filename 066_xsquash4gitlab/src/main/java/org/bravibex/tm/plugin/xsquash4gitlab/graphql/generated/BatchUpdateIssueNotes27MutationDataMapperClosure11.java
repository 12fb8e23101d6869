package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_10 object to mapper.m_10FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_10> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure11(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_10 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 11 reads M_10 through
        // m_10FieldMapper. A null field mapper throws here.
        return mapper.m_10FieldMapper.map(reader);
    }
}
