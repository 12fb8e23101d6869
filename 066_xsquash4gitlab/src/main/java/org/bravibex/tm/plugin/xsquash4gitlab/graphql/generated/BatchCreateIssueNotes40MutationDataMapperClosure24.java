/*
 * Bridges ObjectReader to m_23FieldMapper on the captured Data mapper for slot m_23. Suffix 24 is
 * one above the slot index, the offset all numbered closures here share.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure24 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_23> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure24(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_23 read(ResponseReader reader) {
    return this.mapper.m_23FieldMapper.map(reader);
  }
}
