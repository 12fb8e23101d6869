package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_51 through the owning mapper's m_51FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure52 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_51> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure52 yields M_51.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure52(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_51 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_51FieldMapper.map(reader);
    }
}
