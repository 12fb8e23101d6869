/*
 * Adapts a Data.Mapper into a ResponseReader.ObjectReader that builds the M_21 object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_21> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure22(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_21 read(ResponseReader reader) {
        // Passes the reader to m_21FieldMapper, so any error raised while mapping reaches the
        // caller unchanged.
        return mapper.m_21FieldMapper.map(reader);
    }
}
