/*
 * Writes the top-level Data of the query, which holds a single group object at index 0 of the Data
 * response field array.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupFilteredBoardIssueIdsCommunityQueryDataClosure implements ResponseFieldMarshaller {
   final GetGroupFilteredBoardIssueIdsCommunityQuery.Data data;

   GetGroupFilteredBoardIssueIdsCommunityQueryDataClosure(final GetGroupFilteredBoardIssueIdsCommunityQuery.Data data) {
      this.data = data;
   }

   public void marshal(ResponseWriter writer) {
      // When group is null, a null object is written instead of calling its marshaller.
      writer.writeObject(GetGroupFilteredBoardIssueIdsCommunityQuery.Data.$responseFields[0], data.group != null?data.group.marshaller():null);
   }
}
