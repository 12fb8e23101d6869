/*
 * Delegates reading of an M_14 to the Data.Mapper's m_14FieldMapper. Suffix 15 targets index 14,
 * and the closure keeps only the mapper reference it was constructed with.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes60MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_14> {
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure15(BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    public BatchCreateIssueNotes60Mutation.M_14 read(ResponseReader reader) {
        return mapper.m_14FieldMapper.map(reader);
    }
}
