package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note13 through the owning mapper's note13FieldMapper.
 */
class BatchCreateIssueNotes18MutationM13MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes18Mutation.Note13> {

    /**
     * The owning Mapper is kept so read() reuses its note13FieldMapper instead of building a
     * separate mapper for each nested object.
     */
    final BatchCreateIssueNotes18Mutation.M_13.Mapper mapper;

    BatchCreateIssueNotes18MutationM13MapperClosure2(final BatchCreateIssueNotes18Mutation.M_13.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes18Mutation.Note13 read(ResponseReader reader) {
        return mapper.note13FieldMapper.map(reader);
    }
}
