/*
 * Holds an optional set of GraphQL issue-filter arguments and serializes them into a request's
 * variables. Callers obtain a Builder through builder(), set any subset of the fifteen arguments,
 * and call build(). The result is an immutable object whose marshaller() writes only the arguments
 * that were set. Each argument is kept as an Apollo Input, so "not set" (left out of the request)
 * stays distinct from "set to null" (sent as an explicit null). Equality and the cached hash cover
 * every field, so two filters built with the same settings compare equal.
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

/**
 * Instances are created only through Builder.build(), because the constructor is package-private,
 * and every field is final. Each field is an Input wrapper and never a bare value, so the
 * marshaller can check the defined flag per argument.
 */
public final class NegatedIssueFilterInput implements InputType {
  /**
   * This field and assigneeUsernames carry their descriptions only on the accessors and builder
   * setters. Like every other field here, this field is never null: the Builder starts each one as
   * Input.absent() and rejects null wrappers.
   */
  private final Input<String> assigneeId;

  private final Input<List<String>> assigneeUsernames;

  /**
   * Array of usernames
   */
  private final Input<List<String>> authorUsername;

  /**
   * Array of iids.
   */
  private final Input<List<String>> iids;

  /**
   * Array of label names.
   */
  private final Input<List<String>> labelName;

  /**
   * Array of milestone titles
   */
  private final Input<List<String>> milestoneTitle;

  /**
   * Filter by milestone ID wildcard.
   */
  private final Input<NegatedMilestoneWildcardId> milestoneWildcardId;

  /**
   * Filter issues by emoji applied when reaction name
   */
  private final Input<String> myReactionEmoji;

  /**
   * Array of release tag strings
   */
  private final Input<List<String>> releaseTag;

  /**
   * Array of issue type values
   */
  private final Input<List<IssueType>> types;

  /**
   * ID of an epic associated with the issues
   */
  private final Input<String> epicId;

  /**
   * Weight applied to the issue.
   */
  private final Input<String> weight;

  /**
   * Array of iteration Global IDs
   */
  private final Input<List<String>> iterationId;

  /**
   * Filter by iteration ID wildcard
   */
  private final Input<IterationWildcardId> iterationWildcardId;

  /**
   * List issues by health status
   */
  private final Input<List<HealthStatus>> healthStatusFilter;

  /**
   * Cached result of hashCode(). It is transient so it is never serialized, and volatile so a
   * value written by one thread is visible to others.
   */
  private transient volatile int $hashCode;

  /**
   * Set to true only after $hashCode has been written. A thread that reads true through this
   * volatile flag is therefore guaranteed to see the finished hash and never a partial one.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * The constructor stores the Input wrappers exactly as the Builder passes them, in the same
   * order as the parameters. It makes no null checks of its own; build() is responsible for never
   * passing null wrappers.
   */
  NegatedIssueFilterInput(Input<String> assigneeId,
      Input<List<String>> assigneeUsernames, Input<List<String>> authorUsername,
      Input<List<String>> iids, Input<List<String>> labelName,
      Input<List<String>> milestoneTitle,
      Input<NegatedMilestoneWildcardId> milestoneWildcardId,
      Input<String> myReactionEmoji, Input<List<String>> releaseTag,
      Input<List<IssueType>> types, Input<String> epicId,
      Input<String> weight, Input<List<String>> iterationId,
      Input<IterationWildcardId> iterationWildcardId,
      Input<List<HealthStatus>> healthStatusFilter) {
    this.assigneeId = assigneeId;
    this.assigneeUsernames = assigneeUsernames;
    this.authorUsername = authorUsername;
    this.iids = iids;
    this.labelName = labelName;
    this.milestoneTitle = milestoneTitle;
    this.milestoneWildcardId = milestoneWildcardId;
    this.myReactionEmoji = myReactionEmoji;
    this.releaseTag = releaseTag;
    this.types = types;
    this.epicId = epicId;
    this.weight = weight;
    this.iterationId = iterationId;
    this.iterationWildcardId = iterationWildcardId;
    this.healthStatusFilter = healthStatusFilter;
  }

