package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_5 through the owning mapper's m_5FieldMapper.
 */
class BatchCreateIssueNotes29MutationDataMapperClosure6 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.M_5> {

    final BatchCreateIssueNotes29Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes29MutationDataMapperClosure6(final BatchCreateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes29Mutation.M_5 read(ResponseReader reader) {
        // m_5FieldMapper is fetched on each call, so this reader holds only the mapper and no
        // field mapper.
        return mapper.m_5FieldMapper.map(reader);
    }
}
