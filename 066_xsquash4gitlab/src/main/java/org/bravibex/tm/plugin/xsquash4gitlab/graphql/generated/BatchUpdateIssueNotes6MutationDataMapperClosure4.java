package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_3 through the owning mapper's m_3FieldMapper.
 */
class BatchUpdateIssueNotes6MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes6Mutation.M_3> {

    final BatchUpdateIssueNotes6Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes6MutationDataMapperClosure4(final BatchUpdateIssueNotes6Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes6Mutation.M_3 read(ResponseReader reader) {
        // m_3FieldMapper is read from the owning mapper on each call, not captured at
        // construction, so it must be set before read runs.
        return mapper.m_3FieldMapper.map(reader);
    }
}
