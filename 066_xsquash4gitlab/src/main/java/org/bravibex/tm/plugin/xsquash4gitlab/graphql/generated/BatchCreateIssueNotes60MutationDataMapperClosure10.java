/*
 * Forwards a ResponseReader to the given Data.Mapper's m_9FieldMapper and returns the resulting
 * M_9. The class suffix 10 is one above the field index 9 that it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_9> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure10(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_9 read(ResponseReader reader) {
        return mapper.m_9FieldMapper.map(reader);
    }
}
