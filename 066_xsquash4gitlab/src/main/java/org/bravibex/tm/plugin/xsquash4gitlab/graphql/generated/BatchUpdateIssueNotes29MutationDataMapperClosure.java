/*
 * Adapts the shared Data.Mapper to a ResponseReader.ObjectReader for one nested object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_0> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_0 read(ResponseReader reader) {
        // Hands the reader straight to the mapper's m_0FieldMapper and returns its M_0 result
        // unchanged, with no null or error handling of its own.
        return mapper.m_0FieldMapper.map(reader);
    }
}
