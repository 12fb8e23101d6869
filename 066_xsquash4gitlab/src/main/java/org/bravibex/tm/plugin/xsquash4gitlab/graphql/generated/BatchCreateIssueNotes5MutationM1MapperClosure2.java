package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note1 through the owning mapper's note1FieldMapper.
 */
class BatchCreateIssueNotes5MutationM1MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes5Mutation.Note1> {

    final BatchCreateIssueNotes5Mutation.M_1.Mapper mapper;

    BatchCreateIssueNotes5MutationM1MapperClosure2(final BatchCreateIssueNotes5Mutation.M_1.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes5Mutation.Note1 read(ResponseReader reader) {
        return mapper.note1FieldMapper.map(reader);
    }
}
