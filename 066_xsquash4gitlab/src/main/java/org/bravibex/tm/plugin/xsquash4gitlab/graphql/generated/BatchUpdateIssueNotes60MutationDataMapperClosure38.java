package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_37 through the owning mapper's m_37FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure38 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_37> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure38 yields M_37.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure38(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_37 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_37FieldMapper.map(reader);
    }
}
