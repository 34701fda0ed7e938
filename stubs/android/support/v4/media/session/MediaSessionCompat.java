// Stand-in for android.support.v4.media.session.MediaSessionCompat (androidx.media is not on the class path here);
// the app only declares a field of this type and calls nothing on it.
package android.support.v4.media.session;

public class MediaSessionCompat {
}
