package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_3 through the owning mapper's m_3FieldMapper.
 */
class BatchUpdateIssueNotes16MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes16Mutation.M_3> {

    final BatchUpdateIssueNotes16Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes16MutationDataMapperClosure4(final BatchUpdateIssueNotes16Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes16Mutation.M_3 read(ResponseReader reader) {
        // The field mapper is fetched from the owning mapper on every read, so this uses whatever
        // m_3FieldMapper holds then.
        return mapper.m_3FieldMapper.map(reader);
    }
}
