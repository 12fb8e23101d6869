package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_12 through the owning mapper's m_12FieldMapper.
 */
class BatchUpdateIssueNotes20MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes20Mutation.M_12> {

    final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes20MutationDataMapperClosure13(final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Suffix 13 pairs with M_12 and m_12FieldMapper; a null delegate there fails with
     * NullPointerException at read time.
     */
    @Override
    public BatchUpdateIssueNotes20Mutation.M_12 read(ResponseReader reader) {
        return mapper.m_12FieldMapper.map(reader);
    }
}
