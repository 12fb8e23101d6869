package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_10 through the owning mapper's m_10FieldMapper.
 */
class BatchCreateIssueNotes13MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchCreateIssueNotes13Mutation.M_10> {

    final BatchCreateIssueNotes13Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes13MutationDataMapperClosure11(final BatchCreateIssueNotes13Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes13Mutation.M_10 read(ResponseReader reader) {
        // Suffix 11 maps to m_10, one behind, as across this family of classes. If m_10FieldMapper
        // is null, the read throws NullPointerException here.
        return mapper.m_10FieldMapper.map(reader);
    }
}
