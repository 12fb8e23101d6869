/*
 * Adapts the Data.Mapper it is given into a ResponseReader.ObjectReader for M_0. read passes the
 * reader straight to m_0FieldMapper, so this class, which has no number, serves index 0.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_0> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_0 read(final ResponseReader reader) {
        return mapper.m_0FieldMapper.map(reader);
    }
}
