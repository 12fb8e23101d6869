/*
 * Wraps a Data.Mapper as an ObjectReader for M_9. read forwards the reader to m_9FieldMapper and
 * returns its result unchanged, so the suffix 10 corresponds to index 9, one lower.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_9> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure10(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_9 read(final ResponseReader reader) {
        return mapper.m_9FieldMapper.map(reader);
    }
}
