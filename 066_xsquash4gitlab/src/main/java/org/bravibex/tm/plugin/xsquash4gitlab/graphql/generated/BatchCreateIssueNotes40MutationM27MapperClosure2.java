package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note27 through the owning mapper's note27FieldMapper.
 */
class BatchCreateIssueNotes40MutationM27MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note27> {

    final BatchCreateIssueNotes40Mutation.M_27.Mapper mapper;

    BatchCreateIssueNotes40MutationM27MapperClosure2(final BatchCreateIssueNotes40Mutation.M_27.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note27 read(ResponseReader reader) {
        // Nested parsing is done by note27FieldMapper of the mapper passed in. That mapper must be
        // non-null here.
        return mapper.note27FieldMapper.map(reader);
    }
}
