package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchUpdateIssueNotes2MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes2Mutation.M_0> {

    final BatchUpdateIssueNotes2Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes2MutationDataMapperClosure(final BatchUpdateIssueNotes2Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes2Mutation.M_0 read(ResponseReader reader) {
        // Parsing of M_0 is left to the field mapper held by the given Mapper, and its result is
        // returned unchanged, including null.
        return mapper.m_0FieldMapper.map(reader);
    }
}
