package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_13 through the owning mapper's m_13FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_13> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes25MutationDataMapperClosure14(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_13 read(ResponseReader reader) {
        // Class 14 handles M_13. m_13FieldMapper is read from the held mapper on every call, not
        // copied at construction.
        return mapper.m_13FieldMapper.map(reader);
    }
}
