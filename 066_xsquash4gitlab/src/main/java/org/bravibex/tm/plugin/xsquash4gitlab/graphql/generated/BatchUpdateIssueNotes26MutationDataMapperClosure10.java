/*
 * Lets a Data.Mapper serve as a ResponseReader.ObjectReader for the m_9 slot, one below the number
 * in the class name.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes26MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes26Mutation.M_9>  {
  final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes26MutationDataMapperClosure10(final BatchUpdateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes26Mutation.M_9 read(ResponseReader reader) {
    // Passes the reader unchanged to m_9FieldMapper and returns its result as is.
    return this.mapper.m_9FieldMapper.map(reader);
  }
}
