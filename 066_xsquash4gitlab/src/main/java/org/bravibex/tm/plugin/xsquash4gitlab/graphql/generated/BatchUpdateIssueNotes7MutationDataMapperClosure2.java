package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_1 through the owning mapper's m_1FieldMapper.
 */
class BatchUpdateIssueNotes7MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes7Mutation.M_1> {

    final BatchUpdateIssueNotes7Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes7MutationDataMapperClosure2(final BatchUpdateIssueNotes7Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes7Mutation.M_1 read(ResponseReader reader) {
        // m_1FieldMapper is read from the owning mapper on each call, not captured at
        // construction, so it must be set before read runs.
        return mapper.m_1FieldMapper.map(reader);
    }
}
