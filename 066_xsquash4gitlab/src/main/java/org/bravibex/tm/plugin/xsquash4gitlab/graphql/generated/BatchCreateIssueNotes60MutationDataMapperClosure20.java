/*
 * Makes the Data.Mapper's m_19FieldMapper usable as an ObjectReader for M_19. Closure20 handles
 * index 19, and read is a single pass-through call to map.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_19> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure20(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_19 read(ResponseReader reader) {
        return mapper.m_19FieldMapper.map(reader);
    }
}
