/*
 * Wraps a Data.Mapper as a ResponseReader.ObjectReader that produces an M_22 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_22> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure23(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_22 read(ResponseReader reader) {
        // Suffix 23 reads m_22. The reader goes straight to m_22FieldMapper, and its result is
        // returned unchanged.
        return mapper.m_22FieldMapper.map(reader);
    }
}
