package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_5 through the owning mapper's m_5FieldMapper.
 */
class BatchUpdateIssueNotes7MutationDataMapperClosure6 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes7Mutation.M_5> {

    final BatchUpdateIssueNotes7Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes7MutationDataMapperClosure6(final BatchUpdateIssueNotes7Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes7Mutation.M_5 read(ResponseReader reader) {
        // m_5FieldMapper is read from the owning mapper on each call, not captured at
        // construction, so it must be set before read runs.
        return mapper.m_5FieldMapper.map(reader);
    }
}
