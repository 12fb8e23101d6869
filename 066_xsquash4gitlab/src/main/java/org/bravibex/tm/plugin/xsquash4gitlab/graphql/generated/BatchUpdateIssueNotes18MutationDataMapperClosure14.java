package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_13 through the owning mapper's m_13FieldMapper.
 */
class BatchUpdateIssueNotes18MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes18Mutation.M_13> {

    final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes18MutationDataMapperClosure14(final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes18Mutation.M_13 read(ResponseReader reader) {
        // Suffix 14 reads M_13 through m_13FieldMapper. The result is whatever that field mapper
        // returns for the nested object.
        return mapper.m_13FieldMapper.map(reader);
    }
}
