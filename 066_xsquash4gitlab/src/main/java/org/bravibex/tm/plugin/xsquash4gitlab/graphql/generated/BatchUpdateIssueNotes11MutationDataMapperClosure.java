package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchUpdateIssueNotes11MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes11Mutation.M_0> {

    /**
     * Shared with the owning mapper; m_0FieldMapper is looked up on each read, so it must be set
     * before the first read.
     */
    final BatchUpdateIssueNotes11Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes11MutationDataMapperClosure(final BatchUpdateIssueNotes11Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes11Mutation.M_0 read(ResponseReader reader) {
        return mapper.m_0FieldMapper.map(reader);
    }
}
