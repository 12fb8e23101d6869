/*
 * Holds a Data.Mapper and reads M_17 through its m_17FieldMapper. read passes the reader along and
 * returns the result, so suffix 18 serves index 17, keeping the offset of one.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_17> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure18(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_17 read(final ResponseReader reader) {
        return mapper.m_17FieldMapper.map(reader);
    }
}
