package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_16 through the owning mapper's m_16FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_16> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    /**
     * A null mapper is not rejected here. The failure appears as NullPointerException on the first
     * read.
     */
    BatchCreateIssueNotes25MutationDataMapperClosure17(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_16 read(ResponseReader reader) {
        // Suffix 17 pairs with M_16, one below the class number. Renumbering one side breaks the
        // type match.
        return mapper.m_16FieldMapper.map(reader);
    }
}
