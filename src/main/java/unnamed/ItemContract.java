package unnamed;

/** Contract of the abstract FlexItemBase; its subclasses supply the members. */
public interface ItemContract {
}