  /**
   * Excludes issues that this user is assigned to.
   */
  public @Nullable String assigneeId() {
    // Returns the wrapped value, which is null both when the argument was never set and when it
    // was set to null. A caller cannot tell those two cases apart through this getter, only
    // through the Input that the marshaller sees. The same holds for every accessor below.
    return this.assigneeId.value;
  }

  /**
   * Excludes issues that the specified users are assigned to.
   */
  public @Nullable List<String> assigneeUsernames() {
    return this.assigneeUsernames.value;
  }

  /**
   * Array of usernames
   */
  public @Nullable List<String> authorUsername() {
    return this.authorUsername.value;
  }

  /**
   * Array of iids.
   */
  public @Nullable List<String> iids() {
    return this.iids.value;
  }

  /**
   * Array of label names.
   */
  public @Nullable List<String> labelName() {
    return this.labelName.value;
  }

  /**
   * Array of milestone titles
   */
  public @Nullable List<String> milestoneTitle() {
    return this.milestoneTitle.value;
  }

  /**
   * Filter by milestone ID wildcard.
   */
  public @Nullable NegatedMilestoneWildcardId milestoneWildcardId() {
    return this.milestoneWildcardId.value;
  }

  /**
   * Filter issues by emoji applied when reaction name
   */
  public @Nullable String myReactionEmoji() {
    return this.myReactionEmoji.value;
  }

  /**
   * Array of release tag strings
   */
  public @Nullable List<String> releaseTag() {
    return this.releaseTag.value;
  }

  /**
   * Array of issue type values
   */
  public @Nullable List<IssueType> types() {
    return this.types.value;
  }

  /**
   * ID of an epic associated with the issues
   */
  public @Nullable String epicId() {
    return this.epicId.value;
  }

  /**
   * Weight applied to the issue.
   */
  public @Nullable String weight() {
    return this.weight.value;
  }

  /**
   * Array of iteration Global IDs
   */
  public @Nullable List<String> iterationId() {
    return this.iterationId.value;
  }

  /**
   * Filter by iteration ID wildcard
   */
  public @Nullable IterationWildcardId iterationWildcardId() {
    return this.iterationWildcardId.value;
  }

  /**
   * List issues by health status
   */
  public @Nullable List<HealthStatus> healthStatusFilter() {
    return this.healthStatusFilter.value;
  }

