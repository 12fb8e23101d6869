package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note1 through the owning mapper's note1FieldMapper.
 */
class BatchCreateIssueNotes15MutationM1MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes15Mutation.Note1> {

    final BatchCreateIssueNotes15Mutation.M_1.Mapper mapper;

    BatchCreateIssueNotes15MutationM1MapperClosure2(final BatchCreateIssueNotes15Mutation.M_1.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes15Mutation.Note1 read(ResponseReader reader) {
        // Delegates to the owning mapper's note1FieldMapper, so this nested Note1 is built by the
        // one field mapper instance that mapper holds.
        return mapper.note1FieldMapper.map(reader);
    }
}
