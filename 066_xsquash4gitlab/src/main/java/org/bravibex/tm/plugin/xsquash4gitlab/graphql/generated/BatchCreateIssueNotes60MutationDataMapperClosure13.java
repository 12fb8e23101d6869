/*
 * Turns m_12FieldMapper into an ObjectReader returning M_12. Following the naming offset, suffix
 * 13 maps to index 12, and the result comes straight from that field mapper's map call.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_12> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure13(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_12 read(ResponseReader reader) {
        return mapper.m_12FieldMapper.map(reader);
    }
}
