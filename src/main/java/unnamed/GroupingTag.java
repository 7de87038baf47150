/*
 * Tags a node with a name and compares, hashes and prints it by that name alone.
 */
package unnamed;

public final class GroupingTag implements NodeTag {
    public final String name;

    public GroupingTag(String name) {
        // Calling getClass on the argument throws for null, so a tag never holds a null name.
        name.getClass();
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            return (o instanceof GroupingTag) && NodeUtils.areEqual(this.name, ((GroupingTag) o).name);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        if (name != null) {
            return name.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return AppUtils.appendBoth(new StringBuilder("GroupingTag(name="), this.name, ")");
    }
}
