/*
 * Wraps the Data.Mapper so that reading M_11 goes through its m_11FieldMapper; following the
 * offset-by-one naming, Closure12 is bound to index 11 of the result.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_11> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure12(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_11 read(ResponseReader reader) {
    return mapper.m_11FieldMapper.map(reader);
  }
}
