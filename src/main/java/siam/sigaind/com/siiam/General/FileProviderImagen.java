/*
 * Empty subclass of the AndroidX FileProvider, relying entirely on its inherited content URI
 * sharing.
 */
package siam.sigaind.com.siiam.General;

import androidx.core.content.FileProvider;

public class FileProviderImagen extends FileProvider {
}
