/*
 * Turns a shared Data.Mapper into a ResponseReader.ObjectReader for the M_23 object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_23> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure24(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_23 read(ResponseReader reader) {
        // Delegates the read to m_23FieldMapper. The mapper reference is fixed at construction and
        // is never reassigned.
        return mapper.m_23FieldMapper.map(reader);
    }
}
