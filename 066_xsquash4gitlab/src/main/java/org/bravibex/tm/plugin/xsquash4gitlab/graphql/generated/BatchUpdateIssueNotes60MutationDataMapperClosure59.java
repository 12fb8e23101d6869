package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_58 through the owning mapper's m_58FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure59 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_58> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure59 yields M_58.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure59(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_58 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_58FieldMapper.map(reader);
    }
}
