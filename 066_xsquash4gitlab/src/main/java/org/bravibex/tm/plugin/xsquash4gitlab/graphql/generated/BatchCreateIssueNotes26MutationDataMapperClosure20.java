/*
 * Provides the ObjectReader for M_19 by forwarding to the mapper's m_19FieldMapper; suffix 20
 * pairs with slot 19 under the one-ahead naming.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure20 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_19> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure20(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_19 read(ResponseReader reader) {
    return mapper.m_19FieldMapper.map(reader);
  }
}
