package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_11 through the owning mapper's m_11FieldMapper.
 */
class BatchUpdateIssueNotes18MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes18Mutation.M_11> {

    final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes18MutationDataMapperClosure12(final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes18Mutation.M_11 read(ResponseReader reader) {
        // Suffix 12 reads M_11 through m_11FieldMapper. The result is whatever that field mapper
        // returns for the nested object.
        return mapper.m_11FieldMapper.map(reader);
    }
}
