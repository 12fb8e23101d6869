/*
 * Forwards each read call to the held Data.Mapper's m_12FieldMapper to produce an M_12, giving
 * Apollo an ObjectReader for that nested field; the suffix 13 is offset by one.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_12> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure13(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_12 read(ResponseReader reader) {
    return mapper.m_12FieldMapper.map(reader);
  }
}
