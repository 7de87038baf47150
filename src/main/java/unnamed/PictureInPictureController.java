/*
 * Lets listeners be added and removed for picture-in-picture mode changes.
 */
package unnamed;

public interface PictureInPictureController {
	void addOnPictureInPictureModeChangedListener(PictureInPictureListener listener);

	void removeOnPictureInPictureModeChangedListener(PictureInPictureListener listener);
}
