package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_54 through the owning mapper's m_54FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure55 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_54> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure55 yields M_54.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure55(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_54 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_54FieldMapper.map(reader);
    }
}