  /**
   * This is the only public way to create a filter, because both the Builder constructor and this
   * class's constructor are package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call returns a new marshaller. That marshaller reads this object's fields only when
    // marshal runs, and it writes them in the order they are declared.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A field is written only when its Input is defined. An absent field leaves no key in the
        // output, while a defined field holding a null value writes the key with null. For
        // example, builder().assigneeId(null) produces "assigneeId": null, but a plain builder()
        // produces no assigneeId key at all.
        if (NegatedIssueFilterInput.this.assigneeId.defined) {
          writer.writeString("assigneeId", NegatedIssueFilterInput.this.assigneeId.value);
        }
        if (NegatedIssueFilterInput.this.assigneeUsernames.defined) {
          // When the list is null, null is passed in place of a ListWriter so the key is written
          // as null. Otherwise an anonymous ListWriter writes the elements lazily, when the writer
          // calls back into it. Every list field in this method follows the same pattern.
          writer.writeList("assigneeUsernames", NegatedIssueFilterInput.this.assigneeUsernames.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // The loop iterates the list in its own order, so the element order in the request
              // matches the caller's list. An empty list gives an empty array, not an omitted key
              // or null.
              for (String $item : NegatedIssueFilterInput.this.assigneeUsernames.value) {
                // Elements are passed as they are, so a null element inside a non-null list is
                // handed to the writer as null.
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (NegatedIssueFilterInput.this.authorUsername.defined) {
          writer.writeList("authorUsername", NegatedIssueFilterInput.this.authorUsername.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : NegatedIssueFilterInput.this.authorUsername.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (NegatedIssueFilterInput.this.iids.defined) {
          writer.writeList("iids", NegatedIssueFilterInput.this.iids.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : NegatedIssueFilterInput.this.iids.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (NegatedIssueFilterInput.this.labelName.defined) {
          writer.writeList("labelName", NegatedIssueFilterInput.this.labelName.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : NegatedIssueFilterInput.this.labelName.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (NegatedIssueFilterInput.this.milestoneTitle.defined) {
          writer.writeList("milestoneTitle", NegatedIssueFilterInput.this.milestoneTitle.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : NegatedIssueFilterInput.this.milestoneTitle.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (NegatedIssueFilterInput.this.milestoneWildcardId.defined) {
          // Enum values are sent through rawValue(). A null enum value is checked first, because
          // calling rawValue() on it would throw, and it is written as null instead.
          writer.writeString("milestoneWildcardId", NegatedIssueFilterInput.this.milestoneWildcardId.value != null ? NegatedIssueFilterInput.this.milestoneWildcardId.value.rawValue() : null);
        }
        if (NegatedIssueFilterInput.this.myReactionEmoji.defined) {
          writer.writeString("myReactionEmoji", NegatedIssueFilterInput.this.myReactionEmoji.value);
        }
        if (NegatedIssueFilterInput.this.releaseTag.defined) {
          writer.writeList("releaseTag", NegatedIssueFilterInput.this.releaseTag.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : NegatedIssueFilterInput.this.releaseTag.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (NegatedIssueFilterInput.this.types.defined) {
          writer.writeList("types", NegatedIssueFilterInput.this.types.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (IssueType $item : NegatedIssueFilterInput.this.types.value) {
                // List elements of enum type are converted one by one. A null element is written
                // as null rather than dereferenced.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (NegatedIssueFilterInput.this.epicId.defined) {
          writer.writeString("epicId", NegatedIssueFilterInput.this.epicId.value);
        }
        if (NegatedIssueFilterInput.this.weight.defined) {
          writer.writeString("weight", NegatedIssueFilterInput.this.weight.value);
        }
        if (NegatedIssueFilterInput.this.iterationId.defined) {
          writer.writeList("iterationId", NegatedIssueFilterInput.this.iterationId.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : NegatedIssueFilterInput.this.iterationId.value) {
                // Unlike the other string lists, these elements go through writeCustom with
                // CustomType.ID instead of writeString. The writer applies whatever handling is
                // registered for that custom scalar, so changing this call changes how the IDs are
                // encoded.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (NegatedIssueFilterInput.this.iterationWildcardId.defined) {
          // Written the same way as milestoneWildcardId: a non-null enum becomes its raw string,
          // and a null becomes an explicit null.
          writer.writeString("iterationWildcardId", NegatedIssueFilterInput.this.iterationWildcardId.value != null ? NegatedIssueFilterInput.this.iterationWildcardId.value.rawValue() : null);
        }
        if (NegatedIssueFilterInput.this.healthStatusFilter.defined) {
          writer.writeList("healthStatusFilter", NegatedIssueFilterInput.this.healthStatusFilter.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (HealthStatus $item : NegatedIssueFilterInput.this.healthStatusFilter.value) {
                // The same null-safe conversion of each enum element to its raw string as for
                // types.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // The hash is computed once and reused. If two threads race here, both compute the same number
    // from the same final fields, so the duplicated work does no harm.
    if (!$hashCodeMemoized) {
      // This uses the standard multiply-then-xor mix over the fields in declaration order. The
      // seed is 1, and the first step gives 1 * 1000003 = 1000003, which is then xored with
      // assigneeId's hash. Integer overflow in later multiplications wraps around silently, which
      // is acceptable for a hash.
      int h = 1;
      h *= 1000003;
      // The mix relies on the Input wrapper's own hashCode. No field can be null, so there is no
      // null check.
      h ^= assigneeId.hashCode();
      h *= 1000003;
      h ^= assigneeUsernames.hashCode();
      h *= 1000003;
      h ^= authorUsername.hashCode();
      h *= 1000003;
      h ^= iids.hashCode();
      h *= 1000003;
      h ^= labelName.hashCode();
      h *= 1000003;
      h ^= milestoneTitle.hashCode();
      h *= 1000003;
      h ^= milestoneWildcardId.hashCode();
      h *= 1000003;
      h ^= myReactionEmoji.hashCode();
      h *= 1000003;
      h ^= releaseTag.hashCode();
      h *= 1000003;
      h ^= types.hashCode();
      h *= 1000003;
      h ^= epicId.hashCode();
      h *= 1000003;
      h ^= weight.hashCode();
      h *= 1000003;
      h ^= iterationId.hashCode();
      h *= 1000003;
      h ^= iterationWildcardId.hashCode();
      h *= 1000003;
      h ^= healthStatusFilter.hashCode();
      // The hash must be stored before the flag is set. If the order were reversed, another thread
      // could see the flag as true and return a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    // The identity check is a shortcut that skips fifteen field comparisons when the object is
    // compared with itself.
    if (o == this) {
      return true;
    }
    // instanceof also returns false for null, so equals(null) falls through to false without a
    // separate check. The class is final, so no subclass can break symmetry.
    if (o instanceof NegatedIssueFilterInput) {
      NegatedIssueFilterInput that = (NegatedIssueFilterInput) o;
      // The comparison covers the same fifteen fields in the same order as hashCode, which keeps
      // equals and hashCode consistent. It delegates to Input.equals, so the result depends on how
      // Input compares its value and defined flag.
      return this.assigneeId.equals(that.assigneeId)
          && this.assigneeUsernames.equals(that.assigneeUsernames)
          && this.authorUsername.equals(that.authorUsername)
          && this.iids.equals(that.iids)
          && this.labelName.equals(that.labelName)
          && this.milestoneTitle.equals(that.milestoneTitle)
          && this.milestoneWildcardId.equals(that.milestoneWildcardId)
          && this.myReactionEmoji.equals(that.myReactionEmoji)
          && this.releaseTag.equals(that.releaseTag)
          && this.types.equals(that.types)
          && this.epicId.equals(that.epicId)
          && this.weight.equals(that.weight)
          && this.iterationId.equals(that.iterationId)
          && this.iterationWildcardId.equals(that.iterationWildcardId)
          && this.healthStatusFilter.equals(that.healthStatusFilter);
    }
    return false;
  }

  /**
   * A mutable, chainable builder. Each setter replaces a single field and returns this, so a later
   * call for the same argument overrides an earlier one. It can be reused: each build() takes a
   * snapshot of the current wrappers.
   */
  public static final class Builder {
    /**
     * Every argument starts as absent, so any argument never set on the builder is left out of the
     * marshalled output entirely.
     */
    private Input<String> assigneeId = Input.absent();

