/*
 * Forwards reader calls for M_14 to the mapper's m_14FieldMapper without extra logic; suffix 15
 * pairs with index 14 under the same one-ahead naming.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_14> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure15(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_14 read(ResponseReader reader) {
    return mapper.m_14FieldMapper.map(reader);
  }
}
