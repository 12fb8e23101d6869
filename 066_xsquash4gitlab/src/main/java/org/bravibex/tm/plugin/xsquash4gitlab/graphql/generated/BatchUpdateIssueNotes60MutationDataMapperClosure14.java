/*
 * Gives the Data.Mapper an ObjectReader form for M_13. read hands the reader to m_13FieldMapper
 * and returns the value it maps, so suffix 14 stands for index 13 with no extra processing.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes60MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_13> {
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure14(BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_13 read(final ResponseReader reader) {
        return mapper.m_13FieldMapper.map(reader);
    }
}
