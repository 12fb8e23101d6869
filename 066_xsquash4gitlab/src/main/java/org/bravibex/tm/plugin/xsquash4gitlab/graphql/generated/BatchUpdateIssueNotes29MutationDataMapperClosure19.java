/*
 * Wraps a Data.Mapper as a ResponseReader.ObjectReader that builds an M_18 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_18> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure19(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_18 read(ResponseReader reader) {
        // Suffix 19 reads m_18. The read is delegated entirely to m_18FieldMapper, whose result is
        // returned as is.
        return mapper.m_18FieldMapper.map(reader);
    }
}
