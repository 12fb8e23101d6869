package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading an M_0 object to mapper.m_0FieldMapper; a null mapper fails only when read
 * runs.
 */
class BatchUpdateIssueNotes27MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes27Mutation.M_0> {
    final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes27MutationDataMapperClosure(final BatchUpdateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes27Mutation.M_0 read(ResponseReader reader) {
        // The unsuffixed class goes with M_0, so the numbered classes start at 2 for M_1. A null
        // m_0FieldMapper throws NullPointerException here.
        return mapper.m_0FieldMapper.map(reader);
    }
}
