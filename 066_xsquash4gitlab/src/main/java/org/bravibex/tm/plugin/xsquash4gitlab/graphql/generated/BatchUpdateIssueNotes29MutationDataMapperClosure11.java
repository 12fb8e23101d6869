/*
 * Wraps a Data.Mapper as a ResponseReader.ObjectReader that yields an M_10 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_10> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure11(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_10 read(ResponseReader reader) {
        // The suffix is one above the field index: suffix 11 reads m_10 through m_10FieldMapper
        // and returns its result unchanged.
        return mapper.m_10FieldMapper.map(reader);
    }
}
