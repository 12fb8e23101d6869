package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_42 through the owning mapper's m_42FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure43 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_42> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure43 yields M_42.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure43(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_42 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_42FieldMapper.map(reader);
    }
}
