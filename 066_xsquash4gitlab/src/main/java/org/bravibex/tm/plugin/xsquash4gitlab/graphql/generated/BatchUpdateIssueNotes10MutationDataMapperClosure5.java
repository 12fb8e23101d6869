package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_4 through the owning mapper's m_4FieldMapper.
 */
class BatchUpdateIssueNotes10MutationDataMapperClosure5 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes10Mutation.M_4> {

    final BatchUpdateIssueNotes10Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes10MutationDataMapperClosure5(final BatchUpdateIssueNotes10Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes10Mutation.M_4 read(ResponseReader reader) {
        // Suffix 5 serves M_4: numbered closures read the M one below their number, and the
        // unnumbered one reads M_0.
        return mapper.m_4FieldMapper.map(reader);
    }
}
