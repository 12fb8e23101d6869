/*
 * Bridges the Data.Mapper to ResponseReader.ObjectReader for M_11. Both mapper and its
 * m_11FieldMapper must be non-null when read runs, or it throws NullPointerException.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_11> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure12(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_11 read(ResponseReader reader) {
        return mapper.m_11FieldMapper.map(reader);
    }
}
