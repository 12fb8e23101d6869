package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_4 through the owning mapper's m_4FieldMapper.
 */
class BatchUpdateIssueNotes18MutationDataMapperClosure5 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes18Mutation.M_4> {

    final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes18MutationDataMapperClosure5(final BatchUpdateIssueNotes18Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes18Mutation.M_4 read(ResponseReader reader) {
        // All parsing of M_4 happens in the owning mapper's m_4FieldMapper. This reader only
        // forwards the reader it is given.
        return mapper.m_4FieldMapper.map(reader);
    }
}
