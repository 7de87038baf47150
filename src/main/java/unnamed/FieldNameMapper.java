/*
 * Contract that maps a reflected Field to one translated name plus a list of alternate names.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.List;

public interface FieldNameMapper
{
	List alternateNames(Field field);

	String translateName(Field field);

}
