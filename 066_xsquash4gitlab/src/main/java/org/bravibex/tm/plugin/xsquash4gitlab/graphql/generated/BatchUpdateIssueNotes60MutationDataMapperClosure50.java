package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_49 through the owning mapper's m_49FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure50 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_49> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure50 yields M_49.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure50(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_49 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_49FieldMapper.map(reader);
    }
}
