/*
 * Adapts a shared Data.Mapper into a ResponseReader.ObjectReader that builds an M_13 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_13> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure14(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_13 read(ResponseReader reader) {
        // Passes the reader to m_13FieldMapper. No checks are added here, so the mapper's result
        // or exception reaches the caller directly.
        return mapper.m_13FieldMapper.map(reader);
    }
}
