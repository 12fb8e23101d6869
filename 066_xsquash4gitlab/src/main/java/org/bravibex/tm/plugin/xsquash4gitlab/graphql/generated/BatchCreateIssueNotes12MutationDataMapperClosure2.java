package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_1 through the owning mapper's m_1FieldMapper.
 */
class BatchCreateIssueNotes12MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes12Mutation.M_1> {

    final BatchCreateIssueNotes12Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes12MutationDataMapperClosure2(final BatchCreateIssueNotes12Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes12Mutation.M_1 read(ResponseReader reader) {
        // Suffix 2 pairs with m_1, because the unsuffixed closure takes m_0. The reading is left
        // entirely to m_1FieldMapper.
        return mapper.m_1FieldMapper.map(reader);
    }
}
