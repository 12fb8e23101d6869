package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_5 through the owning mapper's m_5FieldMapper.
 */
class BatchUpdateIssueNotes16MutationDataMapperClosure6 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes16Mutation.M_5> {

    final BatchUpdateIssueNotes16Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes16MutationDataMapperClosure6(final BatchUpdateIssueNotes16Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes16Mutation.M_5 read(ResponseReader reader) {
        // The field mapper is fetched from the owning mapper on every read, so this uses whatever
        // m_5FieldMapper holds then.
        return mapper.m_5FieldMapper.map(reader);
    }
}
