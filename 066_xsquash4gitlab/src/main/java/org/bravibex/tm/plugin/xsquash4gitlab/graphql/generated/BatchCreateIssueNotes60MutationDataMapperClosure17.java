/*
 * Reads an M_16 by handing the ResponseReader to the Data.Mapper's m_16FieldMapper. It stores
 * nothing except the mapper, and it returns that mapper's result without changing it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_16> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure17(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_16 read(ResponseReader reader) {
        return mapper.m_16FieldMapper.map(reader);
    }
}
