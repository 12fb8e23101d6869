package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note3 through the owning mapper's note3FieldMapper.
 */
class BatchCreateIssueNotes16MutationM3MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes16Mutation.Note3> {

    final BatchCreateIssueNotes16Mutation.M_3.Mapper mapper;

    BatchCreateIssueNotes16MutationM3MapperClosure2(final BatchCreateIssueNotes16Mutation.M_3.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The mapper's note3FieldMapper is looked up on every call. The mapper and that field must
     * both be non-null before any read, or this throws NullPointerException.
     */
    @Override
    public BatchCreateIssueNotes16Mutation.Note3 read(ResponseReader reader) {
        return mapper.note3FieldMapper.map(reader);
    }
}
