package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note15 through the owning mapper's note15FieldMapper.
 */
class BatchCreateIssueNotes16MutationM15MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes16Mutation.Note15> {

    final BatchCreateIssueNotes16Mutation.M_15.Mapper mapper;

    BatchCreateIssueNotes16MutationM15MapperClosure2(final BatchCreateIssueNotes16Mutation.M_15.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes16Mutation.Note15 read(ResponseReader reader) {
        // note15FieldMapper is looked up on the owning mapper every time read runs, and whatever
        // it returns goes back untouched.
        return mapper.note15FieldMapper.map(reader);
    }
}
