package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_21 through the owning mapper's m_21FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_21> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes25MutationDataMapperClosure22(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_21 read(ResponseReader reader) {
        // Class 22 reads M_21. The field mapper is read from the held mapper every call rather
        // than stored here.
        return mapper.m_21FieldMapper.map(reader);
    }
}
