package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note21 through the owning mapper's note21FieldMapper.
 */
class BatchCreateIssueNotes29MutationM21MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes29Mutation.Note21> {

    final BatchCreateIssueNotes29Mutation.M_21.Mapper mapper;

    BatchCreateIssueNotes29MutationM21MapperClosure2(final BatchCreateIssueNotes29Mutation.M_21.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes29Mutation.Note21 read(ResponseReader reader) {
        // Parsing of the nested Note21 stays in the mapper's note21FieldMapper, so a change to its
        // fields needs no edit here.
        return mapper.note21FieldMapper.map(reader);
    }
}
