/*
 * Adapts m_23FieldMapper of the stored Data.Mapper to Apollo's ObjectReader so reading yields an
 * M_23; the class suffix 24 is one past the field index.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_23> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure24(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_23 read(ResponseReader reader) {
    return mapper.m_23FieldMapper.map(reader);
  }
}
