package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_59 through the owning mapper's m_59FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure60 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_59> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure60 yields M_59.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure60(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_59 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_59FieldMapper.map(reader);
    }
}
