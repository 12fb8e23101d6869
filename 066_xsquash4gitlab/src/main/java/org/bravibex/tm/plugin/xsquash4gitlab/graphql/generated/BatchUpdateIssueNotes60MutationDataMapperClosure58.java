package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_57 through the owning mapper's m_57FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure58 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_57> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure58 yields M_57.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure58(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_57 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_57FieldMapper.map(reader);
    }
}
