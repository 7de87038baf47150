package unnamed;

public final class LineNavigator extends TextSegmentIterator {

  public static LineNavigator instance;

  /**
   * Returns the range from the first non-newline character at or after index to the next line
   * boundary. It returns null for empty text, index >= length, or only newlines left.
   */
  @Override
  public final int[] getLineRangeAt(int index) {
    int length = getText().length();

    // Vérification de la validité de l'index
    if (length > 0 && index < length) {
      if (index < 0) {
        index = 0;
      }

      // Avance tant que le caractère courant est un saut de ligne
      while (index < length && getText().charAt(index) == '\n'
              && (getText().charAt(index) == '\n'
              || (index != 0 && getText().charAt(index - 1) != '\n'))) {
        index++;
      }

      // Vérifie si on est encore dans les limites
      if (index < length) {
        // Example: for "ab\n\ncd" and index 2, both newlines are skipped, giving the range 4 to 6.
        int position = index + 1;

        // Avance jusqu'à une limite de ligne
        while (position < length && !isLineBoundary(position)) {
          position++;
        }

        // Retourne la plage de l'index à la position calculée
        return getRange(index, position);
      }
    }

    return null; // Retourne null si aucune plage n'est trouvée
  }

  @Override
  public final int[] getPreviousLineRange(int index) {
    // Returns the range of the line that ends at or before index. An index above the length is
    // clamped, and null is returned for empty text or index <= 0.
    int length = getText().length();

    // Vérification de la validité de l'index
    if (length > 0 && index > 0) {
      if (index > length) {
        index = length;
      }

      // Recule tant que le caractère précédent est un saut de ligne
      while (index > 0 && getText().charAt(index - 1) == '\n' && !isLineBoundary(index)) {
        index--;
      }

      // Vérifie si on est encore dans les limites
      if (index > 0) {
        // Example: for "ab\ncd" and index 5, the scan stops at 3, giving the range 3 to 5.
        int position = index - 1;

        // Recule jusqu'au début de la ligne
        while (position > 0
                && (getText().charAt(position) == '\n'
                || (position != 0 && getText().charAt(position - 1) != '\n'))) {
          position--;
        }

        // Retourne la plage de la position calculée à l'index
        return getRange(position, index);
      }
    }

    return null; // Retourne null si aucune plage n'est trouvée
  }

  public final boolean isLineBoundary(int index) {
    // Une position est une limite de ligne si le caractère précédent n'est pas un saut
    // de ligne et que l'index est soit à la fin du texte, soit avant un saut de ligne.
    return index > 0
            && getText().charAt(index - 1) != '\n'
            && (index == getText().length() || getText().charAt(index) == '\n');
  }

  public LineNavigator(int type, boolean flag) {
    super(type, flag);
  }

}
