package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_16 through the owning mapper's m_16FieldMapper.
 */
class BatchCreateIssueNotes20MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchCreateIssueNotes20Mutation.M_16> {

    final BatchCreateIssueNotes20Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes20MutationDataMapperClosure17(final BatchCreateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes20Mutation.M_16 read(ResponseReader reader) {
        // The suffix runs one ahead of the field index: Closure17 reads M_16 through
        // m_16FieldMapper, so pair them by index.
        return mapper.m_16FieldMapper.map(reader);
    }
}
