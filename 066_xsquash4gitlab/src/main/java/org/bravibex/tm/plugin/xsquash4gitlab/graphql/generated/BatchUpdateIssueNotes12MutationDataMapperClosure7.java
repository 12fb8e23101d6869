package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_6 through the owning mapper's m_6FieldMapper.
 */
class BatchUpdateIssueNotes12MutationDataMapperClosure7 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes12Mutation.M_6> {

    final BatchUpdateIssueNotes12Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes12MutationDataMapperClosure7(final BatchUpdateIssueNotes12Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes12Mutation.M_6 read(ResponseReader reader) {
        // Suffix 7 maps to M_6. The result is returned as the field mapper gives it, with no check
        // or wrapping here.
        return mapper.m_6FieldMapper.map(reader);
    }
}
