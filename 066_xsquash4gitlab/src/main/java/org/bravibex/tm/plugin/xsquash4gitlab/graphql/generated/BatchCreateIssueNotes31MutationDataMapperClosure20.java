/*
 * Forwards read to the Data.Mapper's m_19FieldMapper so Apollo can map a nested object into an
 * M_19; the suffix 20 is one above field 19.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_19> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure20(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_19 read(ResponseReader reader) {
    return mapper.m_19FieldMapper.map(reader);
  }
}
