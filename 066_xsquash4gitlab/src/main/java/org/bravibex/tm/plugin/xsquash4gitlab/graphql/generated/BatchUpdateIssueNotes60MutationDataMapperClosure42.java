package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_41 through the owning mapper's m_41FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure42 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_41> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure42 yields M_41.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure42(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_41 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_41FieldMapper.map(reader);
    }
}
