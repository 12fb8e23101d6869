package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_23 through the owning mapper's m_23FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_23> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes25MutationDataMapperClosure24(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_23 read(ResponseReader reader) {
        // Class 24 handles M_23. m_23FieldMapper is looked up on mapper at each call, not copied
        // when constructed.
        return mapper.m_23FieldMapper.map(reader);
    }
}
