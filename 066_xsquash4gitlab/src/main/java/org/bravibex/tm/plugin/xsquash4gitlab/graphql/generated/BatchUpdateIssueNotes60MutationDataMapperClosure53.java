package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_52 through the owning mapper's m_52FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure53 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_52> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure53 yields M_52.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure53(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_52 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_52FieldMapper.map(reader);
    }
}
