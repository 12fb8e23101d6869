/*
 * Lets the Data.Mapper act as an ObjectReader for M_10. read delegates to m_10FieldMapper with the
 * same reader, so suffix 11 maps to index 10 and the value read is returned unchanged.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_10> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure11(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_10 read(final ResponseReader reader) {
        return mapper.m_10FieldMapper.map(reader);
    }
}