    private Input<List<String>> assigneeUsernames = Input.absent();

    private Input<List<String>> authorUsername = Input.absent();

    private Input<List<String>> iids = Input.absent();

    private Input<List<String>> labelName = Input.absent();

    private Input<List<String>> milestoneTitle = Input.absent();

    private Input<NegatedMilestoneWildcardId> milestoneWildcardId = Input.absent();

    private Input<String> myReactionEmoji = Input.absent();

    private Input<List<String>> releaseTag = Input.absent();

    private Input<List<IssueType>> types = Input.absent();

    private Input<String> epicId = Input.absent();

    private Input<String> weight = Input.absent();

    private Input<List<String>> iterationId = Input.absent();

    private Input<IterationWildcardId> iterationWildcardId = Input.absent();

    private Input<List<HealthStatus>> healthStatusFilter = Input.absent();

    Builder() {
    }

    /**
     * Excludes issues that this user is assigned to.
     */
    public Builder assigneeId(@Nullable String assigneeId) {
      // fromNullable marks the Input as defined even when the value is null. Calling this setter
      // with null therefore sends an explicit null rather than omitting the argument. To omit it
      // again, pass Input.absent() to assigneeIdInput.
      this.assigneeId = Input.fromNullable(assigneeId);
      return this;
    }

    /**
     * Excludes issues that the specified users are assigned to.
     */
    public Builder assigneeUsernames(@Nullable List<String> assigneeUsernames) {
      // This setter and all the plain setters below store the caller's list reference inside the
      // Input. Changes the caller makes to that list before marshalling can affect what gets
      // written.
      this.assigneeUsernames = Input.fromNullable(assigneeUsernames);
      return this;
    }

