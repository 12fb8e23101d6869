/*
 * Bridges the Data.Mapper it holds to an ObjectReader of M_11. read calls m_11FieldMapper.map on
 * the given reader and returns its result, so suffix 12 serves index 11.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_11> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure12(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_11 read(final ResponseReader reader) {
        return mapper.m_11FieldMapper.map(reader);
    }
}
