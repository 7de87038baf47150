/*
 * Holds one linear equation of a constraint solver, read as keyVariable = constant + sum of
 * coefficient × variable. The terms live in an ArrayRowVariables that holds a reference back to
 * this row. Solving steps edit the row in place: addVariable folds a variable that has a value
 * into the constant, addRow replaces another row's key variable with that row's terms, and
 * setKeyVariable solves the row for a new key. When substitution leaves no terms, the row is
 * marked finished and the LinearSystem's needsUpdate flag is set. getPivotCandidate picks the next
 * variable to pivot on.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable$Type;

import java.util.ArrayList;

public class LinearRow {
   /**
    * Term store for this row, built with a reference back to the row and the builder given to the
    * constructor.
    */
   public final ArrayRowVariables variables;

   /**
    * Stays null until setKeyVariable runs; while it is null, toString prints 0 on the left side,
    * and isEmpty requires it to be null.
    */
   public LinearVariable keyVariable = null;

   public float constant = 0.0f;

   /**
    * Set once substitution removes every term; nothing in this class clears it again.
    */
   public boolean finished = false;

   public final ArrayList pendingRows = new ArrayList<>();

   public LinearRow(AlertDialogBuilder builder) {
      this.variables = new ArrayRowVariables(this, builder);
   }

   public final void addErrorVariable(LinearSystem system, int index) {
      LinearVariable errorVariable = system.getVariable(index);
      this.variables.addCoefficient(errorVariable, 1.0F);
      this.variables.addCoefficient(system.getVariable(index), -1.0F);
   }

   public final void addVariable(LinearSystem system, LinearVariable variable, boolean updateRows) {
      // Inactive variables are ignored. Otherwise the variable's coefficient times its value moves
      // into the constant (coefficient 2 and value 5 add 10), and the term is removed.
      if(variable.isActive) {
         float value = this.variables.getVariableValue(variable);
         this.constant += variable.value * value;
         this.variables.removeVariable(variable, updateRows);
         if(updateRows) {
            variable.addToRow(this);
         }

         // With no terms left the row is fully known, so it is marked finished and the system is
         // flagged for update. Unlike addRow, this does not require a key variable.
         if(this.variables.getSize() == 0) {
            this.finished = true;
            system.needsUpdate = true;
         }

      }
   }

   public void addRow(LinearSystem system, LinearRow row, boolean updateRows) {
      // Replaces row's key variable with that row's terms. The key's coefficient here becomes the
      // factor, and each term of row goes to updateFromRow scaled by it. For this row k = 1 + 2a
      // and row a = 3 + b, factor 2 gives k = 7 + 2b.
      float factor = this.variables.getVariableValue(row.keyVariable);
      this.variables.removeVariable(row.keyVariable, updateRows);
      ArrayRowVariables rowVariables = row.variables;
      int size = rowVariables.getSize();

      for(int i = 0; i < size; ++i) {
         LinearVariable variable = rowVariables.getVariable(i);
         float value = rowVariables.getVariableValue(variable);
         this.variables.updateFromRow(variable, factor * value, updateRows);
      }

      this.constant += row.constant * factor;
      if(updateRows) {
         row.keyVariable.addToRow(this);
      }

      if(this.keyVariable != null && this.variables.getSize() == 0) {
         this.finished = true;
         system.needsUpdate = true;
      }

   }

   public LinearVariable getPivot(boolean[] avoid) {
      // Runs the same search with no variable excluded.
      return this.getPivotCandidate(avoid, null);
   }

   // Picks the slack or error variable with the most negative coefficient.
   public final LinearVariable getPivotCandidate(boolean[] avoid, LinearVariable exclude) {
      int size = this.variables.getSize();
      LinearVariable candidate = null;
      // Starting at 0 means only negative coefficients qualify. The strict < keeps the first of
      // several equal minima, and null is returned when no variable qualifies.
      float minValue = 0.0f;
      for(int i = 0; i < size; i++) {
         float value = this.variables.getValueAt(i);
         if(value < 0.0F) {
            LinearVariable variable = this.variables.getVariable(i);
            // avoid is indexed by variable id, so its length must exceed the largest id in the
            // row.
            if((avoid == null || !avoid[variable.id]) && variable != exclude) {
               SolverVariable$Type type = variable.type;
               if((type == SolverVariable$Type.SLACK || type == SolverVariable$Type.ERROR) && value < minValue) {
                  minValue = value;
                  candidate = variable;
               }
            }
         }
      }

      return candidate;
   }

   public boolean isEmpty() {
      boolean empty;
      // A row holding only a nonzero constant, or only a key, is not empty.
      if(this.keyVariable == null && this.constant == 0.0F && this.variables.getSize() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public final void setKeyVariable(LinearVariable variable) {
      // A previous key goes back into the terms with coefficient -1 and its definingRow is reset
      // to -1 before the new key is taken.
      LinearVariable previous = this.keyVariable;
      ArrayRowVariables rowVariables;
      if(previous != null) {
         rowVariables = this.variables;
         rowVariables.addCoefficient(previous, -1.0F);
         this.keyVariable.definingRow = -1;
         this.keyVariable = null;
      }

      rowVariables = this.variables;
      // Solves for the new key: if removeVariable returns its coefficient a, the constant and
      // every remaining coefficient are divided by -a. From 0 = 6 + 2x - 3y, choosing y gives
      // divisor 3 and y = 2 + 0.667x. A divisor of 1 needs no division.
      float divisor = rowVariables.removeVariable(variable, true) * -1.0F;
      this.keyVariable = variable;
      if(divisor != 1.0F) {
         this.constant /= divisor;
         int current = rowVariables.head;

         // Walks the linked entries from head through nextIndex, stopping at -1 or after size
         // entries.
         for(int counter = 0; current != -1 && counter < rowVariables.size; current = rowVariables.nextIndex[current]) {
            ++counter;
            rowVariables.coefficients[current] = rowVariables.coefficients[current] / divisor;
         }
      }

   }

   @Override
   public String toString() {
      boolean hasTerms;
      String result;
      // Prints key = constant + terms. With key x, constant 0 and terms -1 a and 2 b, the text is
      // "x = - a + 2.0 b". A missing key prints as 0, and "0.0" is appended when nothing follows
      // the equals sign.
      if(this.keyVariable == null) {
         result = "0";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(this.keyVariable);
         result = builder.toString();
      }

      result = result + " = ";
      if(this.constant != 0.0F) {
         StringBuilder builder = new StringBuilder();
         builder.append(result);
         builder.append(this.constant);
         result = builder.toString();
         hasTerms = true;
      } else {
         hasTerms = false;
      }

      int size = this.variables.getSize();

      boolean nextHasTerms;
      for(int i = 0; i < size; hasTerms = nextHasTerms) {
         LinearVariable variable = this.variables.getVariable(i);
         nextHasTerms = hasTerms;
         String next = result;
         // Null variables and zero coefficients are skipped. The first printed term takes a bare
         // "- " sign, later terms " + " or " - ", and a magnitude of 1 prints the name alone.
         if(variable != null) {
            float value = this.variables.getValueAt(i);
            nextHasTerms = hasTerms;
            next = result;
            if(value != 0.0F) {
               String name = variable.toString();
               if(!hasTerms) {
                  if(value < 0.0F) {
                     StringBuilder builder = new StringBuilder();
                     builder.append(result);
                     builder.append("- ");
                     result = builder.toString();
                     value *= -1.0F;
                  }
               } else if(value > 0.0F) {
                  StringBuilder builder = new StringBuilder();
                  builder.append(result);
                  builder.append(" + ");
                  result = builder.toString();
               } else {
                  StringBuilder builder = new StringBuilder();
                  builder.append(result);
                  builder.append(" - ");
                  result = builder.toString();
                  value *= -1.0F;
               }

               if(value == 1.0F) {
                  StringBuilder builder = new StringBuilder();
                  builder.append(result);
                  builder.append(name);
                  next = builder.toString();
               } else {
                  StringBuilder builder = new StringBuilder();
                  builder.append(result);
                  builder.append(value);
                  builder.append(" ");
                  builder.append(name);
                  next = builder.toString();
               }

               nextHasTerms = true;
            }
         }

         ++i;
         result = next;
      }

      String text = result;
      if(!hasTerms) {
         StringBuilder builder = new StringBuilder();
         builder.append(result);
         builder.append("0.0");
         text = builder.toString();
      }

      return text;
   }

   public final void createRowGreaterThan(LinearVariable first, LinearVariable second, LinearVariable third, int margin) {
      byte negative = 0;
      // The constant becomes |margin|, and a negative margin flips every sign, so both cases
      // encode 0 = margin - first + second + third; margin -4 gives 0 = 4 + first - second -
      // third. A margin of 0 leaves the constant as it was.
      if(margin != 0) {
         int absMargin = margin;
         if(margin < 0) {
            absMargin = margin * -1;
            negative = 1;
         }

         this.constant = (float)absMargin;
      }

      ArrayRowVariables rowVariables;
      if(negative == 0) {
         rowVariables = this.variables;
         rowVariables.addCoefficient(first, -1.0F);
         rowVariables.addCoefficient(second, 1.0F);
         rowVariables.addCoefficient(third, 1.0F);
      } else {
         rowVariables = this.variables;
         rowVariables.addCoefficient(first, 1.0F);
         rowVariables.addCoefficient(second, -1.0F);
         rowVariables.addCoefficient(third, -1.0F);
      }

   }

   public final void createRowLowerThan(LinearVariable first, LinearVariable second, LinearVariable third, int margin) {
      byte negative = 0;
      // Same scheme as createRowGreaterThan with third's sign reversed, encoding 0 = margin -
      // first + second - third.
      if(margin != 0) {
         int absMargin = margin;
         if(margin < 0) {
            absMargin = margin * -1;
            negative = 1;
         }

         this.constant = (float)absMargin;
      }

      ArrayRowVariables rowVariables;
      if(negative == 0) {
         rowVariables = this.variables;
         rowVariables.addCoefficient(first, -1.0F);
         rowVariables.addCoefficient(second, 1.0F);
         rowVariables.addCoefficient(third, -1.0F);
      } else {
         rowVariables = this.variables;
         rowVariables.addCoefficient(first, 1.0F);
         rowVariables.addCoefficient(second, -1.0F);
         rowVariables.addCoefficient(third, 1.0F);
      }

   }
}
