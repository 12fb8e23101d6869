/*
 * Turns the Data.Mapper's m_16FieldMapper into a ResponseReader.ObjectReader for M_16. read simply
 * delegates, so this class with suffix 17 reads index 16, and the mapper's result passes through
 * unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_16> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure17(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_16 read(final ResponseReader reader) {
        return mapper.m_16FieldMapper.map(reader);
    }
}
