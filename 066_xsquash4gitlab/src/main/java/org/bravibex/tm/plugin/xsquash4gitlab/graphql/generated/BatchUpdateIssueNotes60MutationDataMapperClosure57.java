package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_56 through the owning mapper's m_56FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure57 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_56> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure57 yields M_56.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure57(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_56 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_56FieldMapper.map(reader);
    }
}
