/*
 * Holds three optional string lists as a GraphQL input object: assignee usernames, author
 * usernames and label names. The Builder starts every field absent. Its setters either wrap a
 * plain list with Input.fromNullable or take an Input directly, and build() passes the three
 * Inputs to the package-private constructor. marshaller() writes only the fields whose Input is
 * defined, so an absent field is left out while a defined null is written as an explicit null
 * list. hashCode and equals work on the Input wrappers, not only on their values.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type;

import java.io.IOException;
import java.util.List;

import xsquash4gitlab.com.apollographql.apollo.api.Input;
import xsquash4gitlab.com.apollographql.apollo.api.InputType;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.InputFieldWriter;
import xsquash4gitlab.com.apollographql.apollo.api.internal.Utils;
import xsquash4gitlab.org.jetbrains.annotations.NotNull;
import xsquash4gitlab.org.jetbrains.annotations.Nullable;

public final class UnionedIssueFilterInput implements InputType {

  /**
   * Each Input tells "never given" (defined false) apart from a given value, and that value may be
   * null.
   */
  private final Input<List<String>> assigneeUsernames;

  private final Input<List<String>> authorUsernames;

  private final Input<List<String>> labelNames;

  /**
   * Cached hash; it is derived only from the final fields, so a race between threads can only
   * recompute the same number.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * Instances come from Builder.build(). The Inputs are stored with no null check here, so the
   * builder's absent defaults and checkNotNull calls keep them non-null, which the accessors,
   * hashCode and equals dereference.
   */
  UnionedIssueFilterInput(Input<List<String>> assigneeUsernames, Input<List<String>> authorUsernames,
      Input<List<String>> labelNames) {
    this.assigneeUsernames = assigneeUsernames;
    this.authorUsernames = authorUsernames;
    this.labelNames = labelNames;
  }

  /**
   * Returns null both when the field was never set and when it was set to null; only the
   * marshaller sees the difference.
   */
  @Nullable public List<String> assigneeUsernames() { return this.assigneeUsernames.value; }

  @Nullable public List<String> authorUsernames() { return this.authorUsernames.value; }

  @Nullable public List<String> labelNames() { return this.labelNames.value; }

  public static Builder builder() { return new Builder(); }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An undefined field is skipped entirely. A defined field with a null list gets a null
        // ListWriter, which writes the field as null.
        if (UnionedIssueFilterInput.this.assigneeUsernames.defined) {
          writer.writeList("assigneeUsernames", UnionedIssueFilterInput.this.assigneeUsernames.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element goes through writeString in list order.
              for (final String $item : UnionedIssueFilterInput.this.assigneeUsernames.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (UnionedIssueFilterInput.this.authorUsernames.defined) {
          writer.writeList("authorUsernames", UnionedIssueFilterInput.this.authorUsernames.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : UnionedIssueFilterInput.this.authorUsernames.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (UnionedIssueFilterInput.this.labelNames.defined) {
          writer.writeList("labelNames", UnionedIssueFilterInput.this.labelNames.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : UnionedIssueFilterInput.this.labelNames.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field multiplies the running value by 1000003 and then xors in that field's hash,
      // starting from 1, so the order of the fields changes the result.
      h *= 1000003;
      h ^= assigneeUsernames.hashCode();
      h *= 1000003;
      h ^= authorUsernames.hashCode();
      h *= 1000003;
      h ^= labelNames.hashCode();
      $hashCode = h;
      // The flag is set after the value, and both are volatile, so a thread that reads true also
      // reads the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnionedIssueFilterInput) {
      UnionedIssueFilterInput that = (UnionedIssueFilterInput) o;
      // Equality depends on Input.equals, so two objects holding the same lists compare by their
      // wrappers, including whether each field was defined.
      return this.assigneeUsernames.equals(that.assigneeUsernames)
       && this.authorUsernames.equals(that.authorUsernames)
       && this.labelNames.equals(that.labelNames);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so any setter left uncalled keeps that field out of the
     * marshalled input.
     */
    private Input<List<String>> assigneeUsernames = Input.absent();

    private Input<List<String>> authorUsernames = Input.absent();

    private Input<List<String>> labelNames = Input.absent();

    Builder() {
    }

    /**
     * In the Apollo library, fromNullable marks the field defined even for a null list, so passing
     * null here writes an explicit null rather than leaving the field out.
     */
    public Builder assigneeUsernames(@Nullable List<String> assigneeUsernames) {
      this.assigneeUsernames = Input.<List<String>>fromNullable(assigneeUsernames);
      return this;
    }

    public Builder authorUsernames(@Nullable List<String> authorUsernames) {
      this.authorUsernames = Input.<List<String>>fromNullable(authorUsernames);
      return this;
    }

    public Builder labelNames(@Nullable List<String> labelNames) {
      this.labelNames = Input.<List<String>>fromNullable(labelNames);
      return this;
    }

    /**
     * A null Input is rejected with the given message, but Input.absent() is accepted and resets
     * the field to "not given".
     */
    public Builder assigneeUsernamesInput(@NotNull Input<List<String>> assigneeUsernames) {
      this.assigneeUsernames = Utils.checkNotNull(assigneeUsernames, "assigneeUsernames == null");
      return this;
    }

    public Builder authorUsernamesInput(@NotNull Input<List<String>> authorUsernames) {
      this.authorUsernames = Utils.checkNotNull(authorUsernames, "authorUsernames == null");
      return this;
    }

    public Builder labelNamesInput(@NotNull Input<List<String>> labelNames) {
      this.labelNames = Utils.checkNotNull(labelNames, "labelNames == null");
      return this;
    }

    /**
     * The builder can be called again; each build creates a new object holding the builder's
     * current Input references.
     */
    public UnionedIssueFilterInput build() {
      return new UnionedIssueFilterInput(assigneeUsernames, authorUsernames, labelNames);
    }
  }
}
