/*
 * Exposes the Data.Mapper's m_13FieldMapper as an ObjectReader for M_13. read passes the
 * ResponseReader through unchanged, so parsing rules and failures all come from that field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_13> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure14(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_13 read(ResponseReader reader) {
        return mapper.m_13FieldMapper.map(reader);
    }
}
