package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_2 through the owning mapper's m_2FieldMapper.
 */
class BatchUpdateIssueNotes12MutationDataMapperClosure3 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes12Mutation.M_2> {

    final BatchUpdateIssueNotes12Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes12MutationDataMapperClosure3(final BatchUpdateIssueNotes12Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes12Mutation.M_2 read(ResponseReader reader) {
        // Suffix 3 maps to M_2. The field mapper is taken from mapper on each call, so no
        // reference to it is captured at construction.
        return mapper.m_2FieldMapper.map(reader);
    }
}
