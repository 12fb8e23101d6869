/*
 * Supplies an ObjectReader for M_15 by calling m_15FieldMapper.map with the given reader. The
 * closure numbered 16 therefore handles field index 15, one below its suffix.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_15> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure16(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_15 read(ResponseReader reader) {
        return mapper.m_15FieldMapper.map(reader);
    }
}
