package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_10 through the owning mapper's m_10FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_10> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes25MutationDataMapperClosure11(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        // The mapper is stored without a null check, so a null one fails only on the first read.
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_10 read(ResponseReader reader) {
        // Suffix 11 pairs with M_10 and m_10FieldMapper, one below the class number.
        return mapper.m_10FieldMapper.map(reader);
    }
}
