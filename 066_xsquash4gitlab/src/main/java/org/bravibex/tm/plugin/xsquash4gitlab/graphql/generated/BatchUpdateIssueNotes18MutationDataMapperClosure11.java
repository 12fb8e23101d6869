package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_10 through the owning mapper's m_10FieldMapper.
 */
class BatchUpdateIssueNotes18MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes18Mutation.M_10> {

    final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes18MutationDataMapperClosure11(final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes18Mutation.M_10 read(ResponseReader reader) {
        // Suffix 11 reads M_10. The field index is the suffix minus one, so a renumbered field
        // needs the matching closure class.
        return mapper.m_10FieldMapper.map(reader);
    }
}
