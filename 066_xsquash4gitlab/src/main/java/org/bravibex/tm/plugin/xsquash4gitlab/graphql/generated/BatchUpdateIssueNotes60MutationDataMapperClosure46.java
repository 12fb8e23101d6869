package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_45 through the owning mapper's m_45FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure46 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_45> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure46 yields M_45.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure46(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_45 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_45FieldMapper.map(reader);
    }
}
