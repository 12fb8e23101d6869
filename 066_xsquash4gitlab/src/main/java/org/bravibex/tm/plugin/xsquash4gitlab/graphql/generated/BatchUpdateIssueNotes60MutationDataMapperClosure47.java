package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_46 through the owning mapper's m_46FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure47 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_46> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure47 yields M_46.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure47(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_46 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_46FieldMapper.map(reader);
    }
}
