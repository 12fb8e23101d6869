package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_11 through the owning mapper's m_11FieldMapper.
 */
class BatchCreateIssueNotes20MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes20Mutation.M_11> {

    final BatchCreateIssueNotes20Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes20MutationDataMapperClosure12(final BatchCreateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes20Mutation.M_11 read(ResponseReader reader) {
        // The suffix runs one ahead of the field index: Closure12 reads M_11 through
        // m_11FieldMapper, so pair them by index.
        return mapper.m_11FieldMapper.map(reader);
    }
}
