package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_53 through the owning mapper's m_53FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure54 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_53> {

    /**
     * m_53FieldMapper is resolved through this mapper on each read, not captured here.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure54(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_53 read(ResponseReader reader) {
        // Closure54 yields M_53 via m_53FieldMapper.
        return mapper.m_53FieldMapper.map(reader);
    }
}
