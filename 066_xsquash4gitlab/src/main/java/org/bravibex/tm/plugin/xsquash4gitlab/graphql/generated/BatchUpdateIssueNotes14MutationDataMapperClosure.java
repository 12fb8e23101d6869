package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchUpdateIssueNotes14MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes14Mutation.M_0> {

    final BatchUpdateIssueNotes14Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes14MutationDataMapperClosure(final BatchUpdateIssueNotes14Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes14Mutation.M_0 read(ResponseReader reader) {
        // The class has no numeric suffix and reads m_0. Whatever m_0FieldMapper returns,
        // including null, is passed straight back.
        return mapper.m_0FieldMapper.map(reader);
    }
}
