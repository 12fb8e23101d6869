/*
 * Adapts a Data.Mapper into a ResponseReader.ObjectReader that yields an M_16 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_16> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure17(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_16 read(ResponseReader reader) {
        // Suffix 17 pairs with field index 16. The reader goes to m_16FieldMapper, and its result
        // is returned unchanged.
        return mapper.m_16FieldMapper.map(reader);
    }
}
