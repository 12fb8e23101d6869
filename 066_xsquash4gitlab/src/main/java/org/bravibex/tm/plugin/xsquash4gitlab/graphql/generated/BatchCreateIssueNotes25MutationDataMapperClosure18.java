package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_17 through the owning mapper's m_17FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_17> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes25MutationDataMapperClosure18(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_17 read(ResponseReader reader) {
        // Class 18 handles M_17. m_17FieldMapper is looked up on the held mapper every time read
        // runs.
        return mapper.m_17FieldMapper.map(reader);
    }
}
