package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_40 through the owning mapper's m_40FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure41 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_40> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure41 yields M_40.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure41(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_40 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_40FieldMapper.map(reader);
    }
}
