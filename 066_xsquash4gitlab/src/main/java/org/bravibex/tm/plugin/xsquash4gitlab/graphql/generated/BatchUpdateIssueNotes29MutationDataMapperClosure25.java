/*
 * Adapts a Data.Mapper into a ResponseReader.ObjectReader that yields an M_24 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_24> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure25(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_24 read(ResponseReader reader) {
        // Suffix 25 pairs with field index 24. The reader goes to m_24FieldMapper, whose result is
        // returned as is.
        return mapper.m_24FieldMapper.map(reader);
    }
}
