package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_6 through the owning mapper's m_6FieldMapper.
 */
class BatchCreateIssueNotes16MutationDataMapperClosure7 implements ResponseReader.ObjectReader<BatchCreateIssueNotes16Mutation.M_6> {

    final BatchCreateIssueNotes16Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes16MutationDataMapperClosure7(final BatchCreateIssueNotes16Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes16Mutation.M_6 read(ResponseReader reader) {
        // The owning mapper supplies m_6FieldMapper at every call, and whatever it returns reaches
        // the caller unchanged.
        return mapper.m_6FieldMapper.map(reader);
    }
}
