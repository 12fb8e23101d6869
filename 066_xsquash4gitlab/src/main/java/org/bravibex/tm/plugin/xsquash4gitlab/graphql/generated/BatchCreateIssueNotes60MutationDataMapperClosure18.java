/*
 * Connects the ObjectReader interface to m_17FieldMapper for M_17 values. Suffix 18 reads index
 * 17, and any null or exception comes directly from the underlying field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_17> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure18(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_17 read(ResponseReader reader) {
        return mapper.m_17FieldMapper.map(reader);
    }
}
