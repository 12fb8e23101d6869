package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_7 through the owning mapper's m_7FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure8 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_7> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure8 yields M_7.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure8(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_7 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_7FieldMapper.map(reader);
    }
}
