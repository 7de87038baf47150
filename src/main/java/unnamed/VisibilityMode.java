/*
 * Lists three visibility modes. Their declared order fixes ordinal() and compareTo, so reordering
 * them changes those results.
 */
package unnamed;

public enum VisibilityMode {
   HIDE,
   SHOW,
   STICKY;
}
