package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_6 through the owning mapper's m_6FieldMapper.
 */
class BatchUpdateIssueNotes16MutationDataMapperClosure7 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes16Mutation.M_6> {

    final BatchUpdateIssueNotes16Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes16MutationDataMapperClosure7(final BatchUpdateIssueNotes16Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes16Mutation.M_6 read(ResponseReader reader) {
        // The field mapper is fetched from the owning mapper on every read, so this uses whatever
        // m_6FieldMapper holds then.
        return mapper.m_6FieldMapper.map(reader);
    }
}
