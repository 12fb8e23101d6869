package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_1 through the owning mapper's m_1FieldMapper.
 */
class BatchCreateIssueNotes15MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes15Mutation.M_1> {

    final BatchCreateIssueNotes15Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes15MutationDataMapperClosure2(final BatchCreateIssueNotes15Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes15Mutation.M_1 read(ResponseReader reader) {
        // The suffix is one ahead of the field: this Closure2 reads m_1 through m_1FieldMapper, so
        // match by field name.
        return mapper.m_1FieldMapper.map(reader);
    }
}