    /**
     * Array of usernames
     */
    public Builder authorUsername(@Nullable List<String> authorUsername) {
      this.authorUsername = Input.fromNullable(authorUsername);
      return this;
    }

    /**
     * Array of iids.
     */
    public Builder iids(@Nullable List<String> iids) {
      this.iids = Input.fromNullable(iids);
      return this;
    }

    /**
     * Array of label names.
     */
    public Builder labelName(@Nullable List<String> labelName) {
      this.labelName = Input.fromNullable(labelName);
      return this;
    }

    /**
     * Array of milestone titles
     */
    public Builder milestoneTitle(@Nullable List<String> milestoneTitle) {
      this.milestoneTitle = Input.fromNullable(milestoneTitle);
      return this;
    }

    /**
     * Filter by milestone ID wildcard.
     */
    public Builder milestoneWildcardId(@Nullable NegatedMilestoneWildcardId milestoneWildcardId) {
      // Accepts the enum directly. The marshaller converts it to its raw string, and a null
      // becomes an explicit null in the request.
      this.milestoneWildcardId = Input.fromNullable(milestoneWildcardId);
      return this;
    }

    /**
     * Filter issues by emoji applied when reaction name
     */
    public Builder myReactionEmoji(@Nullable String myReactionEmoji) {
      this.myReactionEmoji = Input.fromNullable(myReactionEmoji);
      return this;
    }

    /**
     * Array of release tag strings
     */
    public Builder releaseTag(@Nullable List<String> releaseTag) {
      this.releaseTag = Input.fromNullable(releaseTag);
      return this;
    }

    /**
     * Array of issue type values
     */
    public Builder types(@Nullable List<IssueType> types) {
      this.types = Input.fromNullable(types);
      return this;
    }

    /**
     * ID of an epic associated with the issues
     */
    public Builder epicId(@Nullable String epicId) {
      this.epicId = Input.fromNullable(epicId);
      return this;
    }

    /**
     * Weight applied to the issue.
     */
    public Builder weight(@Nullable String weight) {
      this.weight = Input.fromNullable(weight);
      return this;
    }

    /**
     * Array of iteration Global IDs
     */
    public Builder iterationId(@Nullable List<String> iterationId) {
      // These entries are later written as the ID custom type, not as plain strings, even though
      // they are held as Strings here.
      this.iterationId = Input.fromNullable(iterationId);
      return this;
    }

    /**
     * Filter by iteration ID wildcard
     */
    public Builder iterationWildcardId(@Nullable IterationWildcardId iterationWildcardId) {
      this.iterationWildcardId = Input.fromNullable(iterationWildcardId);
      return this;
    }

    /**
     * List issues by health status
     */
    public Builder healthStatusFilter(@Nullable List<HealthStatus> healthStatusFilter) {
      this.healthStatusFilter = Input.fromNullable(healthStatusFilter);
      return this;
    }

    /**
     * Excludes issues that this user is assigned to.
     */
    public Builder assigneeIdInput(@NotNull Input<String> assigneeId) {
      // The Input overloads let the caller choose between absent, defined with a value, and
      // defined null. A null wrapper is rejected here with the given message, which keeps every
      // field non-null for hashCode, equals and the marshaller.
      this.assigneeId = Utils.<Input<String>>checkNotNull(assigneeId, "assigneeId == null");
      return this;
    }

    /**
     * Excludes issues that the specified users are assigned to.
     */
    public Builder assigneeUsernamesInput(@NotNull Input<List<String>> assigneeUsernames) {
      // The same null-rejecting pattern as assigneeIdInput. Passing Input.absent() resets a list
      // argument that was set earlier so that it is omitted.
      this.assigneeUsernames = Utils.<Input<List<String>>>checkNotNull(assigneeUsernames, "assigneeUsernames == null");
      return this;
    }

    /**
     * Array of usernames
     */
    public Builder authorUsernameInput(@NotNull Input<List<String>> authorUsername) {
      this.authorUsername = Utils.<Input<List<String>>>checkNotNull(authorUsername, "authorUsername == null");
      return this;
    }

