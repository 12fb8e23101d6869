package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_33 through the owning mapper's m_33FieldMapper.
 */
class BatchCreateIssueNotes40MutationDataMapperClosure34 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_33> {

    final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes40MutationDataMapperClosure34(final BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.M_33 read(ResponseReader reader) {
        return mapper.m_33FieldMapper.map(reader);
    }
}
