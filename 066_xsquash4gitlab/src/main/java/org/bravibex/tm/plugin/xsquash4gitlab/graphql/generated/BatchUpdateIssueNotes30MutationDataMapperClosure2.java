/*
 * Adapts the m_1FieldMapper of a Data.Mapper to ResponseReader.ObjectReader, so reading an M_1
 * object delegates wholly to it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes30MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes30Mutation.M_1> {
  final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes30MutationDataMapperClosure2(final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes30Mutation.M_1 read(ResponseReader reader) {
    // Returns the field mapper's result unchanged; a null mapper throws NullPointerException here.
    return mapper.m_1FieldMapper.map(reader);
  }
}
