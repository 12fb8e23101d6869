/*
 * Forwards the reader to m_1FieldMapper and returns an M_1. The suffix 2 reads index 1 because the
 * unsuffixed closure already covers index 0.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_1> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure2(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_1 read(ResponseReader reader) {
        return mapper.m_1FieldMapper.map(reader);
    }
}
