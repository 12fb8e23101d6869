package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_11 through the owning mapper's note11FieldMapper.
 */
class BatchCreateIssueNotes28MutationM11MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_11> {

    final BatchCreateIssueNotes28Mutation.M_11.Mapper mapper;

    BatchCreateIssueNotes28MutationM11MapperClosure2(final BatchCreateIssueNotes28Mutation.M_11.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_11 read(ResponseReader reader) {
        // note11FieldMapper is looked up at call time, so a null field mapper on the owning mapper
        // throws here.
        return mapper.note11FieldMapper.map(reader);
    }
}
