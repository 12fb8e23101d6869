package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchUpdateIssueNotes4MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes4Mutation.M_0> {

    final BatchUpdateIssueNotes4Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes4MutationDataMapperClosure(final BatchUpdateIssueNotes4Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes4Mutation.M_0 read(ResponseReader reader) {
        // Reuses the single m_0FieldMapper that the owning Data.Mapper holds, instead of building
        // a new M_0.Mapper for each read.
        return mapper.m_0FieldMapper.map(reader);
    }
}
