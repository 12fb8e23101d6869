/*
 * Adapts a Data.Mapper into a ResponseReader.ObjectReader that produces an M_11 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_11> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure12(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_11 read(ResponseReader reader) {
        // Delegates the whole read to m_11FieldMapper, whose result is returned as is, so any
        // failure it raises passes straight up.
        return mapper.m_11FieldMapper.map(reader);
    }
}
