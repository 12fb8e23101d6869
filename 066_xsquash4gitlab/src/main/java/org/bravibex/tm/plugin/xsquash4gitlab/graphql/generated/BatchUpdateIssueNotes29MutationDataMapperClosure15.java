/*
 * Wraps a Data.Mapper as a ResponseReader.ObjectReader for the M_14 object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_14> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure15(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_14 read(ResponseReader reader) {
        // Suffix 15 reads m_14, delegating to m_14FieldMapper and returning its M_14 result
        // without change.
        return mapper.m_14FieldMapper.map(reader);
    }
}
