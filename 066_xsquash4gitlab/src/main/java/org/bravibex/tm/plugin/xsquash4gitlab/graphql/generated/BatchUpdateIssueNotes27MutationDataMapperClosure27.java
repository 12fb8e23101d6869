package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_26 object to mapper.m_26FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure27 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_26> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure27(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_26 read(ResponseReader reader) {
        // m_26FieldMapper is fetched from mapper on every call, so this uses whatever that field
        // holds when read runs, not what it held at construction.
        return mapper.m_26FieldMapper.map(reader);
    }
}
