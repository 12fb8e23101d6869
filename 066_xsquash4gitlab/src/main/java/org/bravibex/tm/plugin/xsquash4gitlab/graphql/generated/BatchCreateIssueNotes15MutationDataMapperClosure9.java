package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_8 through the owning mapper's m_8FieldMapper.
 */
class BatchCreateIssueNotes15MutationDataMapperClosure9 implements ResponseReader.ObjectReader<BatchCreateIssueNotes15Mutation.M_8> {

    final BatchCreateIssueNotes15Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes15MutationDataMapperClosure9(final BatchCreateIssueNotes15Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes15Mutation.M_8 read(ResponseReader reader) {
        // The suffix is one ahead of the field: this Closure9 reads m_8 through m_8FieldMapper, so
        // match by field name.
        return mapper.m_8FieldMapper.map(reader);
    }
}
