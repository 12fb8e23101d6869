package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_45 through the owning mapper's m_45FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure46 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_45> {

    /**
     * m_45FieldMapper is taken from this mapper at each read, not fixed at construction.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure46(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_45 read(ResponseReader reader) {
        // Closure46 reads M_45, so the class suffix exceeds the type number by one.
        return mapper.m_45FieldMapper.map(reader);
    }
}
