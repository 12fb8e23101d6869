package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_12 through the owning mapper's m_12FieldMapper.
 */
class BatchCreateIssueNotes15MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes15Mutation.M_12> {

    final BatchCreateIssueNotes15Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes15MutationDataMapperClosure13(final BatchCreateIssueNotes15Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes15Mutation.M_12 read(ResponseReader reader) {
        // The suffix is one ahead of the field: this Closure13 reads m_12 through m_12FieldMapper,
        // so match by field name.
        return mapper.m_12FieldMapper.map(reader);
    }
}
