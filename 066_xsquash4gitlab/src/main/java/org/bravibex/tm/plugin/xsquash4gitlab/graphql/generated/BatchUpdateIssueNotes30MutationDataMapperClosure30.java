package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_29 through the owning mapper's m_29FieldMapper.
 */
class BatchUpdateIssueNotes30MutationDataMapperClosure30 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes30Mutation.M_29> {

    final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes30MutationDataMapperClosure30(final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes30Mutation.M_29 read(ResponseReader reader) {
        // The class number runs one ahead of the field: Closure30 reads M_29 through
        // m_29FieldMapper and returns its result unchanged.
        return mapper.m_29FieldMapper.map(reader);
    }
}
