/*
 * An ObjectReader for M_14 backed by the stored Data.Mapper. read returns whatever m_14FieldMapper
 * maps from the reader, so the suffix 15 matches index 14, one below it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_14> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure15(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_14 read(final ResponseReader reader) {
        return mapper.m_14FieldMapper.map(reader);
    }
}
