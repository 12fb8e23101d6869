package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_11 through the owning mapper's m_11FieldMapper.
 */
class BatchCreateIssueNotes13MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes13Mutation.M_11> {

    final BatchCreateIssueNotes13Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes13MutationDataMapperClosure12(final BatchCreateIssueNotes13Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes13Mutation.M_11 read(ResponseReader reader) {
        // Suffix 12 maps to m_11, one behind the class name. The mapper field is read on each
        // call, so a null m_11FieldMapper fails here.
        return mapper.m_11FieldMapper.map(reader);
    }
}
