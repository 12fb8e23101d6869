package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_26 through the owning mapper's m_26FieldMapper.
 */
class BatchUpdateIssueNotes30MutationDataMapperClosure27 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes30Mutation.M_26> {

    final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes30MutationDataMapperClosure27(final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes30Mutation.M_26 read(ResponseReader reader) {
        // The class number runs one ahead of the field: Closure27 reads M_26 through
        // m_26FieldMapper and returns its result unchanged.
        return mapper.m_26FieldMapper.map(reader);
    }
}
