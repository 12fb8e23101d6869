/*
 * Exposes the mapper's m_12FieldMapper as a ResponseReader.ObjectReader for M_12. read only
 * forwards the reader, so the suffix 13 sits one above the index it reads, 12.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_12> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure13(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_12 read(final ResponseReader reader) {
        return mapper.m_12FieldMapper.map(reader);
    }
}
