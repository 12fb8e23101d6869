package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_17 through the owning mapper's m_17FieldMapper.
 */
class BatchUpdateIssueNotes18MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes18Mutation.M_17> {

    final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes18MutationDataMapperClosure18(final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes18Mutation.M_17 read(ResponseReader reader) {
        // All parsing of M_17 happens in the owning mapper's m_17FieldMapper. This reader adds no
        // logic of its own, so parsing changes belong in that mapper.
        return mapper.m_17FieldMapper.map(reader);
    }
}
