package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_12 through the owning mapper's m_12FieldMapper.
 */
class BatchCreateIssueNotes13MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes13Mutation.M_12> {

    final BatchCreateIssueNotes13Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes13MutationDataMapperClosure13(final BatchCreateIssueNotes13Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes13Mutation.M_12 read(ResponseReader reader) {
        // Suffix 13 maps to m_12, the last of the thirteen fields. If m_12FieldMapper is null, the
        // read throws NullPointerException on this line.
        return mapper.m_12FieldMapper.map(reader);
    }
}
