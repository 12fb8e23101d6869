package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_28 through the owning mapper's m_28FieldMapper.
 */
class BatchUpdateIssueNotes30MutationDataMapperClosure29 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes30Mutation.M_28> {

    final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes30MutationDataMapperClosure29(final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes30Mutation.M_28 read(ResponseReader reader) {
        // The class number runs one ahead of the field: Closure29 reads M_28 through
        // m_28FieldMapper and returns its result unchanged.
        return mapper.m_28FieldMapper.map(reader);
    }
}
