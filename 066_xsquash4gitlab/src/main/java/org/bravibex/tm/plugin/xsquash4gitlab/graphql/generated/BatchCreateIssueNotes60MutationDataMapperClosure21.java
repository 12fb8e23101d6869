/*
 * Adapts m_20FieldMapper into an ObjectReader yielding M_20. With the same one-ahead numbering,
 * suffix 21 reads index 20 and relies entirely on that field mapper for parsing.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_20> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure21(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_20 read(ResponseReader reader) {
        return mapper.m_20FieldMapper.map(reader);
    }
}
