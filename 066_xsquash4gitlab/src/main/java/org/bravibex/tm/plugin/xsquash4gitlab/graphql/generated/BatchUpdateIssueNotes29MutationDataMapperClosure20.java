/*
 * Wraps a shared Data.Mapper as a ResponseReader.ObjectReader for the M_19 object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_19> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure20(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_19 read(ResponseReader reader) {
        // Suffix 20 reads m_19 through m_19FieldMapper and returns the mapped value without any
        // null handling here.
        return mapper.m_19FieldMapper.map(reader);
    }
}
