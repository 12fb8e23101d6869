package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_14 through the owning mapper's m_14FieldMapper.
 */
class BatchUpdateIssueNotes15MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes15Mutation.M_14> {

    final BatchUpdateIssueNotes15Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes15MutationDataMapperClosure15(final BatchUpdateIssueNotes15Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Suffix 15 pairs with the last field, M_14. This closure only forwards the reader to
     * m_14FieldMapper.
     */
    @Override
    public BatchUpdateIssueNotes15Mutation.M_14 read(ResponseReader reader) {
        return mapper.m_14FieldMapper.map(reader);
    }
}
