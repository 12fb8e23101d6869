package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_3 through the owning mapper's m_3FieldMapper.
 */
class BatchCreateIssueNotes31MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_3> {

    final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes31MutationDataMapperClosure4(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes31Mutation.M_3 read(ResponseReader reader) {
        // m_3FieldMapper is looked up at each call, so it must be set before the first read.
        // Closure4 reads M_3.
        return mapper.m_3FieldMapper.map(reader);
    }
}
