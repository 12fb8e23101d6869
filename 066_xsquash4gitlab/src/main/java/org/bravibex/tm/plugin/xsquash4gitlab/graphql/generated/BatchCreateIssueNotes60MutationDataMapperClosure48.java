package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_47 through the owning mapper's m_47FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure48 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_47> {

    /**
     * The field mapper is resolved through the owner on every call to read.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure48(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_47 read(ResponseReader reader) {
        // The mapping is offset by one: Closure48 reads M_47.
        return mapper.m_47FieldMapper.map(reader);
    }
}