    /**
     * Array of iids.
     */
    public Builder iidsInput(@NotNull Input<List<String>> iids) {
      this.iids = Utils.<Input<List<String>>>checkNotNull(iids, "iids == null");
      return this;
    }

    /**
     * Array of label names.
     */
    public Builder labelNameInput(@NotNull Input<List<String>> labelName) {
      this.labelName = Utils.<Input<List<String>>>checkNotNull(labelName, "labelName == null");
      return this;
    }

    /**
     * Array of milestone titles
     */
    public Builder milestoneTitleInput(@NotNull Input<List<String>> milestoneTitle) {
      this.milestoneTitle = Utils.<Input<List<String>>>checkNotNull(milestoneTitle, "milestoneTitle == null");
      return this;
    }

    /**
     * Filter by milestone ID wildcard.
     */
    public Builder milestoneWildcardIdInput(@NotNull Input<NegatedMilestoneWildcardId> milestoneWildcardId) {
      // Lets the caller pass Input.absent() for the enum argument, which drops it from the output.
      // A plain setter with null would send an explicit null instead.
      this.milestoneWildcardId = Utils.<Input<NegatedMilestoneWildcardId>>checkNotNull(milestoneWildcardId, "milestoneWildcardId == null");
      return this;
    }

    /**
     * Filter issues by emoji applied when reaction name
     */
    public Builder myReactionEmojiInput(@NotNull Input<String> myReactionEmoji) {
      this.myReactionEmoji = Utils.<Input<String>>checkNotNull(myReactionEmoji, "myReactionEmoji == null");
      return this;
    }

    /**
     * Array of release tag strings
     */
    public Builder releaseTagInput(@NotNull Input<List<String>> releaseTag) {
      this.releaseTag = Utils.<Input<List<String>>>checkNotNull(releaseTag, "releaseTag == null");
      return this;
    }

    /**
     * Array of issue type values
     */
    public Builder typesInput(@NotNull Input<List<IssueType>> types) {
      this.types = Utils.<Input<List<IssueType>>>checkNotNull(types, "types == null");
      return this;
    }

    /**
     * ID of an epic associated with the issues
     */
    public Builder epicIdInput(@NotNull Input<String> epicId) {
      this.epicId = Utils.<Input<String>>checkNotNull(epicId, "epicId == null");
      return this;
    }

    /**
     * Weight applied to the issue.
     */
    public Builder weightInput(@NotNull Input<String> weight) {
      this.weight = Utils.<Input<String>>checkNotNull(weight, "weight == null");
      return this;
    }

    /**
     * Array of iteration Global IDs
     */
    public Builder iterationIdInput(@NotNull Input<List<String>> iterationId) {
      this.iterationId = Utils.<Input<List<String>>>checkNotNull(iterationId, "iterationId == null");
      return this;
    }

    /**
     * Filter by iteration ID wildcard
     */
    public Builder iterationWildcardIdInput(@NotNull Input<IterationWildcardId> iterationWildcardId) {
      // Rejects a null wrapper as the other Input setters do, so iterationWildcardId stays
      // non-null in the built object.
      this.iterationWildcardId = Utils.<Input<IterationWildcardId>>checkNotNull(iterationWildcardId, "iterationWildcardId == null");
      return this;
    }

    /**
     * List issues by health status
     */
    public Builder healthStatusFilterInput(@NotNull Input<List<HealthStatus>> healthStatusFilter) {
      // The last of the Input setters. Like the others, it only replaces this one field and leaves
      // the rest of the builder unchanged.
      this.healthStatusFilter = Utils.<Input<List<HealthStatus>>>checkNotNull(healthStatusFilter, "healthStatusFilter == null");
      return this;
    }

    public NegatedIssueFilterInput build() {
      // The arguments must follow the constructor's parameter order exactly. Many of them share
      // the same Input<List<String>> type, so swapping two of them would still compile but would
      // send values under the wrong keys.
      return new NegatedIssueFilterInput(assigneeId, assigneeUsernames, authorUsername, iids, labelName, milestoneTitle, milestoneWildcardId, myReactionEmoji, releaseTag, types, epicId, weight, iterationId, iterationWildcardId, healthStatusFilter);
    }
  }
}
