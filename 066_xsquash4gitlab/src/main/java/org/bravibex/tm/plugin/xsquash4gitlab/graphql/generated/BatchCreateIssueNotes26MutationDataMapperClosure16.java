/*
 * Reads result M_15 by passing the ResponseReader to the mapper's m_15FieldMapper; Closure16
 * therefore handles slot 15, one below its suffix.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_15> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure16(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_15 read(ResponseReader reader) {
    return mapper.m_15FieldMapper.map(reader);
  }
}
