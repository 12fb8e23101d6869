package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_11 through the owning mapper's m_11FieldMapper.
 */
class BatchCreateIssueNotes14MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes14Mutation.M_11> {

    final BatchCreateIssueNotes14Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes14MutationDataMapperClosure12(final BatchCreateIssueNotes14Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes14Mutation.M_11 read(ResponseReader reader) {
        // m_11FieldMapper is read from the owning mapper at call time; a null mapper goes
        // unnoticed until this line throws.
        return mapper.m_11FieldMapper.map(reader);
    }
}
