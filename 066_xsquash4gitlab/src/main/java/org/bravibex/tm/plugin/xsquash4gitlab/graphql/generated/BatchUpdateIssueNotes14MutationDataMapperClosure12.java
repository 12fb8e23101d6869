package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_11 through the owning mapper's m_11FieldMapper.
 */
class BatchUpdateIssueNotes14MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes14Mutation.M_11> {

    final BatchUpdateIssueNotes14Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes14MutationDataMapperClosure12(final BatchUpdateIssueNotes14Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes14Mutation.M_11 read(ResponseReader reader) {
        // The class suffix runs one ahead of the field index, so closure 12 reads m_11. The result
        // of m_11FieldMapper is returned unchanged.
        return mapper.m_11FieldMapper.map(reader);
    }
}
