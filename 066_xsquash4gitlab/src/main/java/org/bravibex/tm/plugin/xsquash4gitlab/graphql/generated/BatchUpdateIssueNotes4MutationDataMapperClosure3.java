package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_2 through the owning mapper's m_2FieldMapper.
 */
class BatchUpdateIssueNotes4MutationDataMapperClosure3 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes4Mutation.M_2> {

    final BatchUpdateIssueNotes4Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes4MutationDataMapperClosure3(final BatchUpdateIssueNotes4Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes4Mutation.M_2 read(ResponseReader reader) {
        // Reuses the single m_2FieldMapper that the owning Data.Mapper holds, instead of building
        // a new M_2.Mapper for each read.
        return mapper.m_2FieldMapper.map(reader);
    }
}
