/*
 * Adapts the Data.Mapper's m_0FieldMapper to Apollo's ObjectReader interface so a ResponseReader
 * can build an M_0 on demand. read only forwards the reader and returns whatever that field mapper
 * produces.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_0> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_0 read(ResponseReader reader) {
        return mapper.m_0FieldMapper.map(reader);
    }
}
