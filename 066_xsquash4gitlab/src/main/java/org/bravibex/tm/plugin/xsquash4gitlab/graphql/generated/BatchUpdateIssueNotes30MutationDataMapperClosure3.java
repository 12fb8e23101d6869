package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_2 through the owning mapper's m_2FieldMapper.
 */
class BatchUpdateIssueNotes30MutationDataMapperClosure3 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes30Mutation.M_2> {

    final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes30MutationDataMapperClosure3(final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes30Mutation.M_2 read(ResponseReader reader) {
        // The number is one ahead of the field: Closure3 reads M_2 through m_2FieldMapper and
        // returns its result unchanged.
        return mapper.m_2FieldMapper.map(reader);
    }
}
