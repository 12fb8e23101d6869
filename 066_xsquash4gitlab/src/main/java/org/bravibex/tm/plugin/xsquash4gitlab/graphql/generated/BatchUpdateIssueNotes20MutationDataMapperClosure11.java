package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_10 through the owning mapper's m_10FieldMapper.
 */
class BatchUpdateIssueNotes20MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes20Mutation.M_10> {

    final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes20MutationDataMapperClosure11(final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Suffix 11 maps to M_10; m_10FieldMapper is read at call time, so it must be set before
     * parsing starts.
     */
    @Override
    public BatchUpdateIssueNotes20Mutation.M_10 read(ResponseReader reader) {
        return mapper.m_10FieldMapper.map(reader);
    }
}
