package unnamed;

/** Contract of the abstract ContractBase; its subclasses supply the members. */
public interface Contract {
}
