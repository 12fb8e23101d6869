/*
 * Adapts the m_25FieldMapper of a Data.Mapper to ResponseReader.ObjectReader, so reading an M_25
 * object delegates wholly to it.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes30MutationDataMapperClosure26 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes30Mutation.M_25> {
  final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes30MutationDataMapperClosure26(final BatchUpdateIssueNotes30Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes30Mutation.M_25 read(ResponseReader reader) {
    // Returns the field mapper's result unchanged; a null mapper throws NullPointerException here.
    return mapper.m_25FieldMapper.map(reader);
  }
}
