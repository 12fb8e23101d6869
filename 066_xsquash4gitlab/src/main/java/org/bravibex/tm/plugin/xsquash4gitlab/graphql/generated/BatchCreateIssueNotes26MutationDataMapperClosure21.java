/*
 * Makes the mapper's m_20FieldMapper usable wherever an ObjectReader of M_20 is needed; Closure21
 * reads index 20, one less than its suffix.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_20> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure21(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_20 read(ResponseReader reader) {
    return mapper.m_20FieldMapper.map(reader);
  }
}
