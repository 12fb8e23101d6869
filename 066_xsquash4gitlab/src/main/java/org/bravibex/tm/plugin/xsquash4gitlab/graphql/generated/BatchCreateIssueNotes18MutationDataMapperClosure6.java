package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_5 through the owning mapper's m_5FieldMapper.
 */
class BatchCreateIssueNotes18MutationDataMapperClosure6 implements ResponseReader.ObjectReader<BatchCreateIssueNotes18Mutation.M_5> {

    final BatchCreateIssueNotes18Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes18MutationDataMapperClosure6(final BatchCreateIssueNotes18Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes18Mutation.M_5 read(ResponseReader reader) {
        // Suffix 6 covers M_5. Nothing is done beyond delegation; m_5FieldMapper alone decides how
        // the nested object is built.
        return mapper.m_5FieldMapper.map(reader);
    }
}
