package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_8 through the owning mapper's m_8FieldMapper.
 */
class BatchUpdateIssueNotes24MutationDataMapperClosure9 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_8> {

    final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes24MutationDataMapperClosure9(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The class suffix runs one ahead of the field: Closure9 reads M_8. All field parsing stays in
     * m_8FieldMapper.
     */
    @Override
    public BatchUpdateIssueNotes24Mutation.M_8 read(ResponseReader reader) {
        return mapper.m_8FieldMapper.map(reader);
    }
}
