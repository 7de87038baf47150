package eu.galsano.preference;

interface ChangeValueListener {

    /**
     * Package-private, so only types in eu.galsano.preference can implement or call it.
     */
    boolean onChange(int min);

}
