package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_7 through the owning mapper's m_7FieldMapper.
 */
class BatchCreateIssueNotes9MutationDataMapperClosure8 implements ResponseReader.ObjectReader<BatchCreateIssueNotes9Mutation.M_7> {

    final BatchCreateIssueNotes9Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes9MutationDataMapperClosure8(final BatchCreateIssueNotes9Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes9Mutation.M_7 read(ResponseReader reader) {
        // The field mapper is fetched from the owning mapper on every read, so this uses whatever
        // m_7FieldMapper it holds at that moment.
        return mapper.m_7FieldMapper.map(reader);
    }
}
