/*
 * Adapts a Data.Mapper into a ResponseReader.ObjectReader that produces an M_1 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_1> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure2(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_1 read(ResponseReader reader) {
        // Suffix 2 maps to field index 1. The reader goes to m_1FieldMapper, and its M_1 result
        // comes back unchanged.
        return mapper.m_1FieldMapper.map(reader);
    }
}
