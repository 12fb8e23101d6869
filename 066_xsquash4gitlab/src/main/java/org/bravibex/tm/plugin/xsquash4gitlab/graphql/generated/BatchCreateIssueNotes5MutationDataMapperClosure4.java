package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_3 through the owning mapper's m_3FieldMapper.
 */
class BatchCreateIssueNotes5MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchCreateIssueNotes5Mutation.M_3> {

    final BatchCreateIssueNotes5Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes5MutationDataMapperClosure4(final BatchCreateIssueNotes5Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes5Mutation.M_3 read(ResponseReader reader) {
        // m_3FieldMapper is looked up on every read, so the mapper must have it set before any
        // response is read.
        return mapper.m_3FieldMapper.map(reader);
    }
}
