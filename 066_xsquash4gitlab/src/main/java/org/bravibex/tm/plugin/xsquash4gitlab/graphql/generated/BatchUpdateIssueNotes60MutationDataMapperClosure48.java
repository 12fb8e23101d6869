package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_47 through the owning mapper's m_47FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure48 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_47> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure48 yields M_47.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure48(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_47 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_47FieldMapper.map(reader);
    }
}
