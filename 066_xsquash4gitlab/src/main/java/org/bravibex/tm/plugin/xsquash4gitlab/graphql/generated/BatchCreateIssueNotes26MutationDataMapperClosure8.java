package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_7 through the owning mapper's m_7FieldMapper.
 */
class BatchCreateIssueNotes26MutationDataMapperClosure8 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_7> {

    final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes26MutationDataMapperClosure8(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The lookup of m_7FieldMapper happens at read time, so a later change to the owning mapper's
     * field takes effect here.
     */
    @Override
    public BatchCreateIssueNotes26Mutation.M_7 read(ResponseReader reader) {
        return mapper.m_7FieldMapper.map(reader);
    }
}
