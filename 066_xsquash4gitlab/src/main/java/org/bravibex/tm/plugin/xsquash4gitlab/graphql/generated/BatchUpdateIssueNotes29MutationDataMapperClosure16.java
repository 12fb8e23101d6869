/*
 * Wraps a Data.Mapper as a ResponseReader.ObjectReader that produces the M_15 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_15> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure16(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_15 read(ResponseReader reader) {
        // Delegates the read to m_15FieldMapper. The mapper reference is fixed at construction, so
        // every read uses the same field mapper.
        return mapper.m_15FieldMapper.map(reader);
    }
}
