package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_9 through the owning mapper's m_9FieldMapper.
 */
class BatchUpdateIssueNotes10MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes10Mutation.M_9> {

    final BatchUpdateIssueNotes10Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes10MutationDataMapperClosure10(final BatchUpdateIssueNotes10Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes10Mutation.M_9 read(ResponseReader reader) {
        // Suffix 10 serves M_9: numbered closures read the M one below their number, and the
        // unnumbered one reads M_0.
        return mapper.m_9FieldMapper.map(reader);
    }
}
