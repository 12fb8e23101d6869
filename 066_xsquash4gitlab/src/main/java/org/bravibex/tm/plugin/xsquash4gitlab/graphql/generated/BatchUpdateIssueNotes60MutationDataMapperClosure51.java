package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_50 through the owning mapper's m_50FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure51 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_50> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure51 yields M_50.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure51(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_50 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_50FieldMapper.map(reader);
    }
}
