/*
 * Holds one public int constant whose value NPFog.d computes from a literal when the class
 * initializes.
 */
package unnamed;

import np.NPFog;

public  abstract  class BadgeIds  {

    public static final int mtrl_badge_content_description =  NPFog.d(2131056109);

}
