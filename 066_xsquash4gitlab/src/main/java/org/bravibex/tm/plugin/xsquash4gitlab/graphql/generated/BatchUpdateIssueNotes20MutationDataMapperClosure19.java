package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_18 through the owning mapper's m_18FieldMapper.
 */
class BatchUpdateIssueNotes20MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes20Mutation.M_18> {

    final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes20MutationDataMapperClosure19(final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Suffix 19 maps to M_18, the second-to-last of the twenty Data fields m_0 through m_19.
     */
    @Override
    public BatchUpdateIssueNotes20Mutation.M_18 read(ResponseReader reader) {
        return mapper.m_18FieldMapper.map(reader);
    }
}
