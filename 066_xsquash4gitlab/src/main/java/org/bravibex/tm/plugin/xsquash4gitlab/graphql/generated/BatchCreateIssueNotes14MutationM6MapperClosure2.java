package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note6 through the owning mapper's note6FieldMapper.
 */
class BatchCreateIssueNotes14MutationM6MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes14Mutation.Note6> {

    final BatchCreateIssueNotes14Mutation.M_6.Mapper mapper;

    BatchCreateIssueNotes14MutationM6MapperClosure2(final BatchCreateIssueNotes14Mutation.M_6.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes14Mutation.Note6 read(ResponseReader reader) {
        // The Note6 is built entirely by the owning mapper's note6FieldMapper, so a change there
        // changes what this returns.
        return mapper.note6FieldMapper.map(reader);
    }
}
