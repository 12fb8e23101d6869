package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_3 through the owning mapper's m_3FieldMapper.
 */
class BatchUpdateIssueNotes14MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes14Mutation.M_3> {

    final BatchUpdateIssueNotes14Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes14MutationDataMapperClosure4(final BatchUpdateIssueNotes14Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes14Mutation.M_3 read(ResponseReader reader) {
        // The class suffix runs one ahead of the field index, so closure 4 reads m_3. The result
        // of m_3FieldMapper is returned unchanged.
        return mapper.m_3FieldMapper.map(reader);
    }
}
