package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_18 through the owning mapper's m_18FieldMapper.
 */
class BatchCreateIssueNotes20MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchCreateIssueNotes20Mutation.M_18> {

    final BatchCreateIssueNotes20Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes20MutationDataMapperClosure19(final BatchCreateIssueNotes20Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes20Mutation.M_18 read(ResponseReader reader) {
        // The suffix runs one ahead of the field index: Closure19 reads M_18 through
        // m_18FieldMapper, so pair them by index.
        return mapper.m_18FieldMapper.map(reader);
    }
}
