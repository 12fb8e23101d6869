/*
 * Wraps m_10FieldMapper as an ObjectReader for M_10. The suffix runs one ahead of the field index,
 * so Closure11 reads m_10, and read adds no checks of its own.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_10> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure11(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_10 read(ResponseReader reader) {
        return mapper.m_10FieldMapper.map(reader);
    }
}
