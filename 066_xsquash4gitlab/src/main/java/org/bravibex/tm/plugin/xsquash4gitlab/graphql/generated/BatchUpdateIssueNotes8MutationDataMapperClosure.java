package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchUpdateIssueNotes8MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes8Mutation.M_0> {

    final BatchUpdateIssueNotes8Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes8MutationDataMapperClosure(final BatchUpdateIssueNotes8Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes8Mutation.M_0 read(ResponseReader reader) {
        // Delegates to the owning mapper's m_0FieldMapper, so this nested M_0 is built the same
        // way the mapper builds it.
        return mapper.m_0FieldMapper.map(reader);
    }
}
