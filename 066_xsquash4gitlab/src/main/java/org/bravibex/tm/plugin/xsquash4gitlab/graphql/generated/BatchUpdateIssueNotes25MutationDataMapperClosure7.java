package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_6 through the owning mapper's m_6FieldMapper.
 */
class BatchUpdateIssueNotes25MutationDataMapperClosure7 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes25Mutation.M_6> {

    final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes25MutationDataMapperClosure7(final BatchUpdateIssueNotes25Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes25Mutation.M_6 read(ResponseReader reader) {
        // m_6FieldMapper is fetched from the owning mapper on every call, not captured here, so it
        // must be non-null before reading.
        return mapper.m_6FieldMapper.map(reader);
    }
}
