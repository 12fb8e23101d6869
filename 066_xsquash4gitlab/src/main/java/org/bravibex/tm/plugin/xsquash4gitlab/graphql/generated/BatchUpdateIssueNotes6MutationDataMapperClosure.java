package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchUpdateIssueNotes6MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes6Mutation.M_0> {

    final BatchUpdateIssueNotes6Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes6MutationDataMapperClosure(final BatchUpdateIssueNotes6Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes6Mutation.M_0 read(ResponseReader reader) {
        // m_0FieldMapper is read from the owning mapper on each call, not captured at
        // construction, so it must be set before read runs.
        return mapper.m_0FieldMapper.map(reader);
    }
}
