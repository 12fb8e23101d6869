package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_7 through the owning mapper's m_7FieldMapper.
 */
class BatchUpdateIssueNotes16MutationDataMapperClosure8 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes16Mutation.M_7> {

    final BatchUpdateIssueNotes16Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes16MutationDataMapperClosure8(final BatchUpdateIssueNotes16Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes16Mutation.M_7 read(ResponseReader reader) {
        // The field mapper is fetched from the owning mapper on every read, so this uses whatever
        // m_7FieldMapper holds then.
        return mapper.m_7FieldMapper.map(reader);
    }
}
