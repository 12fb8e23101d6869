package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_11 through the owning mapper's m_11FieldMapper.
 */
class BatchCreateIssueNotes12MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes12Mutation.M_11> {

    final BatchCreateIssueNotes12Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes12MutationDataMapperClosure12(final BatchCreateIssueNotes12Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes12Mutation.M_11 read(ResponseReader reader) {
        // Suffix 12 pairs with m_11, the last field Data writes. The reading itself is left
        // entirely to the mapper's m_11FieldMapper.
        return mapper.m_11FieldMapper.map(reader);
    }
}
