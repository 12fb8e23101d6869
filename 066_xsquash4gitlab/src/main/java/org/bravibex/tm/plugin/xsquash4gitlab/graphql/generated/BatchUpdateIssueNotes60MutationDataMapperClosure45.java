package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_44 through the owning mapper's m_44FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure45 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_44> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure45 yields M_44.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure45(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_44 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_44FieldMapper.map(reader);
    }
}
