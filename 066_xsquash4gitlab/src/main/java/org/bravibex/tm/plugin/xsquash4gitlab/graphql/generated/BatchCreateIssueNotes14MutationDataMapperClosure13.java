package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_12 through the owning mapper's m_12FieldMapper.
 */
class BatchCreateIssueNotes14MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes14Mutation.M_12> {

    final BatchCreateIssueNotes14Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes14MutationDataMapperClosure13(final BatchCreateIssueNotes14Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes14Mutation.M_12 read(ResponseReader reader) {
        // The owning mapper's m_12FieldMapper is looked up per call, so a null mapper surfaces
        // here, not in the constructor.
        return mapper.m_12FieldMapper.map(reader);
    }
}
