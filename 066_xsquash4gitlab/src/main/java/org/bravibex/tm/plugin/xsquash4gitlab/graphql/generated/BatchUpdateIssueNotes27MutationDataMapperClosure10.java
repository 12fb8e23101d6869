package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_9 object to mapper.m_9FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_9> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure10(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_9 read(ResponseReader reader) {
        // The class suffix runs one above the field index, so suffix 10 reads M_9 through
        // m_9FieldMapper. A null field mapper throws here.
        return mapper.m_9FieldMapper.map(reader);
    }
}
