package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_14 through the owning mapper's m_14FieldMapper.
 */
class BatchCreateIssueNotes20MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes20Mutation.M_14> {

    final BatchCreateIssueNotes20Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes20MutationDataMapperClosure15(final BatchCreateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes20Mutation.M_14 read(ResponseReader reader) {
        // The suffix runs one ahead of the field index: Closure15 reads M_14 through
        // m_14FieldMapper, so pair them by index.
        return mapper.m_14FieldMapper.map(reader);
    }
}
