package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_53 through the owning mapper's m_53FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure54 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_53> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure54 yields M_53.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure54(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_53 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_53FieldMapper.map(reader);
    }
}
