package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note_16 through the owning mapper's note16FieldMapper.
 */
class BatchCreateIssueNotes28MutationM16MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes28Mutation.Note_16> {

    final BatchCreateIssueNotes28Mutation.M_16.Mapper mapper;

    BatchCreateIssueNotes28MutationM16MapperClosure2(final BatchCreateIssueNotes28Mutation.M_16.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes28Mutation.Note_16 read(ResponseReader reader) {
        // note16FieldMapper is looked up at call time and must be set on the owning mapper before
        // reading, or this throws.
        return mapper.note16FieldMapper.map(reader);
    }
}
