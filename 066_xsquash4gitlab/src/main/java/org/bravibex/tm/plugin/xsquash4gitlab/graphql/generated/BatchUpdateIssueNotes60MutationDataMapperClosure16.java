/*
 * Adapts the Data.Mapper into an ObjectReader of M_15. read forwards the reader to m_15FieldMapper
 * without any checks of its own, so suffix 16 corresponds to index 15.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_15> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure16(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_15 read(final ResponseReader reader) {
        return mapper.m_15FieldMapper.map(reader);
    }
}
