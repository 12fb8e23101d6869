package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_17 through the owning mapper's m_17FieldMapper.
 */
class BatchUpdateIssueNotes20MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes20Mutation.M_17> {

    final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes20MutationDataMapperClosure18(final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Reads M_17 for suffix 18; delegates fully to m_17FieldMapper, so any parsing rules live
     * there, not here.
     */
    @Override
    public BatchUpdateIssueNotes20Mutation.M_17 read(ResponseReader reader) {
        return mapper.m_17FieldMapper.map(reader);
    }
}
