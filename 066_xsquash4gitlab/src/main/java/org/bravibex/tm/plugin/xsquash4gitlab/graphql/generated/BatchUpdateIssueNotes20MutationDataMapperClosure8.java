package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_7 through the owning mapper's m_7FieldMapper.
 */
class BatchUpdateIssueNotes20MutationDataMapperClosure8 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes20Mutation.M_7> {

    final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes20MutationDataMapperClosure8(final BatchUpdateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Suffix 8 reads M_7; all parsing is left to m_7FieldMapper, and this class only forwards the
     * reader.
     */
    @Override
    public BatchUpdateIssueNotes20Mutation.M_7 read(ResponseReader reader) {
        return mapper.m_7FieldMapper.map(reader);
    }
}
