/*
 * Turns a Data.Mapper into a ResponseReader.ObjectReader that yields an M_20 value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_20> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure21(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_20 read(ResponseReader reader) {
        // Delegates to m_20FieldMapper. Because the suffix is one above the index, class 21 serves
        // field m_20.
        return mapper.m_20FieldMapper.map(reader);
    }
}
