package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_19 through the owning mapper's m_19FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_19> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes25MutationDataMapperClosure20(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_19 read(ResponseReader reader) {
        // Class 20 handles M_19. m_19FieldMapper is fetched from mapper on each call, not captured
        // at construction.
        return mapper.m_19FieldMapper.map(reader);
    }
}
