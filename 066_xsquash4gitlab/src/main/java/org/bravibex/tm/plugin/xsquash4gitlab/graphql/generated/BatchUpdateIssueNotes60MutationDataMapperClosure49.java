package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_48 through the owning mapper's m_48FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure49 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_48> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    /**
     * Numbering runs one ahead of the type read: Closure49 yields M_48.
     */
    BatchUpdateIssueNotes60MutationDataMapperClosure49(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_48 read(ResponseReader reader) {
        // Fetched on each call, so a null mapper gets past the constructor and fails only here.
        return mapper.m_48FieldMapper.map(reader);
    }
}
