/*
 * Adapts the Data.Mapper into an ObjectReader for M_20. read delegates straight to m_20FieldMapper
 * with the same reader, so suffix 21 corresponds to index 20, and nothing is added to the mapped
 * value.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_20> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure21(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_20 read(final ResponseReader reader) {
        return mapper.m_20FieldMapper.map(reader);
    }
}
