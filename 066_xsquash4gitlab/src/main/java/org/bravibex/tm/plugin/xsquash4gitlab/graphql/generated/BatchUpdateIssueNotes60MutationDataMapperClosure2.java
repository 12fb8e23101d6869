/*
 * Wraps the Data.Mapper as an ObjectReader for M_1. read forwards the reader to m_1FieldMapper, so
 * suffix 2 serves index 1, and the numbering starts from the unnumbered class, which handles index
 * 0.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_1> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure2(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_1 read(final ResponseReader reader) {
        return mapper.m_1FieldMapper.map(reader);
    }
}
