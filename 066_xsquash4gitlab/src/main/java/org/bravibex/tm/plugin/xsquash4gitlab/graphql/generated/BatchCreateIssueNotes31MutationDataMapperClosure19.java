/*
 * Gives Apollo an ObjectReader yielding M_18, delegating to the stored Data.Mapper's
 * m_18FieldMapper; the class suffix 19 is one more than the field it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_18> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure19(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_18 read(ResponseReader reader) {
    return mapper.m_18FieldMapper.map(reader);
  }
}
