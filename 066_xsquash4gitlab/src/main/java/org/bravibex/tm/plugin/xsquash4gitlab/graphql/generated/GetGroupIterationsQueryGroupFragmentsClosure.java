/*
 * Writes a group's fragment data by handing the marshaller of the group-iterations fragment to the
 * response writer as a fragment. It runs as the last step of a group's marshal, on the same
 * writer.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetGroupIterationsQueryGroupFragmentsClosure
  implements ResponseFieldMarshaller {
  final GetGroupIterationsQuery.Group.Fragments fragments;
  
  GetGroupIterationsQueryGroupFragmentsClosure(final GetGroupIterationsQuery.Group.Fragments fragments) {
    this.fragments = fragments;
  }
  
  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeFragment(this.fragments.getGroupIterations
        .marshaller());
  }
}
