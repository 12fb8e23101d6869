package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_3 through the owning mapper's m_3FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_3> {

    /**
     * The field mapper is looked up through this mapper at read time. The constructor does not
     * check for null.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure4(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_3 read(ResponseReader reader) {
        // The suffix is offset by one: Closure4 reads M_3 with m_3FieldMapper.
        return mapper.m_3FieldMapper.map(reader);
    }
}
