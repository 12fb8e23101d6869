package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_6 through the owning mapper's m_6FieldMapper.
 */
class BatchCreateIssueNotes27MutationDataMapperClosure7 implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.M_6> {

    final BatchCreateIssueNotes27Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes27MutationDataMapperClosure7(final BatchCreateIssueNotes27Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes27Mutation.M_6 read(ResponseReader reader) {
        // The field mapper is looked up on the owning mapper at each read, so whatever
        // m_6FieldMapper holds at that moment maps the object.
        return mapper.m_6FieldMapper.map(reader);
    }
}
