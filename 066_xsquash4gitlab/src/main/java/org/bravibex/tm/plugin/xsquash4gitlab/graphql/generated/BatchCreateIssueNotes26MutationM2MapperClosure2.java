package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note2 through the owning mapper's note2FieldMapper.
 */
class BatchCreateIssueNotes26MutationM2MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.Note2> {

    final BatchCreateIssueNotes26Mutation.M_2.Mapper mapper;

    BatchCreateIssueNotes26MutationM2MapperClosure2(final BatchCreateIssueNotes26Mutation.M_2.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes26Mutation.Note2 read(ResponseReader reader) {
        // The mapper passed in must already hold a note2FieldMapper, or this call throws
        // NullPointerException. Changes to how Note2 is parsed belong in that mapper.
        return mapper.note2FieldMapper.map(reader);
    }
}
