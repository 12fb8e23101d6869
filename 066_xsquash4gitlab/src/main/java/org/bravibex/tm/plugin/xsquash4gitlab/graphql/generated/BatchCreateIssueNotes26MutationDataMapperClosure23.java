/*
 * Reads M_22 by forwarding the ResponseReader to the mapper's m_22FieldMapper; Closure23 handles
 * index 22, following the suffix-minus-one pattern.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_22> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure23(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_22 read(ResponseReader reader) {
    return mapper.m_22FieldMapper.map(reader);
  }
}
