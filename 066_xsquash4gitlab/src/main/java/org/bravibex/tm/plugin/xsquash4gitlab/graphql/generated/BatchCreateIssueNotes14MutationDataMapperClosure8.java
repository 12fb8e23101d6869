package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_7 through the owning mapper's m_7FieldMapper.
 */
class BatchCreateIssueNotes14MutationDataMapperClosure8 implements ResponseReader.ObjectReader<BatchCreateIssueNotes14Mutation.M_7> {

    final BatchCreateIssueNotes14Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes14MutationDataMapperClosure8(final BatchCreateIssueNotes14Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes14Mutation.M_7 read(ResponseReader reader) {
        // m_7FieldMapper is looked up on the owning mapper at each call, so a null mapper fails
        // only when read runs.
        return mapper.m_7FieldMapper.map(reader);
    }
}
